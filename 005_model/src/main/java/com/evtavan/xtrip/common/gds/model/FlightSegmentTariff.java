/*
 * Holds one tariff's GDS name, its list of FlightSegment objects and a list of NamedValue custom
 * properties, and moves all three to and from a DOM Element through XHelper under the keys "gds",
 * "segments" and "customProperties". The two lists are final and have no setters, so callers fill
 * them through the getters, and fromXML replaces their contents rather than the lists themselves.
 */
package com.evtavan.xtrip.common.gds.model;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.system.NamedValue;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;

/**
 * Segments of a flight sold under one tariff, with the fare information of each passenger type.
 */
public class FlightSegmentTariff extends BaseEntity {

    private static final long serialVersionUID = 131500561944777238L;

    private GdsName gds;
    /**
     * The getter hands out this live list, so adding to or removing from the returned list changes
     * the tariff itself.
     */
    private final List<FlightSegment> segments = new ArrayList<>();
    private final List<NamedValue> customProperties = new ArrayList<>();

    public GdsName getGds() {
        return gds;
    }

    public void setGds(GdsName value) {
        gds = value;
    }

    public List<FlightSegment> getSegments() {
        return segments;
    }

    public List<NamedValue> getCustomProperties() {
        return customProperties;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        // The base fields go first, so fromXML must likewise call super before reading this
        // class's keys.
        super.toXML(elm);
        XHelper.writeObject(elm, "gds", gds);
        XHelper.writeCollection(elm, "segments", segments);
        XHelper.writeCollection(elm, "customProperties", customProperties);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        gds = XHelper.readObject(elm, "gds");
        // Clearing first makes a read replace the list: an object already holding 2 segments that
        // reads 3 ends with 3, not 5.
        segments.clear();
        segments.addAll(XHelper.<FlightSegment>readCollection(elm, "segments"));
        customProperties.clear();
        customProperties.addAll(XHelper.<NamedValue>readCollection(elm, "customProperties"));
    }
}
