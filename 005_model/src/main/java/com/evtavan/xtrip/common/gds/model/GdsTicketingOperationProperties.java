/*
 * Adds to operation availability a flag for immediate ticketing, written and read after everything
 * the parent handles.
 */
package com.evtavan.xtrip.common.gds.model;

import com.evtavan.xtrip.common.xml.XHelper;

import org.w3c.dom.Element;

/**
 * Availability of ticketing for a reservation: whether tickets are issued at once.
 */
public class GdsTicketingOperationProperties extends GdsOperationProperties {

    private static final long serialVersionUID = 111893986571962555L;

    /**
     * Kept apart from operationAvailable; the two flags are set and read independently.
     */
    private boolean immediateTicketing;

    public boolean isImmediateTicketing() {
        return immediateTicketing;
    }

    public void setImmediateTicketing(boolean value) {
        immediateTicketing = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeBoolean(elm, "immediateTicketing", immediateTicketing);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        // Read with false as the default, like a newly built object.
        immediateTicketing = XHelper.readBoolean(elm, "immediateTicketing", false);
    }
}
