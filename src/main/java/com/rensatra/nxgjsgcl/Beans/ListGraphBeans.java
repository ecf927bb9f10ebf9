/*
 * One chart point with a last trade time, buy and sell values and an optional symbol. The fields
 * are public and also have getters and setters.
 */
package com.rensatra.nxgjsgcl.Beans;

public class ListGraphBeans {
  public   String lastTradeTime, buyVal, sellVal, sym;

    public ListGraphBeans() {
    }

    /**
     * sym is not a parameter, so it stays null until setSym or a direct assignment sets it.
     */
    public ListGraphBeans(String lastTradeTime, String buyVal, String sellVal) {
        this.lastTradeTime = lastTradeTime;
        this.buyVal = buyVal;
        this.sellVal = sellVal;
    }

    public String getLastTradeTime() {
        return lastTradeTime;
    }

    public void setLastTradeTime(String lastTradeTime) {
        this.lastTradeTime = lastTradeTime;
    }

    public String getBuyVal() {
        return buyVal;
    }

    public void setBuyVal(String buyVal) {
        this.buyVal = buyVal;
    }

    public String getSellVal() {
        return sellVal;
    }

    public void setSellVal(String sellVal) {
        this.sellVal = sellVal;
    }

    public String getSym() {
        return sym;
    }

    public void setSym(String sym) {
        this.sym = sym;
    }
}
