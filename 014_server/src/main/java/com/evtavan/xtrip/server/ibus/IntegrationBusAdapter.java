/*
 * Contract for passing a parameter map to the bus either synchronously or asynchronously.
 */
package com.evtavan.xtrip.server.ibus;

import com.evtavan.xtrip.common.model.IntegrationBusException;

import java.util.Map;

public interface IntegrationBusAdapter  {
	void processSync(Map<String, Object> parameters) throws IntegrationBusException;
	void sendAsync(Map<String, Object> parameters) throws IntegrationBusException;
}
