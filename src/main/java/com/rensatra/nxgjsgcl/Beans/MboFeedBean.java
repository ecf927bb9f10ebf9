/*
 * Holds one scrip's MBO totals: buy and sell volumes as long, the buy and sell last trade prices
 * as double, and the scrip name and market. The two-name-free constructor leaves scripName and
 * market at "". The volume getters widen the stored long to double, so callers receive a double,
 * not the long they passed to the setter.
 */
package com.rensatra.nxgjsgcl.Beans;

/**
 * Java Bean object to store MBO feed details
 */

public class MboFeedBean {

    /**
     * Strings start as "" and numbers as 0 or 0.0, so a bean made by the no-argument constructor
     * has no null fields.
     */
    String scripName = "";
    long buyVolume = 0;
    long sellVolume = 0;
    double buyLastTradePrice = 0.0;
    double sellLastTradePrice = 0.0;
    String market = "";


    public MboFeedBean() {
    }

    /**
     * Sets the four numeric fields only, and scripName and market keep their "" defaults.
     */
    public MboFeedBean(long buyVolume, long sellVolume, double buyLastTradePrice, double sellLastTradePrice) {
        this.buyVolume = buyVolume;
        this.sellVolume = sellVolume;
        this.buyLastTradePrice = buyLastTradePrice;
        this.sellLastTradePrice = sellLastTradePrice;
    }

    /**
     * Fills every field. Null strings are stored as they are.
     */
    public MboFeedBean(String scripName, long buyVolume, long sellVolume, double buyLastTradePrice, double sellLastTradePrice, String market) {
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
     * The long field is returned as double through widening, so a volume of 500 comes back as
     * 500.0.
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

    public double getBuyLastTradePrice() {
        return buyLastTradePrice;
    }

    public void setBuyLastTradePrice(double buyLastTradePrice) {
        this.buyLastTradePrice = buyLastTradePrice;
    }

    public double getSellLastTradePrice() {
        return sellLastTradePrice;
    }

    public void setSellLastTradePrice(double sellLastTradePrice) {
        this.sellLastTradePrice = sellLastTradePrice;
    }

    @Override
    public String toString() {
        return "MboFeedBean{" +
                "scripName='" + scripName + '\'' +
                ", buyVolume=" + buyVolume +
                ", sellVolume=" + sellVolume +
                ", buyLastTradePrice=" + buyLastTradePrice +
                ", sellLastTradePrice=" + sellLastTradePrice +
                '}';
    }
}
