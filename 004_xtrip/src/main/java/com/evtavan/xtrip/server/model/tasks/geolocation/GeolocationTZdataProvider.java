/*
 * Contract for a time zone source: configure it with its typed config, then getData returns a map
 * of location code to time zone id.
 */
package com.evtavan.xtrip.server.model.tasks.geolocation;

import com.evtavan.xtrip.common.model.tasks.geolocation.GeolocationTZproviderConfig;

import java.util.Map;

interface GeolocationTZdataProvider<S extends GeolocationTZproviderConfig> {

	Map<String, String> getData() throws Exception;

	void configure(S config);

}
