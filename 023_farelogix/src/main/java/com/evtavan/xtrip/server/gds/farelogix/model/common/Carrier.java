/*
 * A plain XStream bean whose AirlineCode and FlightNumber become child elements. Both hold
 * strings, so a flight number keeps any leading zeros or letters it is given.
 */
package com.evtavan.xtrip.server.gds.farelogix.model.common;

import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * Airline and flight number of a flight, as marketed or as operated.
 */
public class Carrier {

    @XStreamAlias("AirlineCode")
    private String airlineCode;

    @XStreamAlias("FlightNumber")
    private String flightNumber;

    public String getAirlineCode() {
        return airlineCode;
    }

    public void setAirlineCode(String airlineCode) {
        this.airlineCode = airlineCode;
    }

    public String getFlightNumber() {
        return flightNumber;
    }

    public void setFlightNumber(String flightNumber) {
        this.flightNumber = flightNumber;
    }
}
