/*
 * Declares marking, stack printing and debug logging for trackers.
 */
package com.evtavan.xtrip.server.tracker;

public interface Tracker {

	void mark();

	void printStack();

	boolean isDebugEnabled();

	void debug(String message);
}
