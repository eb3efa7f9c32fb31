/*
 * Publishes a registry with a single IATA_TZMAP provider into the Environment, where
 * GeolocationsTimeZoneTask looks it up by the configuration's type name.
 */
package com.evtavan.xtrip.server.model.tasks.geolocation;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.Publisher;
import com.evtavan.xtrip.common.model.tasks.geolocation.GeolocationTZproviderTypes;

public class GeolocationTZtaskConfigurator implements Publisher {

	@Override
	public void publish() throws Exception {
		GeolocationTZdataProvidersRegistry registry = new GeolocationTZdataProvidersRegistry();
		registry.registerProvider(GeolocationTZproviderTypes.IATA_TZMAP.name(), new IataTZmapProvider());
		Environment.publish(registry);
	}

}
