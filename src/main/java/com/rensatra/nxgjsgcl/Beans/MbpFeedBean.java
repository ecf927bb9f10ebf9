/*
 * Holds one scrip's MBP depth totals. Buy and sell volumes are long, the buy and sell last trade
 * prices are kept as strings rather than numbers, and the scrip name and market are strings. The
 * volume getters return double by widening the long, so callers get the value as a double.
 */
package com.rensatra.nxgjsgcl.Beans;

/**
 * Java Bean object to store Depth feed details
 */

public class MbpFeedBean {

    /**
     * Every field starts at "" or 0, so a bean made with the no-argument constructor returns no
     * nulls until a setter or constructor is given null.
     */
    String scripName = "";
    long buyVolume = 0;
    long sellVolume = 0;
    /**
     * Prices are stored as text, so they keep whatever format the caller passes; no parsing or
     * number check happens here.
     */
    String buyLastTradePrice = "";
    String sellLastTradePrice = "";
    String market = "";


    public MbpFeedBean() {
    }

    /**
     * Sets only the volumes and price strings. scripName and market stay "".
     */
    public MbpFeedBean(long buyVolume, long sellVolume, String buyLastTradePrice, String sellLastTradePrice) {
        this.buyVolume = buyVolume;
        this.sellVolume = sellVolume;
        this.buyLastTradePrice = buyLastTradePrice;
        this.sellLastTradePrice = sellLastTradePrice;
    }

    /**
     * Fills all six fields as passed, including any null strings.
     */
    public MbpFeedBean(String scripName, long buyVolume, long sellVolume, String buyLastTradePrice, String sellLastTradePrice, String market) {
        this.scripName = scripName;
        this.buyVolume = buyVolume;
        this.sellVolume = sellVolume;
        this.buyLastTradePrice = buyLastTradePrice;
        this.sellLastTradePrice = sellLastTradePrice;
        this.market = market;
    }

    public String getScripName() {
        return scripName;
    }

    public void setScripName(String scripName) {
        this.scripName = scripName;
    }


    /**
     * Widens the stored long to double: a buy volume of 1200 is returned as 1200.0.
     */
    public double getBuyVolume() {
        return buyVolume;
    }

    public void setBuyVolume(long buyVolume) {
        this.buyVolume = buyVolume;
    }

    public double getSellVolume() {
        return sellVolume;
    }

    public void setSellVolume(long sellVolume) {
        this.sellVolume = sellVolume;
    }

    public String getMarket() {
        return market;
    }

    public void setMarket(String market) {
        this.market = market;
    }

    /**
     * Returns the price text exactly as it was set, which is "" if it was never assigned.
     */
    public String getBuyLastTradePrice() {
        return buyLastTradePrice;
    }

    public void setBuyLastTradePrice(String buyLastTradePrice) {
        this.buyLastTradePrice = buyLastTradePrice;
    }

    public String getSellLastTradePrice() {
        return sellLastTradePrice;
    }

    public void setSellLastTradePrice(String sellLastTradePrice) {
        this.sellLastTradePrice = sellLastTradePrice;
    }

    /**
     * Output leaves out market and is prefixed "MbpFeedBean".
     */
    @Override
    public String toString() {
        return "MbpFeedBean{" +
                "scripName='" + scripName + '\'' +
                ", buyVolume=" + buyVolume +
                ", sellVolume=" + sellVolume +
                ", buyLastTradePrice=" + buyLastTradePrice +
                ", sellLastTradePrice=" + sellLastTradePrice +
                '}';
    }
}
