/*
 * Supplies the route segments that need a flight-number lookup, which are those in the search
 * route whose flight number is not blank.
 */
package com.evtavan.xtrip.server.gds.sabre.searchFlights.flightDetails;

import com.evtavan.xtrip.common.gds.model.FlightSearchParameters;
import com.evtavan.xtrip.common.gds.model.RouteSegment;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseTargetsProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collection;
import java.util.stream.Collectors;

import org.apache.commons.lang.StringUtils;

/**
 * Provides route segments that have a flight number set.<br/>
 * In: {@link IBusGdsContextKeys#FLIGHT_SEARCH_PARAMETERS}<br/>
 * Out: target {@link RouteSegment}<br/>
 */
public class RouteSegmentWithFlightNumberProvider extends BaseTargetsProvider<RouteSegment> {
    public Collection<RouteSegment> getTargets(MessageContext ctx) throws Exception {
        FlightSearchParameters fsp = (FlightSearchParameters) ctx.getMandatoryObject(IBusGdsContextKeys.FLIGHT_SEARCH_PARAMETERS);
        // isBlank rejects null, empty and whitespace-only numbers alike. The list is new, but its
        // elements are the route's own objects, matching how calculate later looks up details by
        // route segment.
        return fsp.getRoute().stream().filter(rs -> !StringUtils.isBlank(rs.getFlightNumber())).collect(Collectors.toList());
    }
}
