/*
 * Entry point to the integration bus. It can run a route synchronously or send to it
 * asynchronously, start or refresh consumers, and report route dumps and the number of active
 * routes. The concrete instance is published through Environment.
 */
package com.evtavan.xtrip.server.ibus;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.model.IntegrationBusException;

import java.util.Map;

public abstract class IntegrationBusFacade {

	/**
	 * Holder idiom: INSTANCE is resolved once, on the first call to get() that reaches Holder,
	 * through Environment.getPublishedWithWait.
	 */
	private static class Holder {
		public static final IntegrationBusFacade INSTANCE = Environment.getPublishedWithWait(IntegrationBusFacade.class);
	}

	public static IntegrationBusFacade get() {
		// In test mode the instance is looked up on every call, so a test can publish a different
		// facade between calls.
		if (!Environment.isTest()) {
			return Holder.INSTANCE;
		} else {
			return Environment.getPublished(IntegrationBusFacade.class);
		}
	}

	@Deprecated
	public abstract IntegrationBusAdapter getRequestReplyAdapter(String key);

	public abstract void processRouteSync(String routeKey, Map<String, Object> parameters) throws IntegrationBusException;

	public abstract void sendRouteAsync(String routeKey, Map<String, Object> parameters) throws IntegrationBusException;

	public abstract void startConsumer(String id) throws Exception;

	public abstract void refreshConsumer(String id) throws Exception;

	public abstract String getRouteDumps();

	public abstract int getActiveRoutesCount();
	
	/**
	 * Defaults to false; subclasses may override it.
	 */
	public boolean isShutdown() {
		return false;
	}
	
}
