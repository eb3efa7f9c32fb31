/*
 * Message class of the TandC NDC service (read and written through JiBX), in the style of the
 * classes generated from its schema, with the members this part calls.
 */
package com.evtavan.xtrip.server.gds.tandc.wsmodel;

import java.sql.Date;

public class FlightArrivalType {
    private String airportCodeString;
    /**
     * java.sql.Date carries only a day. The arrival time is kept separately as an unparsed string.
     */
    private Date date;
    private String time;
    /**
     * Shares the nested Terminal type defined under ListOfFlightSegmentType.Arrival.
     */
    private ListOfFlightSegmentType.Arrival.Terminal terminal;

    public String getAirportCodeString() {
        return airportCodeString;
    }

    public void setAirportCodeString(String airportCodeString) {
        this.airportCodeString = airportCodeString;
    }

    public Date getDate() {
        return date;
    }

    public String getTime() {
        return time;
    }

    public ListOfFlightSegmentType.Arrival.Terminal getTerminal() {
        return terminal;
    }
}
