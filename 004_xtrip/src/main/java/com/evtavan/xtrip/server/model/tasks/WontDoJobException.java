/*
 * Unchecked exception carrying only a message, so callers need not declare it.
 */
package com.evtavan.xtrip.server.model.tasks;

public class WontDoJobException extends RuntimeException {

    public WontDoJobException(String message){
	super(message);
    }

}
