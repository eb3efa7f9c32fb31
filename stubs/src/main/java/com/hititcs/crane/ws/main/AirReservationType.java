package com.hititcs.crane.ws.main;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Stand-in for the Crane web service's client class (not served by any registry): a booking: when
 * it was made, by whom, its references and travellers.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class AirReservationType {

    private XMLGregorianCalendar dateCreated;
    private ArrangerInfoType arrangerInfo;
    private List<BookingReferenceIDType> bookingReferenceIDList;
    private List<AirTravelerType> airTravelerList;

    public XMLGregorianCalendar getDateCreated() {
        return dateCreated;
    }

    public ArrangerInfoType getArrangerInfo() {
        return arrangerInfo;
    }

    public List<BookingReferenceIDType> getBookingReferenceIDList() {
        if (bookingReferenceIDList == null) {
            bookingReferenceIDList = new ArrayList<>();
        }
        return bookingReferenceIDList;
    }

    public List<AirTravelerType> getAirTravelerList() {
        if (airTravelerList == null) {
            airTravelerList = new ArrayList<>();
        }
        return airTravelerList;
    }
}
