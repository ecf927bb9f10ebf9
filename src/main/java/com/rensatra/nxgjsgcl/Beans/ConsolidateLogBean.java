/*
 * Public string fields for one consolidated log row, each starting as an empty string.
 */
package com.rensatra.nxgjsgcl.Beans;

public class ConsolidateLogBean {
 public  String market="",scrip="",average="",totalVolume="",totalValue="",type="";

}
