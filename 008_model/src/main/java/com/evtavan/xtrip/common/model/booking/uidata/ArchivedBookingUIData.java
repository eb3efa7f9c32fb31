package com.evtavan.xtrip.common.model.booking.uidata;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.xml.XHelper;
import org.w3c.dom.Element;

public class ArchivedBookingUIData extends BaseIdentity {

    private static final long serialVersionUID = -568824186090445785L;
    private String subagency;


    public String getSubagency() {
        return subagency;
    }

    public void setSubagency(String value) {
        subagency = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "subagency", subagency);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        subagency = XHelper.readObject(elm, "subagency");
    }
}
