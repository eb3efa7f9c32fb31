package com.hititcs.crane.ws.main;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * Stand-in for the Crane web service's client class (not served by any registry): the answer of
 * the booking read (the operation readBooking), as the element ReadBookingResponse.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class ReadBookingResponse {

    private AirBookingResponseType airBookingResponse;

    public AirBookingResponseType getAirBookingResponse() {
        return airBookingResponse;
    }

    public void setAirBookingResponse(AirBookingResponseType value) {
        airBookingResponse = value;
    }
}
