/*
 * Holds providers by type name. Registering a key again replaces the earlier provider, and an
 * unknown type yields null, which doJob treats as not found.
 */
package com.evtavan.xtrip.server.model.tasks.geolocation;

import java.util.HashMap;
import java.util.Map;

class GeolocationTZdataProvidersRegistry {

	Map<String, GeolocationTZdataProvider<?>> providers = new HashMap<String, GeolocationTZdataProvider<?>>();

	public void registerProvider(String key, GeolocationTZdataProvider<?> provider) {
		providers.put(key, provider);
	}

	public GeolocationTZdataProvider<?> getProvider(String type) {
		return providers.get(type);
	}

}
