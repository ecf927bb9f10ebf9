/*
 * Identifies a scrip in a market, with an optional name and sector. It offers a colon-joined key
 * and a space-separated text form.
 */
package com.rensatra.nxgjsgcl.Beans;

public class ScripBean {
    private String scrip, scripName, market, sectorName;

    public ScripBean() {

    }

    /**
     * Sets only scrip and market; scripName and sectorName stay null until their setters run, so
     * toString prints them as null.
     */
    public ScripBean(String scrip, String market) {
        this.scrip = scrip;
        this.market = market;
    }

    public String getMarket() {
        return market;
    }

    public void setMarket(String market) {
        this.market = market;
    }

    public String getScrip() {
        return scrip;
    }

    public void setScrip(String scrip) {
        this.scrip = scrip;
    }

    public String getScripName() {
        return scripName;
    }

    public void setScripName(String scripName) {
        this.scripName = scripName;
    }

    public String getSectorName() {
        return sectorName;
    }

    public void setSectorName(String sectorName) {
        this.sectorName = sectorName;
    }

    public String getKey() {
        // For example, scrip ABC in market X gives "ABC:X". A null part appears as the text null.
        return scrip + ":" + market;
    }

    @Override
    public String toString() {
        return getScrip() + " " + getMarket() + " " + getScripName() + " " + getSectorName();
    }
}
