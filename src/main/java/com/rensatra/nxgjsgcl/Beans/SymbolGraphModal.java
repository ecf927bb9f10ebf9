/*
 * Holds one point of a symbol price chart: a time label with first and last prices, all as
 * Strings. The fields are public and also have getters and setters.
 */
package com.rensatra.nxgjsgcl.Beans;

public class SymbolGraphModal {
    public String graphTime, graphFirstPrice, graphLastPrice;

    /**
     * The no-argument form leaves all three fields null.
     */
    public SymbolGraphModal(){}

    public SymbolGraphModal(String graphTime, String graphFirstPrice, String graphLastPrice) {
        this.graphTime = graphTime;
        this.graphFirstPrice = graphFirstPrice;
        this.graphLastPrice = graphLastPrice;
    }

    /**
     * Leaves graphTime null, so anything reading the time of such a point must handle null.
     */
    public SymbolGraphModal(String graphFirstPrice, String graphLastPrice) {
        this.graphFirstPrice = graphFirstPrice;
        this.graphLastPrice = graphLastPrice;
    }

    public String getGraphTime() {
        return graphTime;
    }

    public void setGraphTime(String graphTime) {
        this.graphTime = graphTime;
    }

    public String getGraphFirstPrice() {
        return graphFirstPrice;
    }

    public void setGraphFirstPrice(String graphFirstPrice) {
        this.graphFirstPrice = graphFirstPrice;
    }

    public String getGraphLastPrice() {
        return graphLastPrice;
    }

    public void setGraphLastPrice(String graphLastPrice) {
        this.graphLastPrice = graphLastPrice;
    }
}
