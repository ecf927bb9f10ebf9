/*
 * Holds one market's status, trade count, volume and cash as strings. The fields are public and
 * are also exposed through getters and setters, so either way of access reads the same values.
 */
package com.rensatra.nxgjsgcl.Beans;

public class ExStatsBeans {
    public String MarketName;
    public String Status;
    public String Trades;
    public String Volume;
    public String cash;

    /**
     * Leaves every field null until it is set.
     */
    public ExStatsBeans() {
        super();
    }

    /**
     * Arguments map one-to-one onto fields; only cash needs "this" because its parameter has the
     * same name as the field.
     */
    public ExStatsBeans(String marketName, String status, String trades, String volume, String cash) {
        super();
        MarketName = marketName;
        Status = status;
        Trades = trades;
        Volume = volume;
        this.cash = cash;
    }

    public String getMarketName() {
        return MarketName;
    }

    public void setMarketName(String marketName) {
        MarketName = marketName;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getTrades() {
        return Trades;
    }

    public void setTrades(String trades) {
        Trades = trades;
    }

    public String getVolume() {
        return Volume;
    }

    public void setVolume(String volume) {
        Volume = volume;
    }

    public String getCash() {
        return cash;
    }

    public void setCash(String cash) {
        this.cash = cash;
    }

}
