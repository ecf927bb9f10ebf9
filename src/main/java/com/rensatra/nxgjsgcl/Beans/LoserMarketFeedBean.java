/*
 * Carries one scrip's feed values on one market as defaulted mutable fields with getters and
 * setters, plus five public LoserChangeStatus markers that start as UNCHANGED. getKey gives a
 * scrip:market identifier, and toString renders every data field as one delimited line.
 */
package com.rensatra.nxgjsgcl.Beans;

import com.rensatra.nxgjsgcl.Utills.LoserChangeStatus;

/**
 * Java Bean object to store market feed details
 */

public class LoserMarketFeedBean {

    /**
     * These are public and set directly by other code, since no method here touches them. They
     * keep UNCHANGED until something assigns them.
     */
    public LoserChangeStatus isBuyGain = LoserChangeStatus.UNCHANGED;
    public LoserChangeStatus isSellGain = LoserChangeStatus.UNCHANGED;
    public LoserChangeStatus isBuyVolumeGain = LoserChangeStatus.UNCHANGED;
    public LoserChangeStatus isSellVolumeGain = LoserChangeStatus.UNCHANGED;
    public LoserChangeStatus isLastTradePriceGain = LoserChangeStatus.UNCHANGED;



    /**
     * Package-private access lets classes in this package bypass the setters. Strings start as ""
     * and numbers as 0, so a new instance has no null fields.
     */
    String scripName = "";
    String scrip = "";
    String market = "";
    long buyVolume = 0;
    double buy = 0;
    long sellVolume = 0;
    double sell = 0;
    String state = "";
    String direction = "";
    /**
     * change is a double like the prices, while the volume and trade-count fields below are long.
     */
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
     * Concatenates the two getter results around a colon: scrip "ABC" and market "X" yield
     * "ABC:X". Two beans with equal scrip and market give equal keys, whatever their other fields
     * hold.
     */
    public String getKey() {
        return getScrip() + ":" + getMarket();
    }

    @Override
    public String toString() {
        // Joins the 21 data fields with " , " in the order they are declared; the five status
        // markers are not included. Numeric zero values print as 0 for longs and 0.0 for doubles.
        return scripName + " , " + scrip + " , " + market + " , " + buyVolume + " , " + buy + " , " + sellVolume + " , " + sell + " , " + state + " , " + direction + " , "
                + change + " , " + lastTradeTime + " , " + lastTradePrice + " , " + flag + " , " + average + " , " + high +
                " , " + low + " , "
                + totalTrade + " , " + totalTradeVolume + " , " + lastTradeVolume + " , " + closePrice + " , " + openPrice;
    }
}
