/*
 * Callback interface through which a MessageRecieveEvent is handed to a listener.
 */
package com.rensatra.nxgjsgcl.Utills;

public interface MessageRecieveListner {

	void MessageRecieved(MessageRecieveEvent evt);
}
