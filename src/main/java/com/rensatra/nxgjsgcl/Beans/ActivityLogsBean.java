/*
 * Holds one activity-log row as plain strings. The public fields can be read directly, while the
 * private ones are reached only through their getters. Each setter stores its argument unchanged,
 * so passing null replaces the "" default and a later getter returns null.
 */
package com.rensatra.nxgjsgcl.Beans;

/**
 * One row of the activity log (LogsServletAndroid, logname activity). Every field starts as "", as
 * in LogsBean, so none is null unless assigned.
 */
public class ActivityLogsBean {
    /**
     * remaining, houseOrderNo, username, value and tradedPrice have setters but no getters, so
     * callers read them through these public fields.
     */
    public String action = "", price = "", type = "", remaining = "", scrip = "", houseOrderNo = "", username = "", value = "", tradedPrice = "";
    /**
     * These six are private, so their getters are the only way to read them.
     */
    private String order_type = "", totalVolume = "", orderNo = "", time = "", fill = "", market = "";

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getOrder_type() {
        return order_type;
    }

    public void setOrder_type(String order_type) {
        this.order_type = order_type;
    }

    public String getTotalVolume() {
        return totalVolume;
    }

    public void setTotalVolume(String totalVolume) {
        this.totalVolume = totalVolume;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Writes the public remaining field, which has no matching getter.
     */
    public void setRemaining(String remaining) {
        this.remaining = remaining;
    }

    public String getScrip() {
        return scrip;
    }

    public void setScrip(String scrip) {
        this.scrip = scrip;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getFill() {
        return fill;
    }

    public void setFill(String fill) {
        this.fill = fill;
    }

    public String getMarket() {
        return market;
    }

    public void setMarket(String market) {
        this.market = market;
    }

    /**
     * Like the three setters after it, this writes a public field that has no getter.
     */
    public void setHouseOrderNo(String houseOrderNo) {
        this.houseOrderNo = houseOrderNo;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setTradedPrice(String tradedPrice) {
        this.tradedPrice = tradedPrice;
    }
}
