/*
 * Carries a prefix and an optional result cap for an airline lookup, and writes them to and reads
 * them from an XML element after the inherited fields.
 */
package com.evtavan.xtrip.common.gds.model;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.xml.XHelper;

import org.w3c.dom.Element;

/**
 * Request of the airlines whose names or codes begin with a pattern.
 */
public class GetAirlinesRequest extends BaseIdentity {

    private static final long serialVersionUID = 1114338423933934502L;

    private String pattern;
    /**
     * Boxed Integer, so the cap can be left null instead of defaulting to 0.
     */
    private Integer limit;

    public String getPattern() {
        return pattern;
    }

    public void setPattern(String value) {
        pattern = value;
    }

    public Integer getLimit() {
        return limit;
    }

    public void setLimit(Integer value) {
        limit = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        // These keys must match those read in fromXML, or the value is lost on a round trip.
        XHelper.writeObject(elm, "pattern", pattern);
        XHelper.writeObject(elm, "limit", limit);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        pattern = XHelper.readObject(elm, "pattern");
        limit = XHelper.readObject(elm, "limit");
    }
}
