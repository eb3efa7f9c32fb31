/*
 * Holds the start and end points of one route segment as dictionary references, and writes them to
 * and reads them from XML under begin and end, after the base identity's elements; toXML and
 * fromXML must use the same two names.
 */
package com.evtavan.xtrip.common.gds.stat;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.GeoLocation;
import com.evtavan.xtrip.common.xml.XHelper;

import org.w3c.dom.Element;

/**
 * Segment of the route of a GDS operation kept in its statistics entry.
 */
public class RouteItem extends BaseIdentity {

    private static final long serialVersionUID = 1023096278059185654L;

    private DictionaryReference<GeoLocation> begin;
    private DictionaryReference<GeoLocation> end;

    public DictionaryReference<GeoLocation> getBegin() {
        return begin;
    }

    public void setBegin(DictionaryReference<GeoLocation> value) {
        begin = value;
    }

    public DictionaryReference<GeoLocation> getEnd() {
        return end;
    }

    public void setEnd(DictionaryReference<GeoLocation> value) {
        end = value;
    }

    /**
     * The base class's elements come first, in the same order fromXML reads them back.
     */
    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "begin", begin);
        XHelper.writeObject(elm, "end", end);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        begin = XHelper.readObject(elm, "begin");
        end = XHelper.readObject(elm, "end");
    }
}
