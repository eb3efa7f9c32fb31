/*
 * Returns "true" when the per-context cache has no navigation for the segment's flight, so a
 * request is needed. Returns "false" when an earlier segment of the same flight has already filled
 * the cache.
 */
package com.evtavan.xtrip.server.gds.sirena2000.complementBooking.getFlightDetails;

import com.evtavan.xtrip.common.model.booking.air.Segment;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class FlightDetailsNeedRequestProvider extends BaseRoutingKeyProvider {

	@Override
	public String getRoutingKey(MessageContext ctx) {
		Segment segment = ctx.getMandatoryObject(IBusGdsContextKeys.SEGMENT);
		FlightDetailsCache cache = FlightDetailsCache.get(ctx);
		return Boolean.toString(cache.getValue(segment) == null);
	}
}
