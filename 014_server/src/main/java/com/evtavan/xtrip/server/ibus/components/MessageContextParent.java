/*
 * Supplies a MessageContext with its route's debug trace and stack trace.
 */
package com.evtavan.xtrip.server.ibus.components;

public interface MessageContextParent {

	public DebugData getDebugData();
	public StackTraceElement[]getStackTrace();

}
