package com.evtavan.hotels.web.ws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * Stand-in for the hotel booking web service's client class (not served by any registry): the
 * status of a reservation.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class ReservationStatusInfo {

    private ReservationStatus status;

    public ReservationStatus getStatus() {
        return status;
    }
}
