package com.rensatra.nxgjsgcl.Interface;

/**
 * <h1>MessageRecieveListner</h1>
 * <p>
 * description of MessageRecieveListner interface
 *
 * <ul>
 * <li>MessageRecieved</li>
 * </ul>
 *
 */
public interface MessageRecieveListner {
    /**
     * Called once per event; read the text through getmessage().
     */
    void MessageRecieved(MessageRecieveEvent messageRecieveEvent);
}
