/*
 * Message class of the TandC NDC service (read and written through JiBX), in the style of the
 * classes generated from its schema, with the members this part calls.
 */
package com.evtavan.xtrip.server.gds.tandc.wsmodel;

import java.sql.Date;

public class FlightDepartureType {
    /**
     * Date and time are held apart: java.sql.Date for the day, and the time as a plain string.
     */
    private Date date;
    private String airportCodeString;
    private String time;
    /**
     * Departure has its own Terminal type, distinct from the arrival one despite the same shape.
     */
    private ListOfFlightSegmentType.Departure.Terminal terminal;

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public String getAirportCodeString() {
        return airportCodeString;
    }

    public void setAirportCodeString(String airportCodeString) {
        this.airportCodeString = airportCodeString;
    }

    public String getTime() {
        return time;
    }

    public ListOfFlightSegmentType.Departure.Terminal getTerminal() {
        return terminal;
    }
}
