/*
 * Public string fields for one order log entry, each starting empty so an unset field prints as
 * blank rather than "null".
 */
package com.rensatra.nxgjsgcl.Beans;

public class LogsBean {
    public String scrip = "", market = "", orderNo = "", time = "", type = "", order_type = "", price = "", value = "", fill = "", totalVolume = "", remaining = "", client_order_no = "",
            house_order_no = "", username = "", action = "";

    /**
     * Prints the fields from scrip through house_order_no with each value in single quotes;
     * order_type, username and action are not included.
     */
    @Override
    public String toString() {
        return "LogsBean{" +
                "scrip='" + scrip + '\'' +
                ", market='" + market + '\'' +
                ", orderNo='" + orderNo + '\'' +
                ", time='" + time + '\'' +
                ", type='" + type + '\'' +
                ", price='" + price + '\'' +
                ", value='" + value + '\'' +
                ", fill='" + fill + '\'' +
                ", totalVolume='" + totalVolume + '\'' +
                ", remaining='" + remaining + '\'' +
                ", client_order_no='" + client_order_no + '\'' +
                ", house_order_no='" + house_order_no + '\'' +
                '}';
    }
}
