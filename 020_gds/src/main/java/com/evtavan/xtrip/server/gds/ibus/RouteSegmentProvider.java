/*
 * Supplies the segments of the required flight search parameters as targets, one per segment, in
 * route order.
 */
package com.evtavan.xtrip.server.gds.ibus;

import com.evtavan.xtrip.common.gds.model.FlightSearchParameters;
import com.evtavan.xtrip.common.gds.model.RouteSegment;
import com.evtavan.xtrip.server.ibus.components.BaseTargetsProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collection;

public class RouteSegmentProvider extends BaseTargetsProvider<RouteSegment>{
    @Override
    public Collection<RouteSegment> getTargets(MessageContext ctx) throws Exception {
        FlightSearchParameters fsp =  ctx.getMandatoryObject(IBusGdsContextKeys.FLIGHT_SEARCH_PARAMETERS);
        // The parameters' own list is returned, not a copy.
        return fsp.getRoute();
    }
}
