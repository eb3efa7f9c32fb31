/*
 * Holds one SSR remark line of an itinerary; all five values are read as strings from paths on the
 * SSR element passed in by CorteosRestItinerary.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.rest.model.order.avia;

import com.evtavan.xtrip.server.gds.corteos.ibus.order.model.CorteosModelHelper;

import org.w3c.dom.Element;

public class CorteosRestSsr {
    private String airlineCode;
    /**
     * Kept as text with no numeric conversion, like every other field here.
     */
    private String lineNumber;
    private String remarkState;
    private String remarkType;
    private String remarkText;

    public String getAirlineCode() {
        return airlineCode;
    }

    public String getLineNumber() {
        return lineNumber;
    }

    public String getRemarkState() {
        return remarkState;
    }

    public String getRemarkType() {
        return remarkType;
    }

    public String getRemarkText() {
        return remarkText;
    }

    /**
     * Overwrites all five fields on each call and reads no child lists.
     */
    void fromXML(Element elm) throws Exception {
        airlineCode = CorteosModelHelper.readString(elm, "@AirlineCode");
        lineNumber = CorteosModelHelper.readString(elm, "@LineNumber");
        remarkState = CorteosModelHelper.readString(elm, "@RemarkState");
        remarkType = CorteosModelHelper.readString(elm, "@RemarkType");
        remarkText = CorteosModelHelper.readString(elm, "@RemarkText");
    }
}
