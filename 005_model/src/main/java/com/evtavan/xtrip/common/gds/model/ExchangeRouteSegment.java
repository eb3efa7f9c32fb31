/*
 * Extends RouteSegment with a changed flag and a list of integer segment numbers, writing and
 * reading both after the RouteSegment fields.
 */
package com.evtavan.xtrip.common.gds.model;

import com.evtavan.xtrip.common.xml.XHelper;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;

/**
 * Segment of the route of an exchange: the segments of the reservation it replaces and whether it changes.
 */
public class ExchangeRouteSegment extends RouteSegment {

    private static final long serialVersionUID = 938024570625540382L;

    /**
     * A primitive, so false unless set. readBoolean in fromXML also receives false as its extra
     * argument.
     */
    private boolean changed;
    /**
     * A final list returned live. fromXML clears it before adding the numbers it reads, so
     * repeated reads do not pile up duplicates. Example: numbers [1, 2] read twice still leave [1,
     * 2].
     */
    private final List<Integer> segmentNumbers = new ArrayList<>();

    public boolean isChanged() {
        return changed;
    }

    public void setChanged(boolean value) {
        changed = value;
    }

    public List<Integer> getSegmentNumbers() {
        return segmentNumbers;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeBoolean(elm, "changed", changed);
        XHelper.writeCollection(elm, "segmentNumbers", segmentNumbers);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        changed = XHelper.readBoolean(elm, "changed", false);
        segmentNumbers.clear();
        segmentNumbers.addAll(XHelper.<Integer>readCollection(elm, "segmentNumbers"));
    }
}
