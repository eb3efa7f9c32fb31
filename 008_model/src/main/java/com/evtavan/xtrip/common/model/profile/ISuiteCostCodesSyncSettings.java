/*
 * Holds one named setting that travels through XML together with the identity data kept by
 * BaseIdentity. toXML and fromXML each run the superclass step first and then write or read the
 * "field" entry on the same element, so the two must be kept in step.
 */
package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.xml.XHelper;

import org.w3c.dom.Element;

/**
 * A cost code field of Sabre profiles that is synchronized with iSuite.
 */
public class ISuiteCostCodesSyncSettings extends BaseIdentity {

    private static final long serialVersionUID = 323759233325700487L;

    private String field;

    public ISuiteCostCodesSyncSettings() {
        super();
    }

    public ISuiteCostCodesSyncSettings(String uid) {
        super(uid);
    }

    public String getField() {
        return field;
    }

    public void setField(String value) {
        field = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeString(elm, "field", field);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        // Reads back the exact key written in toXML; renaming the key on only one side breaks the
        // round trip and leaves field null after reading.
        field = XHelper.readString(elm, "field");
    }
}
