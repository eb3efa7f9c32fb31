/*
 * Returns the collection of route-segment pairings stored in the message context as this
 * provider's targets, without filtering or copying; getMandatoryObject is used, so a missing list
 * is not replaced with an empty one.
 */
package com.evtavan.xtrip.server.gds.sabre.searchFlights;

import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseTargetsProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collection;

public class RouteSegmentWithFlightSegmentsProvider extends BaseTargetsProvider<RouteSegmentWithFlightSegments> {

    @Override
    public Collection<RouteSegmentWithFlightSegments> getTargets(MessageContext ctx) throws Exception {
        return ctx.getMandatoryObject(IBusGdsSabreContextKeys.ROUTE_SEGMENT_WITH_FLIGHT_SEGMENTS_LIST);
    }
}
