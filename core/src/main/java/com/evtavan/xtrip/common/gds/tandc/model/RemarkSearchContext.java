package com.evtavan.xtrip.common.gds.tandc.model;

import java.util.Date;

import org.w3c.dom.Element;

import com.evtavan.xtrip.common.util.XSerializable;
import com.evtavan.xtrip.common.xml.XHelper;

/**
 * What the TandC NDC service needs to find the rules of a fare (FareRulesRQ): the airline, the
 * points and date of the flight, the fare basis and the offer it was found in. Kept as XML in the
 * remarks search context of a fare or segment.
 */
public class RemarkSearchContext implements XSerializable {

    private String airline;
    private Date dateBegin;
    private String fareBasis;
    private String locationBegin;
    private String locationEnd;
    private String offerId;

    public String getAirline() {
        return airline;
    }

    public void setAirline(String value) {
        airline = value;
    }

    public Date getDateBegin() {
        return dateBegin;
    }

    public void setDateBegin(Date value) {
        dateBegin = value;
    }

    public String getFareBasis() {
        return fareBasis;
    }

    public void setFareBasis(String value) {
        fareBasis = value;
    }

    public String getLocationBegin() {
        return locationBegin;
    }

    public void setLocationBegin(String value) {
        locationBegin = value;
    }

    public String getLocationEnd() {
        return locationEnd;
    }

    public void setLocationEnd(String value) {
        locationEnd = value;
    }

    public String getOfferId() {
        return offerId;
    }

    public void setOfferId(String value) {
        offerId = value;
    }

    /**
     * Implements XSerializable directly, so there is no base to write first: these six elements
     * are the whole form.
     */
    @Override
    public void toXML(Element elm) throws Exception {
        XHelper.writeString(elm, "airline", airline);
        // dateBegin goes through writeDate and readDate as a pair; changing one alone breaks
        // reading.
        XHelper.writeDate(elm, "dateBegin", dateBegin);
        XHelper.writeString(elm, "fareBasis", fareBasis);
        XHelper.writeString(elm, "locationBegin", locationBegin);
        XHelper.writeString(elm, "locationEnd", locationEnd);
        XHelper.writeString(elm, "offerId", offerId);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        // These contexts are kept as XML in remarks, so each element name here must equal the one
        // toXML writes and must stay fixed. A renamed element leaves stored contexts without that
        // field.
        airline = XHelper.readString(elm, "airline");
        dateBegin = XHelper.readDate(elm, "dateBegin");
        fareBasis = XHelper.readString(elm, "fareBasis");
        locationBegin = XHelper.readString(elm, "locationBegin");
        locationEnd = XHelper.readString(elm, "locationEnd");
        offerId = XHelper.readString(elm, "offerId");
    }
}
