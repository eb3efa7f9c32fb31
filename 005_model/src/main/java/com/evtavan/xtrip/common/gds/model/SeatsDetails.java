package com.evtavan.xtrip.common.gds.model;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.xml.XHelper;

import org.w3c.dom.Element;

/**
 * Seats available in a booking class of a segment.
 */
public class SeatsDetails extends BaseIdentity {

    private static final long serialVersionUID = 321486762822269856L;

    private Integer availableCount;

    public Integer getAvailableCount() {
        return availableCount;
    }

    public void setAvailableCount(Integer value) {
        availableCount = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "availableCount", availableCount);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        availableCount = XHelper.readObject(elm, "availableCount");
    }
}
