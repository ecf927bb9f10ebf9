/*
 * Event object that pairs a source with the text of a received message, which getmessage hands
 * back unchanged to listeners.
 */
package com.rensatra.nxgjsgcl.Interface;

import java.util.EventObject;

/**
 * <h1>MessageRecieveEvent</h1>
 * <p>
 * Event carrying a received message string.
 *
 */

public class MessageRecieveEvent extends EventObject {
    private String event_str;
    public MessageRecieveEvent(Object object, String messageRecieved) {
        super(object);
        this.event_str = messageRecieved;
    }
    public  String getmessage(){
        return event_str;
    }
}
