/*
 * Same shape as the by-percent feed row: one scrip in one market, with doubles for prices, longs
 * for volumes and trade counts, and strings for state, direction, time and flag. The five public
 * GainerChangeStatus fields are never changed by the setters, so whoever compares successive rows
 * must assign them. getKey turns scrip and market into a single string key.
 */
package com.rensatra.nxgjsgcl.Beans;

import com.rensatra.nxgjsgcl.Utills.GainerChangeStatus;

public class GainersMarketFeedBean {

    String scrip = "", market = "";
    /**
     * Defaults of zero and empty string mean an unfilled row prints zeros and blanks rather than
     * "null".
     */
    long buyVolume = 0, sellVolume = 0, totalTrade = 0, totalTradeVolume = 0, lastTradeVolume = 0;
    double buy = 0.0, sell = 0.0, change = 0.0, lastTradePrice = 0.0, average = 0.0, high = 0.0, low = 0.0, closePrice = 0.0, openPrice = 0.0;
    String state = "", direction = "", lastTradeTime = "", flag = "", scripName = "";
    /**
     * All movement flags default to UNCHANGED; they only change through direct assignment from
     * outside.
     */
    public GainerChangeStatus isBuyGain = GainerChangeStatus.UNCHANGED;
    public GainerChangeStatus isSellGain = GainerChangeStatus.UNCHANGED;
    public GainerChangeStatus isBuyVolumeGain = GainerChangeStatus.UNCHANGED;
    public GainerChangeStatus isSellVolumeGain = GainerChangeStatus.UNCHANGED;
    public GainerChangeStatus isLastTradePriceGain = GainerChangeStatus.UNCHANGED;

    public String getScrip() {
        return scrip;
    }

    /**
     * Setting scrip or market alters the value getKey returns, so a stored key computed earlier
     * will stop matching.
     */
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
     * Scrip, colon, market, e.g. "XYZ" in "FUT" gives "XYZ:FUT"; a colon inside either part would
     * make different pairs collide.
     */
    public String getKey() {
        return this.getScrip() + ":" + this.getMarket();
    }

    /**
     * Lists all twenty-one data fields separated by " , ", starting with scripName and ending with
     * openPrice, without the movement flags.
     */
    @Override
    public String toString() {
        return scripName + " , " + scrip + " , " + market + " , " + buyVolume + " , " + buy + " , " + sellVolume + " , " + sell + " , " + state + " , " + direction + " , " + change + " , " + lastTradeTime + " , " + lastTradePrice + " , " + flag + " , " + average + " , " + high + " , " + low + " , "
                + totalTrade + " , " + totalTradeVolume + " , " + lastTradeVolume + " , " + closePrice + " , " + openPrice;
    }

}
