package com.hititcs.crane.ws.main;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * Stand-in for the Crane web service's client class (not served by any registry): the booking
 * class of a flight coupon.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class BookingClassType {

    private String cabin;

    public String getCabin() {
        return cabin;
    }
}
