/*
 * Plain holder of one scrip's collateral and profit-and-loss figures, all kept as strings that
 * start null.
 */
package com.rensatra.nxgjsgcl.Beans;

public class CollateralBean {
public String MTM_Amount,avgBuyRate,avgSellRate,marginizedValue,MTM_Price,percent,pendingSell,scrip,settledProfitLoss,unsettledProfitLoss,soldQuantity,totalQuantity;
}
