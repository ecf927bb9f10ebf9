/*
 * Holds one depth row as five public strings, with no accessors, plus feedString.
 */
package com.rensatra.nxgjsgcl.Beans;

/**
 * MBO Depth beans
 */

public class MBOFeed {
    /**
     * Fixed positions 0 to 4 that follow the order symbol, market, lastPrice, buy, sell.
     */
    public static final int iSymbol = 0;
    public static final int iMarket = 1;
    public static final int iLastPrice = 2;


    public static final int iBuy = 3;
    public static final int iSell = 4;

    public String symbol;
    public String market;
    public String lastPrice;
    public String buy;
    public String sell;
    public String feedString;

    @Override
    public String toString() {
        // Fields that were never set print as "null", and feedString is left out.
        return "symbol = " + symbol + " , Market = " + market + " , last price = " + lastPrice + " , buy = " + buy + " , selll = " + sell;
    }
}
