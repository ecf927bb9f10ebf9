/*
 * Holds one row of a most-active-stocks market feed for one scrip in one market: quote prices and
 * volumes, trade statistics, and five change flags. The change flags are public fields that
 * callers read and write directly. Every other value goes through a getter/setter pair. getKey
 * joins scrip and market into a lookup key, and toString writes out the quote values as one
 * comma-separated line, leaving the flags out.
 */
package com.rensatra.nxgjsgcl.Beans;

import com.rensatra.nxgjsgcl.Utills.MostActiveStockChangeStatus;

public class MostActiveStockMarketFeedBean {
    /**
     * These five flags have no accessors. Each starts as UNCHANGED, so a freshly built bean
     * reports no movement until a caller assigns another MostActiveStockChangeStatus value.
     */
    public MostActiveStockChangeStatus isBuyGain = MostActiveStockChangeStatus.UNCHANGED;
    public MostActiveStockChangeStatus isSellGain = MostActiveStockChangeStatus.UNCHANGED;
    public MostActiveStockChangeStatus isBuyVolumeGain = MostActiveStockChangeStatus.UNCHANGED;
    public MostActiveStockChangeStatus isSellVolumeGain = MostActiveStockChangeStatus.UNCHANGED;
    public MostActiveStockChangeStatus isLastTradePriceGain = MostActiveStockChangeStatus.UNCHANGED;
    /**
     * The String fields start empty rather than null. A new bean therefore gives ":" from getKey,
     * and toString prints empty gaps rather than the word null, unless a setter later stores null.
     */
    String scripName = "";
    String scrip = "";
    String market = "";
    /**
     * Numeric fields all start at zero. Volumes and trade counts are long; prices, change and
     * average are double.
     */
    long buyVolume = 0;
    double buy = 0.0;
    long sellVolume = 0;
    double sell = 0.0;
    String state = "";
    String direction = "";
    double change = 0.0;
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
     * Sets nothing itself; all starting state comes from the field initializers above, and the
     * rest arrives through the setters.
     */
    public MostActiveStockMarketFeedBean() {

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
     * Joins scrip and market with a colon, reading them through the getters. For example, scrip
     * ABC in market X gives "ABC:X". ScripBean.getKey uses the same format.
     */
    public String getKey() {
        return getScrip() + ":" + getMarket();
    }

    @Override
    public String toString() {
        // Prints the 21 quote values in field order, separated by " , ", from scripName through to
        // openPrice. The five change flags are not included.
        return scripName + " , " + scrip + " , " + market + " , " + buyVolume + " , " + buy + " , " + sellVolume + " , " + sell + " , " + state + " , " + direction + " , " + change + " , " + lastTradeTime + " , " + lastTradePrice + " , " + flag + " , " + average + " , " + high + " , " + low + " , " + totalTrade + " , " + totalTradeVolume + " , " + lastTradeVolume + " , " + closePrice + " , " + openPrice;
    }
}
