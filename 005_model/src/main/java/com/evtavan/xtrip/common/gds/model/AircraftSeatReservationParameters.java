/*
 * Choice of one seat number on one segment, with free-form custom properties. Both strings and the
 * list are written after the BaseIdentity fields and read back under the same keys.
 */
package com.evtavan.xtrip.common.gds.model;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.system.NamedValue;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;

/**
 * Seat of a segment chosen for a traveller.
 */
public class AircraftSeatReservationParameters extends BaseIdentity {

    private static final long serialVersionUID = 500448782110096987L;

    /**
     * Names the segment by an id kept as text, the same kind of String segmentId that
     * AircraftSeatsMap holds.
     */
    private String segmentId;
    /**
     * Kept as text, the same type as the number of AircraftSeat.
     */
    private String seatNumber;
    private final List<NamedValue> customProperties = new ArrayList<>();

    public String getSegmentId() {
        return segmentId;
    }

    public void setSegmentId(String value) {
        segmentId = value;
    }

    public String getSeatNumber() {
        return seatNumber;
    }

    public void setSeatNumber(String value) {
        seatNumber = value;
    }

    public List<NamedValue> getCustomProperties() {
        return customProperties;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "segmentId", segmentId);
        XHelper.writeObject(elm, "seatNumber", seatNumber);
        XHelper.writeCollection(elm, "customProperties", customProperties);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        segmentId = XHelper.readObject(elm, "segmentId");
        seatNumber = XHelper.readObject(elm, "seatNumber");
        // Cleared before refilling, so reading replaces any properties already in the list.
        customProperties.clear();
        customProperties.addAll(XHelper.<NamedValue>readCollection(elm, "customProperties"));
    }
}
