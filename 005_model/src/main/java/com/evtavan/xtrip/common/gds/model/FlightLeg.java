/*
 * Groups the segments flown from one stopover to the next under a single carrier reference, and
 * moves both to and from XML.
 */
package com.evtavan.xtrip.common.gds.model;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;

/**
 * Leg of a flight: the segments from one stopover point to the next, and the carrier of the leg.
 */
public class FlightLeg extends BaseIdentity {

    private static final long serialVersionUID = 1040634263067599719L;

    private DictionaryReference<Airline> carrier;
    /**
     * Segments stay in the order they are added or read; the list is final and exposed live, so it
     * is filled through getSegments().
     */
    private final List<FlightSegment> segments = new ArrayList<>();

    public DictionaryReference<Airline> getCarrier() {
        return carrier;
    }

    public void setCarrier(DictionaryReference<Airline> value) {
        carrier = value;
    }

    public List<FlightSegment> getSegments() {
        return segments;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "carrier", carrier);
        XHelper.writeCollection(elm, "segments", segments);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        carrier = XHelper.readObject(elm, "carrier");
        // Cleared first, so a read into a reused leg replaces its segments rather than appending
        // to them.
        segments.clear();
        segments.addAll(XHelper.<FlightSegment>readCollection(elm, "segments"));
    }
}
