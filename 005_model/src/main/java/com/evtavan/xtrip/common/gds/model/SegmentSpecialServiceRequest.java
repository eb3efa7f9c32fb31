/*
 * Pairs a special service request with the segment it applies to, naming the segment by its uid
 * string rather than by an object reference, and serializes both after the base identity's data.
 */
package com.evtavan.xtrip.common.gds.model;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.booking.SpecialServiceRequest;
import com.evtavan.xtrip.common.xml.XHelper;

import org.w3c.dom.Element;

/**
 * Special service request of a traveller on one flight segment.
 */
public class SegmentSpecialServiceRequest extends BaseIdentity {

    private static final long serialVersionUID = 33621072858923956L;

    /**
     * A bare uid string: nothing here checks that a segment with this uid exists.
     */
    private String segmentUid;
    private SpecialServiceRequest specialServiceRequest;

    public String getSegmentUid() {
        return segmentUid;
    }

    public void setSegmentUid(String value) {
        segmentUid = value;
    }

    public SpecialServiceRequest getSpecialServiceRequest() {
        return specialServiceRequest;
    }

    public void setSpecialServiceRequest(SpecialServiceRequest value) {
        specialServiceRequest = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "segmentUid", segmentUid);
        XHelper.writeObject(elm, "specialServiceRequest", specialServiceRequest);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        // Read under the same element names that toXML writes; renaming one side breaks reading of
        // data written by the other.
        segmentUid = XHelper.readObject(elm, "segmentUid");
        specialServiceRequest = XHelper.readObject(elm, "specialServiceRequest");
    }
}
