/*
 * Holds the numbering settings for shipments as a BaseIdentity part: the period and serial kind of
 * a consecutive number, two text patterns, and a flag that limits creation to after the shipment
 * date. toXML writes the base part and then each value with a type-specific XHelper writer.
 * fromXML reads the same element names back with the matching readers, in the same order.
 */
package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.system.ConsecutiveNumberPeriod;
import com.evtavan.xtrip.common.model.system.ConsecutiveNumberSerial;
import com.evtavan.xtrip.common.xml.XHelper;

import org.w3c.dom.Element;

/**
 * ShipmentProperties
 */
public class ShipmentProperties extends BaseIdentity {

    private static final long serialVersionUID = -728004603233819817L;

    private ConsecutiveNumberPeriod numberPeriod;
    private ConsecutiveNumberSerial numberSerial;
    private boolean createAfterShipmentDateOnly;
    private String numberPattern;
    private String numberPatternCorrection;

    public ShipmentProperties() {
        super();
    }

    public ShipmentProperties(String uid) {
        super(uid);
    }

    public boolean isCreateAfterShipmentDateOnly() {
        return createAfterShipmentDateOnly;
    }

    public void setCreateAfterShipmentDateOnly(boolean value) {
        createAfterShipmentDateOnly = value;
    }

    public String getNumberPattern() {
        return numberPattern;
    }

    public void setNumberPattern(String value) {
        numberPattern = value;
    }

    public String getNumberPatternCorrection() {
        return numberPatternCorrection;
    }

    public void setNumberPatternCorrection(String value) {
        numberPatternCorrection = value;
    }

    public ConsecutiveNumberPeriod getNumberPeriod() {
        return numberPeriod;
    }

    public void setNumberPeriod(ConsecutiveNumberPeriod value) {
        numberPeriod = value;
    }

    public ConsecutiveNumberSerial getNumberSerial() {
        return numberSerial;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        // Enums are written with writeEnum and read back with readEnum plus the enum class, so
        // these element names must match the ones used in fromXML.
        XHelper.writeEnum(elm, "numberPeriod", numberPeriod);
        XHelper.writeEnum(elm, "numberSerial", numberSerial);
        XHelper.writeBoolean(elm, "createAfterShipmentDateOnly", createAfterShipmentDateOnly);
        XHelper.writeString(elm, "numberPattern", numberPattern);
        XHelper.writeString(elm, "numberPatternCorrection", numberPatternCorrection);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        numberPeriod = XHelper.readEnum(elm, "numberPeriod", ConsecutiveNumberPeriod.class);
        numberSerial = XHelper.readEnum(elm, "numberSerial", ConsecutiveNumberSerial.class);
        // Passes false as the default, which matches the field's initial value on a new object.
        createAfterShipmentDateOnly = XHelper.readBoolean(elm, "createAfterShipmentDateOnly", false);
        // The patterns are kept as plain strings; nothing in this class parses or checks them.
        numberPattern = XHelper.readString(elm, "numberPattern");
        numberPatternCorrection = XHelper.readString(elm, "numberPatternCorrection");
    }
}
