package com.hititcs.crane.ws.main;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * Stand-in for the Crane web service's client class (not served by any registry): the flight of a
 * coupon, with its booking class and fare.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class BookFlightSegmentType {

    private BookingClassType bookingClass;
    private FareInfoType fareInfo;
    private FlightSegmentType flightSegment;

    public BookingClassType getBookingClass() {
        return bookingClass;
    }

    public FareInfoType getFareInfo() {
        return fareInfo;
    }

    public FlightSegmentType getFlightSegment() {
        return flightSegment;
    }
}
