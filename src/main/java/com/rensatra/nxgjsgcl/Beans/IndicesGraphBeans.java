/*
 * One chart point for an index: a time with the last trade price and volume, all as strings.
 */
package com.rensatra.nxgjsgcl.Beans;

public class IndicesGraphBeans {
  private   String time, lstTrdPrice, LstTrdVolume;

    /**
     * Leaves all three fields null.
     */
    public IndicesGraphBeans() {
    }

    /**
     * The parameter lstTrdVolume differs in case from the field LstTrdVolume, so that assignment
     * needs no "this".
     */
    public IndicesGraphBeans(String time, String lstTrdPrice, String lstTrdVolume) {
        this.time = time;
        this.lstTrdPrice = lstTrdPrice;
        LstTrdVolume = lstTrdVolume;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getLstTrdPrice() {
        return lstTrdPrice;
    }

    public void setLstTrdPrice(String lstTrdPrice) {
        this.lstTrdPrice = lstTrdPrice;
    }

    public String getLstTrdVolume() {
        return LstTrdVolume;
    }

    public void setLstTrdVolume(String lstTrdVolume) {
        LstTrdVolume = lstTrdVolume;
    }
}
