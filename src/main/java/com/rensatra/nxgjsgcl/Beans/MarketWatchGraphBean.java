/*
 * Carries one graph point's prices as public boxed Double fields, which can also be reached
 * through getters and setters. Any field not passed to a constructor or setter stays null.
 */
package com.rensatra.nxgjsgcl.Beans;

public class MarketWatchGraphBean {

    /**
     * Boxed Doubles default to null, so unboxing an unset value into a double throws
     * NullPointerException.
     */
    public Double OpenPrice;
    public Double lastTrdPrice;
    public Double Average;
    public Double High;
    public Double Low;
    public Double closePrice;

    public MarketWatchGraphBean() {
    }

    /**
     * Copies all six prices as given; null arguments stay null.
     */
    public MarketWatchGraphBean(Double openPrice, Double lastTrdPrice, Double average, Double high, Double low, Double closePrice) {
        OpenPrice = openPrice;
        this.lastTrdPrice = lastTrdPrice;
        Average = average;
        High = high;
        Low = low;
        this.closePrice = closePrice;
    }

    /**
     * Sets only the last trade price, and the other five fields remain null.
     */
    public MarketWatchGraphBean(Double lastTrdPrice) {
        this.lastTrdPrice = lastTrdPrice;
    }

    public Double getOpenPrice() {
        return OpenPrice;
    }

    public void setOpenPrice(Double openPrice) {
        OpenPrice = openPrice;
    }

    public Double getAverage() {
        return Average;
    }

    public void setAverage(Double average) {
        Average = average;
    }

    public Double getHigh() {
        return High;
    }

    public void setHigh(Double high) {
        High = high;
    }

    public Double getLow() {
        return Low;
    }

    public void setLow(Double low) {
        Low = low;
    }

    public Double getClosePrice() {
        return closePrice;
    }

    public void setClosePrice(Double closePrice) {
        this.closePrice = closePrice;
    }

    public Double getLastTrdPrice() {
        return lastTrdPrice;
    }

    public void setLastTrdPrice(Double lastTrdPrice) {
        this.lastTrdPrice = lastTrdPrice;
    }
}
