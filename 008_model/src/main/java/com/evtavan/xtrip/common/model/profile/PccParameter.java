/*
 * Stores one named setting of a PCC as a PccParameterName paired with a free-text value. It writes
 * both to an XML element after the base identity fields, and reads them back from that element
 * under the same names.
 */
package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.xml.XHelper;

import org.w3c.dom.Element;

/**
 * Named setting of a PCC (its time zone, its queues, its printers...).
 */
public class PccParameter extends BaseIdentity {

    private static final long serialVersionUID = -7707284467410914006L;

    private PccParameterName name;
    private String value;

    public PccParameterName getName() {
        return name;
    }

    public void setName(PccParameterName value) {
        name = value;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeEnum(elm, "name", name);
        XHelper.writeString(elm, "value", value);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        // The enum class is passed so the stored name can be turned back into a PccParameterName
        // constant. The value stays plain text for every name, and nothing here converts it.
        name = XHelper.readEnum(elm, "name", PccParameterName.class);
        value = XHelper.readString(elm, "value");
    }
}
