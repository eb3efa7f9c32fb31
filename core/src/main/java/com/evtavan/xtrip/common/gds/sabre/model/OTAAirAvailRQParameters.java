package com.evtavan.xtrip.common.gds.sabre.model;

import com.evtavan.xtrip.common.gds.model.RouteSegment;
import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;

/**
 * What an availability request (OTA_AirAvailLLSRQ) of the emulator asks for: the route segment
 * searched (its points, date and departure times), the airline, and whether it is the next
 * display of availability, read directly from the carrier (direct access) or of direct flights
 * only.
 */
public class OTAAirAvailRQParameters {

    /**
     * Gives the points, date and departure times the availability is searched for.
     */
    private RouteSegment routeSegment;
    private DictionaryReference<Airline> airline;
    /**
     * True asks for the next display of availability rather than a first one.
     */
    private boolean additionalAvailability;
    /**
     * True reads availability directly from the carrier.
     */
    private boolean directAccess;
    /**
     * True keeps direct flights only. All three switches start false.
     */
    private boolean directOnly;

    public RouteSegment getRouteSegment() {
        return routeSegment;
    }

    public void setRouteSegment(RouteSegment value) {
        routeSegment = value;
    }

    public DictionaryReference<Airline> getAirline() {
        return airline;
    }

    public void setAirline(DictionaryReference<Airline> value) {
        airline = value;
    }

    public boolean isAdditionalAvailability() {
        return additionalAvailability;
    }

    public void setAdditionalAvailability(boolean value) {
        additionalAvailability = value;
    }

    public boolean isDirectAccess() {
        return directAccess;
    }

    public void setDirectAccess(boolean value) {
        directAccess = value;
    }

    public boolean isDirectOnly() {
        return directOnly;
    }

    public void setDirectOnly(boolean value) {
        directOnly = value;
    }
}
