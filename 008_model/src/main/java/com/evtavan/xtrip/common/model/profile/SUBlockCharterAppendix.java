/*
 * A contract appendix for a block charter. It adds an appendix type, a fare basis and an itinerary
 * to the base appendix data. Its XML methods call the parent first and then handle the three
 * fields, using the same names in both directions.
 */
package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.xml.XHelper;

import org.w3c.dom.Element;

/**
 * Block charter appendix to a contract.
 */
public class SUBlockCharterAppendix extends BaseContractAppendix {

    private static final long serialVersionUID = 975226086913419178L;

    /**
     * The type enum has a single constant, BLOCK_CHARTER, so this field holds either that value or
     * null.
     */
    private SUBlockCharterAppendixType type;
    private String fareBasis;
    private String itinerary;

    public SUBlockCharterAppendix() {
        super();
    }

    public SUBlockCharterAppendix(String uid) {
        super(uid);
    }

    public SUBlockCharterAppendixType getType() {
        return type;
    }

    public void setType(SUBlockCharterAppendixType value) {
        type = value;
    }

    public String getFareBasis() {
        return fareBasis;
    }

    public void setFareBasis(String value) {
        fareBasis = value;
    }

    public String getItinerary() {
        return itinerary;
    }

    public void setItinerary(String value) {
        itinerary = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "type", type);
        XHelper.writeObject(elm, "fareBasis", fareBasis);
        XHelper.writeObject(elm, "itinerary", itinerary);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        type = XHelper.readObject(elm, "type");
        fareBasis = XHelper.readObject(elm, "fareBasis");
        itinerary = XHelper.readObject(elm, "itinerary");
    }
}
