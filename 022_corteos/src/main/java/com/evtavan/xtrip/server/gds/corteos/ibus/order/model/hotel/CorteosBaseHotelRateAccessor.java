/*
 * Holds a room rate's check-in and check-out times, read from attributes of the given element. It
 * also holds the search terms, which fromXML builds as a CorteosAccessor from the Accessor child.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.order.model.hotel;

import com.evtavan.xtrip.server.gds.corteos.ibus.order.model.CorteosModelHelper;

import java.util.Date;

import org.w3c.dom.Element;

/**
 * The rate of a room: the check-in and check-out times and what the rate was searched for.
 */
public class CorteosBaseHotelRateAccessor {
    private Date checkInTime;
    private Date checkOutTime;
    private CorteosAccessor accessor;

    public Date getCheckInTime() {
        return checkInTime;
    }

    public Date getCheckOutTime() {
        return checkOutTime;
    }

    public CorteosAccessor getAccessor() {
        return accessor;
    }

    void fromXML(Element elm) throws Exception {
        // Only the time of day is read here; the dates of the stay are held by the accessor.
        checkInTime = CorteosModelHelper.readTime(elm, "@CheckInTime");
        checkOutTime = CorteosModelHelper.readTime(elm, "@CheckOutTime");
        accessor = CorteosModelHelper.readObject(elm, "Accessor", CorteosAccessor::new, CorteosAccessor::fromXML);
    }
}
