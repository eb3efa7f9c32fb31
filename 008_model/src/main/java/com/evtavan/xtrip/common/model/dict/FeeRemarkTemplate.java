/*
 * Dictionary element that adds a template text to the common dictionary fields and gives a
 * FeeRemarkTemplateReference for its code.
 */
package com.evtavan.xtrip.common.model.dict;

import com.evtavan.xtrip.common.xml.XHelper;

import org.w3c.dom.Element;

/**
 * Dictionary of the templates of fee remarks.
 */
public class FeeRemarkTemplate extends BaseDictionary {

    private static final long serialVersionUID = -1739318452091667053L;

    private String template;

    public String getTemplate() {
        return template;
    }

    public void setTemplate(String value) {
        template = value;
    }

    @Override
    public FeeRemarkTemplateReference toReference() {
        return new FeeRemarkTemplateReference(getCode());
    }

    @Override
    public void toXML(Element elm) throws Exception {
        // The common fields are written first, and fromXML reads them in the same order before the
        // template.
        super.toXML(elm);
        XHelper.writeString(elm, "template", template);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        template = XHelper.readString(elm, "template");
    }
}
