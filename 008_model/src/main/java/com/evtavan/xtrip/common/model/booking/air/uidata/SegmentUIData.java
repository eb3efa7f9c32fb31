/*
 * Holds the from and to points, carrier codes and a related segment UID as plain strings, with
 * identity from BaseIdentity. It writes them to XML after the superclass data and reads them back
 * under matching element names.
 */
package com.evtavan.xtrip.common.model.booking.air.uidata;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.xml.XHelper;
import org.w3c.dom.Element;

public class SegmentUIData extends BaseIdentity {

    private static final long serialVersionUID = -1009957440413473092L;
    /**
     * Kept as a bare UID string rather than a typed reference, so nothing here checks that it
     * names an existing segment.
     */
    private String relatedSegmentUID;
    private String to;
    private String from;
    /**
     * One string for all carrier codes; this class does no splitting or format check on it.
     */
    private String carrierCodes;


    public String getRelatedSegmentUID() {
        return relatedSegmentUID;
    }

    public void setRelatedSegmentUID(String value) {
        relatedSegmentUID = value;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String value) {
        to = value;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String value) {
        from = value;
    }

    public String getCarrierCodes() {
        return carrierCodes;
    }

    public void setCarrierCodes(String value) {
        carrierCodes = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "relatedSegmentUID", relatedSegmentUID);
        XHelper.writeObject(elm, "to", to);
        XHelper.writeObject(elm, "from", from);
        XHelper.writeObject(elm, "carrierCodes", carrierCodes);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        relatedSegmentUID = XHelper.readObject(elm, "relatedSegmentUID");
        to = XHelper.readObject(elm, "to");
        from = XHelper.readObject(elm, "from");
        carrierCodes = XHelper.readObject(elm, "carrierCodes");
    }
}
