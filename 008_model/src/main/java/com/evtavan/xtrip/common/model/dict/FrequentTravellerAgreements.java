/*
 * Dictionary element pairing an owning and a receiving airline reference with two flags, written
 * to and read from XML after the common dictionary fields.
 */
package com.evtavan.xtrip.common.model.dict;

import com.evtavan.xtrip.common.xml.XHelper;

import org.w3c.dom.Element;

/**
 * Dictionary of frequent traveller agreements: the receiving carrier credits the flights of the
 * owning carrier (of all carriers, with allCarriers) to its cards; segmentSpecificAllowed where
 * the agreement is given per segment.
 */
public class FrequentTravellerAgreements extends BaseDictionary {

    private static final long serialVersionUID = 4484377906414906327L;

    public enum Property {
        /**
         * Names only the two carrier references; the flags have no entry.
         */
        owningCarrier, receivingCarrier
    }

    /**
     * Declared as DictionaryReference<Airline>, so any reference subclass for that dictionary
     * fits; either may be null.
     */
    private DictionaryReference<Airline> owningCarrier;
    private DictionaryReference<Airline> receivingCarrier;
    private boolean allCarriers;
    private boolean segmentSpecificAllowed;

    public DictionaryReference<Airline> getOwningCarrier() {
        return owningCarrier;
    }

    public void setOwningCarrier(DictionaryReference<Airline> value) {
        owningCarrier = value;
    }

    public DictionaryReference<Airline> getReceivingCarrier() {
        return receivingCarrier;
    }

    public void setReceivingCarrier(DictionaryReference<Airline> value) {
        receivingCarrier = value;
    }

    public boolean isAllCarriers() {
        return allCarriers;
    }

    public void setAllCarriers(boolean value) {
        allCarriers = value;
    }

    public boolean isSegmentSpecificAllowed() {
        return segmentSpecificAllowed;
    }

    public void setSegmentSpecificAllowed(boolean value) {
        segmentSpecificAllowed = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        // super.toXML first writes the common dictionary fields, so the keys here sit beside them
        // in the same element.
        super.toXML(elm);
        XHelper.writeObject(elm, "owningCarrier", owningCarrier);
        XHelper.writeObject(elm, "receivingCarrier", receivingCarrier);
        XHelper.writeBoolean(elm, "allCarriers", allCarriers);
        XHelper.writeBoolean(elm, "segmentSpecificAllowed", segmentSpecificAllowed);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        // Fields are read in the order toXML writes them, after the common part.
        owningCarrier = XHelper.readObject(elm, "owningCarrier");
        receivingCarrier = XHelper.readObject(elm, "receivingCarrier");
        allCarriers = XHelper.readBoolean(elm, "allCarriers");
        segmentSpecificAllowed = XHelper.readBoolean(elm, "segmentSpecificAllowed");
    }
}
