package com.evtavan.hotels.web.ws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * Stand-in for the hotel booking web service's client class (not served by any registry): the
 * request to cancel a reservation.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class CancelReservationQuery {

    private Provider provider;
    private ReservationID reservationID;

    public void setProvider(Provider value) {
        provider = value;
    }

    public void setReservationID(ReservationID value) {
        reservationID = value;
    }
}
