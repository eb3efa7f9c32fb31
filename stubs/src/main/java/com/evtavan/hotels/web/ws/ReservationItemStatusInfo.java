package com.evtavan.hotels.web.ws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * Stand-in for the hotel booking web service's client class (not served by any registry): the
 * status of an item of a reservation and its text.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class ReservationItemStatusInfo {

    private ReservationStatus status;
    private String statusText;

    public ReservationStatus getStatus() {
        return status;
    }

    public String getStatusText() {
        return statusText;
    }
}
