/*
 * Callback holding a Throwable and taking a handling outcome flag.
 */
package com.evtavan.xtrip.server.ibus.components;

public interface AdviceOnExceptionCallback {
	
	void exceptionHandled(boolean fullHandle);
	Throwable getException();

}
