/*
 * Reason code entry that adds a ReasonCodeType to the base dictionary fields and writes it to and
 * reads it back from XML.
 */
package com.evtavan.xtrip.common.model.dict;

import com.evtavan.xtrip.common.model.profile.ReasonCodeType;
import com.evtavan.xtrip.common.xml.XHelper;
import org.w3c.dom.Element;
/**
 * Dictionary of common reason codes.
 */
public class CommonReasonCode extends BaseDictionary {

    private static final long serialVersionUID = 3121337088691626061L;

    private ReasonCodeType type;

    public ReasonCodeType getType() {
        return type;
    }

    public void setType(ReasonCodeType value) {
        type = value;
    }

    /**
     * The type is written by enum name and read back with ReasonCodeType.class, so renaming a
     * constant breaks reading stored data.
     */
    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeEnum(elm, "type", type);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        type = XHelper.readEnum(elm, "type", ReasonCodeType.class);
    }
}
