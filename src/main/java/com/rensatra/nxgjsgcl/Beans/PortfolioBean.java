/*
 * Holds one portfolio line for a symbol: share count, unit and total cost, current price and
 * profits as Strings, plus numeric change values and boxed share and cash worth. The fields are
 * public and also have getter/setter pairs, so both routes read and write the same state.
 */
package com.rensatra.nxgjsgcl.Beans;

public class PortfolioBean {
    public String Symbol;
    public String isApproved;
    public String Shares;
    public String UnitCost;
    public String CurrentPrice;
    public String TotalCost;
    public String TodaysProfit;//TodaysProfit
    public String totalProfit;//totalprofit
    /**
     * These change values are primitives and default to 0.0, unlike the String fields, which stay
     * null until set.
     */
    public double ChangeForTotalProfit;
    public double ChangeForTodayProfit;
    public double priceChange;
    /**
     * Boxed Double, so both start as null. Unboxing a getter result into a double before the
     * matching setter has run throws NullPointerException.
     */
    public Double shareWorth, cashWorth;

    public Double getShareWorth() {
        return shareWorth;
    }

    public void setShareWorth(Double shareWorth) {
        this.shareWorth = shareWorth;
    }

    public Double getCashWorth() {
        return cashWorth;
    }

    public void setCashWorth(Double cashWorth) {
        this.cashWorth = cashWorth;
    }

    public String getTodaysProfit() {
        return TodaysProfit;
    }

    public void setTodaysProfit(String todaysProfit) {
        TodaysProfit = todaysProfit;
    }

    public String getTotalProfit() {
        return totalProfit;
    }

    public void setTotalProfit(String totalProfit) {
        this.totalProfit = totalProfit;
    }

    /**
     * getIsApproved/setIsApproved and getApproved/setApproved below both read and write the same
     * isApproved field. A value stored through one pair is seen through the other.
     */
    public String getIsApproved() {
        return isApproved;
    }

    public void setIsApproved(String isApproved) {
        this.isApproved = isApproved;
    }

    public double getPriceChange() {
        return priceChange;
    }

    public void setPriceChange(double priceChange) {
        this.priceChange = priceChange;
    }

    public String getSymbol() {
        return Symbol;
    }

    /**
     * Assigns the capitalised field directly. The parameter name differs only in letter case, so
     * the assignment needs no this qualifier.
     */
    public void setSymbol(String symbol) {
        Symbol = symbol;
    }

    public String getApproved() {
        return isApproved;
    }

    public void setApproved(String approved) {
        isApproved = approved;
    }

    public String getShares() {
        return Shares;
    }

    public void setShares(String shares) {
        Shares = shares;
    }

    public String getUnitCost() {
        return UnitCost;
    }

    public void setUnitCost(String unitCost) {
        UnitCost = unitCost;
    }

    public String getCurrentPrice() {
        return CurrentPrice;
    }

    public void setCurrentPrice(String currentPrice) {
        CurrentPrice = currentPrice;
    }

    public String getTotalCost() {
        return TotalCost;
    }

    public void setTotalCost(String totalCost) {
        TotalCost = totalCost;
    }


    public double getChangeForTotalProfit() {
        return ChangeForTotalProfit;
    }

    public void setChangeForTotalProfit(double changeForTotalProfit) {
        ChangeForTotalProfit = changeForTotalProfit;
    }

    public double getChangeForTodayProfit() {
        return ChangeForTodayProfit;
    }

    public void setChangeForTodayProfit(double changeForTodayProfit) {
        ChangeForTodayProfit = changeForTodayProfit;
    }
}
