/*
 * Holds public TextView references for one open position's fields: quantities, buy and sell
 * averages and totals, pending orders, MTM price and amount, and settled and unsettled profit and
 * loss.
 */
package com.rensatra.nxgjsgcl.Exposure;

import android.widget.TextView;

public class OpenPositionView {
    public TextView scrip;
    public TextView netQty;
    public TextView buyAverage;
    public TextView sellAverage;
    public TextView Market;
    public TextView buyTotal;
    public TextView sellTotal;
    public TextView buyPending;
    public TextView sellPending;
    public TextView MTM_Price;
    public TextView MTM_Amount;
    public TextView transactionAmount;
    public TextView settledProfitLoss;
    public TextView unsettledProfitLoss;
}
