/*
 * Pairs a route segment with the flight segments that pin it to specific flights.
 * OriginDestinationInformationBuilder treats an empty list as a freely searched leg and calls
 * isEmpty on it, so the list must not be null. Both values are kept exactly as passed in.
 */
package com.evtavan.xtrip.server.gds.sabre.searchFlights;

import com.evtavan.xtrip.common.gds.model.RouteSegment;
import com.zendanix.webservices.sabrexml.VerifyFlightDetailsRS.OriginDestinationOptions.OriginDestinationOption.FlightSegment;

import java.util.List;

public class RouteSegmentWithFlightSegments {

    private final RouteSegment routeSegment;
    private final List<FlightSegment> flightSegments;

    public RouteSegmentWithFlightSegments(RouteSegment routeSegment, List<FlightSegment> flightSegments) {
        this.routeSegment = routeSegment;
        this.flightSegments = flightSegments;
    }

    public RouteSegment getRouteSegment() {
        return routeSegment;
    }

    public List<FlightSegment> getFlightSegments(){
        return flightSegments;
    }

}
