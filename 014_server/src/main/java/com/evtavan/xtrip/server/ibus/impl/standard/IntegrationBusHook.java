/*
 * Declares handler registration and removal, and a callback that creates an object from a type
 * name and an id.
 */
package com.evtavan.xtrip.server.ibus.impl.standard;

public interface IntegrationBusHook {

	public void register(Object handler);

	public void unregister(Object handler);

	public static interface CreateListener {
		Object onCreate(String typeName, String id);
	}
}
