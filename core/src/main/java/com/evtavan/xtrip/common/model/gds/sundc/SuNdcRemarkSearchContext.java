package com.evtavan.xtrip.common.model.gds.sundc;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.xml.XHelper;

import org.w3c.dom.Element;

/**
 * What a fare info or a segment of an NDC flight needs to find its fare rules again: the
 * passenger type code and the index of the segment in the flight. It is kept as the XML text of the
 * remarks search context.
 */
public class SuNdcRemarkSearchContext extends BaseIdentity {

    private static final long serialVersionUID = -2381994310570385473L;

    private String ptc;
    private int segmentIndex;

    public String getPtc() {
        return ptc;
    }

    public void setPtc(String value) {
        ptc = value;
    }

    public int getSegmentIndex() {
        return segmentIndex;
    }

    public void setSegmentIndex(int value) {
        segmentIndex = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeString(elm, "ptc", ptc);
        // segmentIndex is written as an int; fromXML reads it back under the same name.
        XHelper.writeInt(elm, "segmentIndex", segmentIndex);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        ptc = XHelper.readString(elm, "ptc");
        // A missing segmentIndex reads as 0, the same as a context whose index was never set.
        segmentIndex = XHelper.readInt(elm, "segmentIndex", 0);
    }
}
