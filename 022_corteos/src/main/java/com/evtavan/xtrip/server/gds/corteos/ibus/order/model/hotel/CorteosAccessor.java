/*
 * Holds the search terms of a hotel room rate, which fromXML reads from child elements of the
 * given element. These are the hotel code as text, check-in and check-out as dates, and the adult
 * and child counts as integers.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.order.model.hotel;

import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.server.gds.corteos.ibus.order.model.CorteosModelHelper;

import java.util.Date;

import org.w3c.dom.Element;

/**
 * What a room rate was searched for: the hotel's code, the dates of the stay and the guests.
 */
public class CorteosAccessor {
    private String hotelCode;
    private Date checkIn;
    private Date checkOut;
    private Integer adults;
    private Integer child;

    public String getHotelCode() {
        return hotelCode;
    }

    public Date getCheckIn() {
        return checkIn;
    }

    public Date getCheckOut() {
        return checkOut;
    }

    public Integer getAdults() {
        return adults;
    }

    public Integer getChild() {
        return child;
    }

    void fromXML(Element elm) throws Exception {
        hotelCode = CorteosModelHelper.readString(elm, "HotelCode");
        checkIn = CorteosModelHelper.readOnlyDate(elm, "Checkin");
        checkOut = CorteosModelHelper.readOnlyDate(elm, "Checkout");
        // The counts are kept in boxed Integer fields, so they can hold null as well as zero.
        adults = XHelper.readInt(elm, "Adults");
        child = XHelper.readInt(elm, "Child");
    }
}
