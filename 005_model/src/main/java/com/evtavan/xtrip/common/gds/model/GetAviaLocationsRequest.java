/*
 * Carries a prefix, an optional result cap and a set of strings to skip for an airport and city
 * lookup. All three are copied to and from an XML element after the inherited fields.
 */
package com.evtavan.xtrip.common.gds.model;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.LinkedHashSet;
import java.util.Set;

import org.w3c.dom.Element;

/**
 * Request of the airports and cities whose names or codes begin with a pattern.
 */
public class GetAviaLocationsRequest extends BaseIdentity {

    private static final long serialVersionUID = 626775000323928590L;

    private String pattern;
    private Integer limit;
    /**
     * Final and without a setter, so callers fill the live set returned by getSkipped.
     * LinkedHashSet drops duplicate strings and keeps insertion order in the XML.
     */
    private final Set<String> skipped = new LinkedHashSet<>();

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

    public Set<String> getSkipped() {
        return skipped;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "pattern", pattern);
        XHelper.writeObject(elm, "limit", limit);
        XHelper.writeCollection(elm, "skipped", skipped);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        pattern = XHelper.readObject(elm, "pattern");
        limit = XHelper.readObject(elm, "limit");
        // Cleared first, so reading into a reused object replaces the skipped entries instead of
        // adding to them.
        skipped.clear();
        skipped.addAll(XHelper.<String>readCollection(elm, "skipped"));
    }
}
