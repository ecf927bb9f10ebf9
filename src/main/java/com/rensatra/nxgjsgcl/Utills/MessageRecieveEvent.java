/*
 * An event object that carries a message string and an exception text from a source. The shorter
 * constructors leave the unset text at "", so the getters never return null unless null was passed
 * in.
 */
package com.rensatra.nxgjsgcl.Utills;

import java.util.EventObject;

public class MessageRecieveEvent extends EventObject {
	
	private String event_str = "";
	private String exception_ = "";

	public MessageRecieveEvent(Object source, String event_str, String exception_) {
		super(source);
		this.event_str = event_str;
		this.exception_ = exception_;
	}
	
	public MessageRecieveEvent(Object source, String event_str) {
		super(source);
		this.event_str = event_str;
	}
	
	public MessageRecieveEvent(Object source) {
		super(source);
	}
	
	public String getmessage(){
		return event_str;
	}
	
	public String getexception(){
		return exception_;
	}

}
