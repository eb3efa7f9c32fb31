package com.evtavan.xtrip.server.model.synchronization.sabreprofiles;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.xml.XHelper;

import org.w3c.dom.Element;

/**
 * UDID remark sent to a Sabre profile; PNR builder settings refer to it by its uid.
 */
public class UdidRemark extends BaseIdentity {

    /**
     * Fixed so that serialized remarks stay readable as the class changes.
     */
    private static final long serialVersionUID = -4171920475303312512L;

    private String value;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        // The identity fields are written first. fromXML reads in the same order.
        super.toXML(elm);
        XHelper.writeString(elm, "value", value);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        value = XHelper.readString(elm, "value");
    }
}
