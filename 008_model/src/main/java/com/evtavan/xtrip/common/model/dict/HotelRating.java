/*
 * Extends the base dictionary entry with an organization and a rate. Its XML adds those two
 * strings to the base fields, and toReference returns a HotelRatingReference carrying the same
 * code.
 */
package com.evtavan.xtrip.common.model.dict;

import com.evtavan.xtrip.common.xml.XHelper;

import org.w3c.dom.Element;

/**
 * Dictionary of hotel ratings: a rate that a rating organization gives; its code joins the two.
 */
public class HotelRating extends BaseDictionary {

    private static final long serialVersionUID = -2284014395637112870L;

    private String organization;
    private String rate;

    public String getOrganization() {
        return organization;
    }

    public void setOrganization(String value) {
        organization = value;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String value) {
        rate = value;
    }

    @Override
    public HotelRatingReference toReference() {
        return new HotelRatingReference(getCode());
    }

    @Override
    public void toXML(Element elm) throws Exception {
        // The base fields are written before the two added strings, and fromXML mirrors this by
        // reading the base fields first, then organization and rate under the same names.
        super.toXML(elm);
        XHelper.writeString(elm, "organization", organization);
        XHelper.writeString(elm, "rate", rate);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        organization = XHelper.readString(elm, "organization");
        rate = XHelper.readString(elm, "rate");
    }
}
