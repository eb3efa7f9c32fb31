/*
 * A scheduled flight as a GDS reports it: the GDS name and an ordered list of segments. Both are
 * saved to and loaded from XML after the BaseIdentity part.
 */
package com.evtavan.xtrip.common.gds.model;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;

/**
 * Flight of the schedule: its segments as the GDS gives them.
 */
public class ScheduleFlight extends BaseIdentity {

    private static final long serialVersionUID = 101956019446633212L;

    private GdsName gds;
    /**
     * Final and created with the flight, with no setter, so callers edit the segments through the
     * list that getSegments returns.
     */
    private final List<ScheduleFlightSegment> segments = new ArrayList<>();

    public GdsName getGds() {
        return gds;
    }

    public void setGds(GdsName value) {
        gds = value;
    }

    public List<ScheduleFlightSegment> getSegments() {
        return segments;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "gds", gds);
        XHelper.writeCollection(elm, "segments", segments);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        gds = XHelper.readObject(elm, "gds");
        // Clearing before addAll makes loading into a reused object replace its segments instead
        // of appending to them.
        segments.clear();
        segments.addAll(XHelper.<ScheduleFlightSegment>readCollection(elm, "segments"));
    }
}
