/*
 * Holds one scrip's full market feed as mutable fields with getters and setters, defaulting to ""
 * or 0. Beside the data sit nine public ChangeStatus fields, each starting as UNCHANGED, and a
 * private showMenu flag. No method here sets or reads the status fields or the flag itself; other
 * code assigns them. getKey joins scrip and market into one identifier, and toString writes the
 * data fields as one delimited line.
 */
package com.rensatra.nxgjsgcl.Beans;

/**
 * Java Bean object to store market feed details
 */

public class MarketFeedBean {

    /**
     * Each status field tracks one value: buy, sell, their volumes, last trade price, last trade
     * volume, total volume, total trade and change. Each starts as UNCHANGED, is public and has no
     * accessors, and is left out of toString and getKey.
     */
    public ChangeStatus isBuyGain = ChangeStatus.UNCHANGED;
    public ChangeStatus isSellGain = ChangeStatus.UNCHANGED;
    public ChangeStatus isBuyVolumeGain = ChangeStatus.UNCHANGED;
    public ChangeStatus isSellVolumeGain = ChangeStatus.UNCHANGED;
    public ChangeStatus isLastTradePriceGain = ChangeStatus.UNCHANGED;
    public ChangeStatus isLastTradeVolumeGain = ChangeStatus.UNCHANGED;
    public ChangeStatus isTotalVolumeGain = ChangeStatus.UNCHANGED;
    public ChangeStatus isTotalTradeGain = ChangeStatus.UNCHANGED;
    public ChangeStatus isChangeGain = ChangeStatus.UNCHANGED;



    /**
     * Package-private, so classes in this package can reach these fields without the setters. The
     * defaults of "" and 0 mean a new bean never returns null from these getters.
     */
    String scripName = "";
    String scrip = "";
    String market = "";
    /**
     * Volumes and counts are long, and prices, average and change are double. The setters take the
     * same types, so values are stored as passed.
     */
    long buyVolume = 0;
    double buy = 0;
    long sellVolume = 0;
    double sell = 0;
    String state = "";
    String direction = "";
    double change = 0;
    String lastTradeTime = "";
    double lastTradePrice = 0;
    String flag = "";
    double average = 0;
    double high = 0;
    double low = 0;
    long totalTrade = 0;
    long totalTradeVolume = 0;
    long lastTradeVolume = 0;
    double closePrice = 0;
    double openPrice = 0;

    /**
     * Unlike the status fields, this flag is private and reached only through isShowMenu and
     * setShowMenu. It starts as false.
     */
    private boolean showMenu = false;

    public boolean isShowMenu() {
        return showMenu;
    }

    public void setShowMenu(boolean showMenu) {
        this.showMenu = showMenu;
    }

    public String getScrip() {
        return scrip;
    }

    public void setScrip(String scrip) {
        this.scrip = scrip;
    }

    public String getMarket() {
        return market;
    }

    public void setMarket(String market) {
        this.market = market;
    }

    public long getBuyVolume() {
        return buyVolume;
    }

    public void setBuyVolume(long buyVolume) {
        this.buyVolume = buyVolume;
    }

    public double getBuy() {
        return buy;
    }

    public void setBuy(double buy) {
        this.buy = buy;
    }

    public long getSellVolume() {
        return sellVolume;
    }

    public void setSellVolume(long sellVolume) {
        this.sellVolume = sellVolume;
    }

    public double getSell() {
        return sell;
    }

    public void setSell(double sell) {
        this.sell = sell;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getDirection() {
        return direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public double getChange() {
        return change;
    }

    public void setChange(double change) {
        this.change = change;
    }

    public String getLastTradeTime() {
        return lastTradeTime;
    }

    public void setLastTradeTime(String lastTradeTime) {
        this.lastTradeTime = lastTradeTime;
    }

    public double getLastTradePrice() {
        return lastTradePrice;
    }

    public void setLastTradePrice(double lastTradePrice) {
        this.lastTradePrice = lastTradePrice;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public double getAverage() {
        return average;
    }

    public void setAverage(double average) {
        this.average = average;
    }

    public double getHigh() {
        return high;
    }

    public void setHigh(double high) {
        this.high = high;
    }

    public double getLow() {
        return low;
    }

    public void setLow(double low) {
        this.low = low;
    }

    public long getTotalTrade() {
        return totalTrade;
    }

    public void setTotalTrade(long totalTrade) {
        this.totalTrade = totalTrade;
    }

    public long getTotalTradeVolume() {
        return totalTradeVolume;
    }

    public void setTotalTradeVolume(long totalTradeVolume) {
        this.totalTradeVolume = totalTradeVolume;
    }

    public long getLastTradeVolume() {
        return lastTradeVolume;
    }

    public void setLastTradeVolume(long lastTradeVolume) {
        this.lastTradeVolume = lastTradeVolume;
    }

    public double getClosePrice() {
        return closePrice;
    }

    public void setClosePrice(double closePrice) {
        this.closePrice = closePrice;
    }

    public double getOpenPrice() {
        return openPrice;
    }

    public void setOpenPrice(double openPrice) {
        this.openPrice = openPrice;
    }


    public String getScripName() {
        return scripName;
    }

    public void setScripName(String scripName) {
        this.scripName = scripName;
    }


    /**
     * Gives scrip, a colon, then market, read through the getters: scrip "ABC" and market "X" give
     * "ABC:X". A field set to null appears as the text "null" in the key.
     */
    public String getKey() {
        return getScrip() + ":" + getMarket();
    }

    @Override
    public String toString() {
        // Lists all 21 data fields in declaration order, separated by " , ". The nine status
        // fields and showMenu do not appear, so two beans that differ only in those print the same
        // line.
        return scripName + " , " + scrip + " , " + market + " , " + buyVolume + " , " + buy + " , " + sellVolume + " , " + sell + " , " + state + " , " + direction + " , "
                + change + " , " + lastTradeTime + " , " + lastTradePrice + " , " + flag + " , " + average + " , " + high +
                " , " + low + " , "
                + totalTrade + " , " + totalTradeVolume + " , " + lastTradeVolume + " , " + closePrice + " , " + openPrice;
    }
}
