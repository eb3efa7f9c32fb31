/*
 * Groups an ordered list of Segment objects under a BaseIdentity and stores it in XML under the
 * single key "segments". The list is final and returned live, so it is filled through getSegments.
 */
package com.evtavan.xtrip.common.model.booking.air;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.xml.XHelper;
import java.util.ArrayList;
import java.util.List;
import org.w3c.dom.Element;

public class SegmentTariff extends BaseIdentity {

    private static final long serialVersionUID = -365534005329789207L;
    private final List<Segment> segments = new ArrayList<>();


    public List<Segment> getSegments() {
        return segments;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "segments", segments);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        // Clearing first means a repeated fromXML replaces the earlier segments instead of
        // appending to them, and a null read leaves the list empty.
        segments.clear();
        List<Segment> segmentsValue = XHelper.readObject(elm, "segments");
        if (segmentsValue != null)
            segments.addAll(segmentsValue);
    }
}
