package com.hititcs.crane.ws.main;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * Stand-in for the Crane web service's client class (not served by any registry): the bookings a
 * read found.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class AirBookingResponseType {

    private List<AirBookingType> airBookingList;

    public List<AirBookingType> getAirBookingList() {
        if (airBookingList == null) {
            airBookingList = new ArrayList<>();
        }
        return airBookingList;
    }
}
