package com.evtavan.hotels.web.ws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

/**
 * Stand-in for the hotel booking web service's client class (not served by any registry): the
 * answer of loadReservation.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class LoadReservationResponse {

    @XmlElement(name = "return")
    private ReservationResult _return;

    public ReservationResult getReturn() {
        return _return;
    }
}
