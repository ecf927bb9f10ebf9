/*
 * Plain holder for the twelve TextView references of one holdings row, one for each collateral
 * field from the scrip through unsettled profit and loss.
 */
package com.rensatra.nxgjsgcl.Exposure;

import android.widget.TextView;

public class CollateralView {
    public TextView scrip;
    public TextView pendingSell;
    public TextView totalQuantity;
    public TextView soldQuantity;
    public TextView avgBuyRate;
    public TextView avgSellRate;
    public TextView percent;
    public TextView marginizedValue;
    public TextView MTM_Price;
    public TextView MTM_Amount;
    public TextView settledProfitLoss;
    public TextView unsettledProfitLoss;
}
