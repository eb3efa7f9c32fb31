/*
 * Carries seven strings that identify a Farelogix fare for a fare rules request, and turns them
 * into and out of XML. toXML and fromXML call the base identity first, then write and read the
 * seven elements under the same names, so a new field must be added to both under one name. All
 * fields are plain String values with no checks, and null stays allowed for each.
 */
package com.evtavan.xtrip.common.gds.farelogix.model;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.xml.XHelper;

import org.w3c.dom.Element;

/**
 * What a fare info of a Farelogix flight or a segment of its reservation needs to ask its fare
 * rules: the key of the segment, the fare basis and price class, the fare's key, type and source. It
 * is kept as the XML text of the fare info's remarks search context.
 */
public class FarelogixRemarksSearchContext extends BaseIdentity {

    /**
     * Fixed serial version; changing it breaks reading back instances serialized under the earlier
     * value.
     */
    private static final long serialVersionUID = 6802337761591154925L;

    private String segmentKey;
    private String fareBasis;
    private String priceClassCode;
    private String priceClassName;
    private String fareRefKey;
    private String fareType;
    private String source;

    public String getSegmentKey() {
        return segmentKey;
    }

    public void setSegmentKey(String value) {
        segmentKey = value;
    }

    public String getFareBasis() {
        return fareBasis;
    }

    public void setFareBasis(String value) {
        fareBasis = value;
    }

    public String getPriceClassCode() {
        return priceClassCode;
    }

    public void setPriceClassCode(String value) {
        priceClassCode = value;
    }

    public String getPriceClassName() {
        return priceClassName;
    }

    public void setPriceClassName(String value) {
        priceClassName = value;
    }

    public String getFareRefKey() {
        return fareRefKey;
    }

    public void setFareRefKey(String value) {
        fareRefKey = value;
    }

    public String getFareType() {
        return fareType;
    }

    public void setFareType(String value) {
        fareType = value;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String value) {
        source = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        // Every field is a String written with writeString, so a null field is handed to the
        // helper as null.
        super.toXML(elm);
        XHelper.writeString(elm, "segmentKey", segmentKey);
        XHelper.writeString(elm, "fareBasis", fareBasis);
        XHelper.writeString(elm, "priceClassCode", priceClassCode);
        XHelper.writeString(elm, "priceClassName", priceClassName);
        XHelper.writeString(elm, "fareRefKey", fareRefKey);
        XHelper.writeString(elm, "fareType", fareType);
        XHelper.writeString(elm, "source", source);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        // Reads the same seven names toXML writes; an element renamed on one side only would not
        // be found here, and its field would not get its saved value.
        super.fromXML(elm);
        segmentKey = XHelper.readString(elm, "segmentKey");
        fareBasis = XHelper.readString(elm, "fareBasis");
        priceClassCode = XHelper.readString(elm, "priceClassCode");
        priceClassName = XHelper.readString(elm, "priceClassName");
        fareRefKey = XHelper.readString(elm, "fareRefKey");
        fareType = XHelper.readString(elm, "fareType");
        source = XHelper.readString(elm, "source");
    }
}
