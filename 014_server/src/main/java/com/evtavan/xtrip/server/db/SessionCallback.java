/*
 * Accepts Callback instances, with an optional forceToDB flag whose effect is left to
 * implementations.
 */
package com.evtavan.xtrip.server.db;

public interface SessionCallback {
	public void addCallback(Callback callback);
	public void addCallback(Callback callback, boolean forceToDB);
}
