/*
 * Routes a segment by whether the shared cache already holds its flight details.
 */
package com.evtavan.xtrip.server.gds.sabre.complementBooking.getFlightDetails;

import com.evtavan.xtrip.common.model.booking.air.Segment;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class FlightDetailsNeedRequestProvider extends BaseRoutingKeyProvider {

    @Override
    public String getRoutingKey(MessageContext ctx) {
        Segment segment = ctx.getMandatoryObject(IBusGdsContextKeys.SEGMENT);
        FlightDetailsCache cache = FlightDetailsCache.get(ctx);
        // Yields "true" when nothing is cached for this segment, so a request is needed, and
        // "false" when an earlier response for the same key can be reused.
        return Boolean.toString(cache.getValue(segment) == null);
    }
}
