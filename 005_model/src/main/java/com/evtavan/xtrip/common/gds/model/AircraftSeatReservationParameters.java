package com.evtavan.xtrip.common.gds.model;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.xml.XHelper;

import org.w3c.dom.Element;

/**
 * Seat of a segment chosen for a traveller.
 */
public class AircraftSeatReservationParameters extends BaseIdentity {

    private static final long serialVersionUID = 500448782110096987L;

    private String segmentId;
    private String seatNumber;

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

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "segmentId", segmentId);
        XHelper.writeObject(elm, "seatNumber", seatNumber);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        segmentId = XHelper.readObject(elm, "segmentId");
        seatNumber = XHelper.readObject(elm, "seatNumber");
    }
}
