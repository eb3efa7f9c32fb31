package com.evtavan.hotels.web.ws;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * Stand-in for the hotel booking web service's client class (not served by any registry): the
 * reservations found.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class FindReservationResult {

    private List<ReservationInfo> items = new ArrayList<>();

    public List<ReservationInfo> getItems() {
        return items;
    }
}
