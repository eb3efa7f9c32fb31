/*
 * Turns the avia-locations response list stored in the message context into a routing key: "true"
 * when it holds at least one location, "false" when it is empty.
 */
package com.evtavan.xtrip.server.gds.ibus.getAviaLocations;

import com.evtavan.xtrip.common.model.dict.GeoLocation;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.List;

public class GetAviaLocationsHasResultsKeyProvider extends BaseRoutingKeyProvider {

	@Override
	public String getRoutingKey(MessageContext ctx) throws Exception {
		@SuppressWarnings("unchecked")
		List<GeoLocation> results = (List<GeoLocation>) ctx.getMandatoryObject(IBusGdsContextKeys.GET_AVIA_LOCATIONS_RESPONSE);
		return Boolean.valueOf(!results.isEmpty()).toString();
	}
}
