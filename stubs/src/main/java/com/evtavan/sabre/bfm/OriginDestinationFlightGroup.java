package com.evtavan.sabre.bfm;

/**
 * Stand-in for the Sabre web service message part class OriginDestinationFlightGroup, with only
 * the members this project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.evtavan.sabre.bfm.xml).
 */
public class OriginDestinationFlightGroup {

    private AirlineType airline;
    private RequestLocationType destinationLocation;
    private RequestLocationType originLocation;

    public AirlineType getAirline() {
        return airline;
    }

    public void setAirline(AirlineType value) {
        airline = value;
    }

    public RequestLocationType getDestinationLocation() {
        return destinationLocation;
    }

    public void setDestinationLocation(RequestLocationType value) {
        destinationLocation = value;
    }

    public RequestLocationType getOriginLocation() {
        return originLocation;
    }

    public void setOriginLocation(RequestLocationType value) {
        originLocation = value;
    }
}
