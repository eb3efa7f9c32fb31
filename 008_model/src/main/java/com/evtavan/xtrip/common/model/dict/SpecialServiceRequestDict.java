/*
 * Special service request entry that adds one category enum to the base dictionary fields. The
 * category is saved to XML and restored after the base fields.
 */
package com.evtavan.xtrip.common.model.dict;

import com.evtavan.xtrip.common.xml.XHelper;
import org.w3c.dom.Element;
/**
 * Dictionary of special service requests.
 */
public class SpecialServiceRequestDict extends BaseDictionary {

    private static final long serialVersionUID = 14298423160127L;

    /**
     * Starts as null; the enum declares MEALS as its only value.
     */
    private SpecialServiceRequestCategory category;

    public SpecialServiceRequestCategory getCategory() {
        return category;
    }

    public void setCategory(SpecialServiceRequestCategory value) {
        category = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeEnum(elm, "category", category);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        category = XHelper.readEnum(elm, "category", SpecialServiceRequestCategory.class);
    }
}
