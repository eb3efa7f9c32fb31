/*
 * Holds the template of a remark as an identity value and carries it through XML. toXML and
 * fromXML each run the base class step first, then write or read the single template entry.
 */
package com.evtavan.xtrip.common.model.rules.standard;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.xml.XHelper;

import org.w3c.dom.Element;

/**
 * The value of a rule's result that writes a remark into Sabre PNRs: the remark's template.
 */
public class SabreRemarkResult extends BaseIdentity {

    private static final long serialVersionUID = -5204186093358290115L;

    private String template;

    public String getTemplate() {
        return template;
    }

    public void setTemplate(String value) {
        template = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        // The template is written under the name template, the same name fromXML reads, so both
        // sides must change together.
        XHelper.writeString(elm, "template", template);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        template = XHelper.readString(elm, "template");
    }
}
