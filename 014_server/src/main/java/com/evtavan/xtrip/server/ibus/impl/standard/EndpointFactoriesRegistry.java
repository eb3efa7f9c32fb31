/*
 * Keeps endpoint factories keyed by the endpoint type each one reports, with start-point and
 * end-point factories in separate maps. The publisher fills it from plugin extensions and
 * publishes it, so other code can list every factory of either kind.
 */
package com.evtavan.xtrip.server.ibus.impl.standard;

import com.evtavan.xtrip.server.ibus.impl.standard.model.IbusEndPoint.IbusEndPointFactory;
import com.evtavan.xtrip.server.ibus.impl.standard.model.IbusStartPoint.IbusStartPointFactory;
import com.evtavan.xtrip.server.ibus.model.EndpointType;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class EndpointFactoriesRegistry {

	private final Map<EndpointType, IbusStartPointFactory<?>> startEndpoints = new HashMap<>();
	private final Map<EndpointType, IbusEndPointFactory<?>> endEndpoints = new HashMap<>();

	public void register(IbusStartPointFactory<?> endpointFactory) {
		// A second factory reporting the same type replaces the first, so each type has at most
		// one start-point factory.
		startEndpoints.put(endpointFactory.getType(), endpointFactory);
	}

	public void register(IbusEndPointFactory<?> endpointFactory) {
		endEndpoints.put(endpointFactory.getType(), endpointFactory);
	}

	public Collection<IbusStartPointFactory<?>> getAllStartEndpoints() {
		// values() returns a live view of the map, not a copy, and its order follows the HashMap,
		// not the order of registration.
		return startEndpoints.values();
	}

	public Collection<IbusEndPointFactory<?>> getAllEndEndpoints() {
		return endEndpoints.values();
	}

}
