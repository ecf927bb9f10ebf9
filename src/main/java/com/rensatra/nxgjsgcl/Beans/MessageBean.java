package com.rensatra.nxgjsgcl.Beans;

/**
 * One order or trade notice from the ping-pong reply: time, type (for example "OS") and text.
 */
public class MessageBean {
    private String time = "", type = "", message = "";

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Time, type and text in the reply's own "``" form, so the same notice is stored once while
     * the same text at another time is a new notice.
     */
    public String getKey() {
        return time + "``" + type + "``" + message;
    }
}
