package com.hititcs.crane.ws.main;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * Stand-in for the Crane web service's client class (not served by any registry): a booking with
 * its tickets.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class AirBookingType {

    private AirReservationType airReservation;
    private TicketInfoType ticketInfo;

    public AirReservationType getAirReservation() {
        return airReservation;
    }

    public TicketInfoType getTicketInfo() {
        return ticketInfo;
    }
}
