/*
 * Message class of the TandC NDC service (read and written through JiBX), in the style of the
 * classes generated from its schema, with the members this part calls.
 */
package com.evtavan.xtrip.server.gds.tandc.wsmodel;

/**
 * Marketing carrier flight. Airline and flight number can be read back; the booking class can only
 * be set.
 */
public class MarketingCarrierFlightType {
    private AirlineIDType airlineID;
    private FlightNumber flightNumber;
    private String resBookDesigCode;

    public AirlineIDType getAirlineID() {
        return airlineID;
    }

    public void setAirlineID(AirlineIDType airlineID) {
        this.airlineID = airlineID;
    }

    public FlightNumber getFlightNumber() {
        return flightNumber;
    }

    public void setFlightNumber(FlightNumber flightNumber) {
        this.flightNumber = flightNumber;
    }

    /**
     * Stays null unless set, and this class has no getter that reads it back.
     */
    public void setResBookDesigCode(String resBookDesigCode) {
        this.resBookDesigCode = resBookDesigCode;
    }
}
