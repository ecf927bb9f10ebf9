/*
 * Plain holder for one open trading position on a scrip, with public fields only. Every amount,
 * quantity and price is kept as a String, and any field left unset stays null.
 */
package com.rensatra.nxgjsgcl.Beans;

public class OpenPositionBean {
    public String buyAverage;
    public String scrip;
    public String Market;
    public String buyPending;
    public String buyTotal;
    public String sellAverage;
    public String sellTotal;
    public String netQty;
    public String settledProfitLoss;
    public String transactionAmount;
    public String unsettledProfitLoss;
    public String MTM_Amount;
    public String MTM_Price;
    public String sellPending;
}
