package com.hititcs.crane.ws.main;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * Stand-in for the Crane web service's client class (not served by any registry): a coupon of a
 * ticket.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class CouponInfoType {

    private BookFlightSegmentType couponFlightSegment;

    public BookFlightSegmentType getCouponFlightSegment() {
        return couponFlightSegment;
    }
}
