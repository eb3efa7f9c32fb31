package com.evtavan.xtrip.common.gds.sirena2000.mtd.model;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.xml.XHelper;

import org.w3c.dom.Element;

/**
 * A special service (its code and text) added to a booking made under MTD fare settings, for all
 * passengers and segments or only the first of each. The text may hold the placeholders of the
 * MTD parameters (${mtdNumber}, ${passengerStatusRus}, ${passengerStatusEng}, ${tripGoal}).
 */
public class SirenaMtdFareSettingsSsr extends BaseIdentity {

    private static final long serialVersionUID = 2941387718502693216L;

    /**
     * code and text are written and read by element name.
     */
    private String code;
    private String text;
    /**
     * false means only the first passenger gets the service. allSegments works the same way for
     * segments.
     */
    private boolean allPassengers;
    private boolean allSegments;

    public String getCode() {
        return code;
    }

    public void setCode(String value) {
        code = value;
    }

    public String getText() {
        return text;
    }

    public void setText(String value) {
        text = value;
    }

    public boolean isAllPassengers() {
        return allPassengers;
    }

    public void setAllPassengers(boolean value) {
        allPassengers = value;
    }

    public boolean isAllSegments() {
        return allSegments;
    }

    public void setAllSegments(boolean value) {
        allSegments = value;
    }

    /**
     * There is no copyFrom here. Only toXML and fromXML carry the four fields.
     */
    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeString(elm, "code", code);
        XHelper.writeString(elm, "text", text);
        XHelper.writeBoolean(elm, "allPassengers", allPassengers);
        XHelper.writeBoolean(elm, "allSegments", allSegments);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        code = XHelper.readString(elm, "code");
        text = XHelper.readString(elm, "text");
        // Missing flags read as false, i.e. first passenger and first segment only.
        allPassengers = XHelper.readBoolean(elm, "allPassengers", false);
        allSegments = XHelper.readBoolean(elm, "allSegments", false);
    }
}
