package com.hititcs.crane.ws.main;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * Stand-in for the Crane web service's client class (not served by any registry): a request to
 * read a booking by its reference.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class AirBookingReadRequest {

    private BookingReferenceIDType bookingReferenceID;

    public BookingReferenceIDType getBookingReferenceID() {
        return bookingReferenceID;
    }

    public void setBookingReferenceID(BookingReferenceIDType value) {
        bookingReferenceID = value;
    }
}
