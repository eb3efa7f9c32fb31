/*
 * Describes one fare of a flight for one passenger type: a fare code, the base amount as Money, an
 * equivalent amount as a bare BigDecimal, an optional link to a segment tariff, and free-form
 * named values. toXML writes the base fields and then each member under its own element name.
 * fromXML reads the same names back, so the two name lists must stay in step.
 */
package com.evtavan.xtrip.common.gds.model;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.booking.PassengerType;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.system.Money;
import com.evtavan.xtrip.common.model.system.NamedValue;
import com.evtavan.xtrip.common.xml.XHelper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;

/**
 * Fare of a flight for one passenger type: base amount in the fare's currency and its equivalent.
 */
public class FlightFare extends BaseEntity {

    private static final long serialVersionUID = 57871574202158730L;

    private String code;
    /**
     * Reference to the passenger type this fare applies to, stored as the reference itself rather
     * than a resolved entry.
     */
    private DictionaryReference<PassengerType> passengerType;
    private Money baseAmount;
    /**
     * Plain number with no currency of its own, unlike baseAmount; this object keeps no currency
     * for it.
     */
    private BigDecimal equivalentAmount;
    private FlightSegmentTariff segmentTariff;
    /**
     * Final, and the getter hands out the live list; there is no setter, so properties are added
     * through getCustomProperties().
     */
    private final List<NamedValue> customProperties = new ArrayList<>();

    public String getCode() {
        return code;
    }

    public void setCode(String value) {
        code = value;
    }

    public DictionaryReference<PassengerType> getPassengerType() {
        return passengerType;
    }

    public void setPassengerType(DictionaryReference<PassengerType> value) {
        passengerType = value;
    }

    public Money getBaseAmount() {
        return baseAmount;
    }

    public void setBaseAmount(Money value) {
        baseAmount = value;
    }

    public BigDecimal getEquivalentAmount() {
        return equivalentAmount;
    }

    public void setEquivalentAmount(BigDecimal value) {
        equivalentAmount = value;
    }

    public FlightSegmentTariff getSegmentTariff() {
        return segmentTariff;
    }

    public void setSegmentTariff(FlightSegmentTariff value) {
        segmentTariff = value;
    }

    public List<NamedValue> getCustomProperties() {
        return customProperties;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        // Every scalar member is written with writeObject whatever its type, so a null member goes
        // through the same call as a set one.
        XHelper.writeObject(elm, "code", code);
        XHelper.writeObject(elm, "passengerType", passengerType);
        XHelper.writeObject(elm, "baseAmount", baseAmount);
        XHelper.writeObject(elm, "equivalentAmount", equivalentAmount);
        XHelper.writeObject(elm, "segmentTariff", segmentTariff);
        XHelper.writeCollection(elm, "customProperties", customProperties);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        code = XHelper.readObject(elm, "code");
        passengerType = XHelper.readObject(elm, "passengerType");
        baseAmount = XHelper.readObject(elm, "baseAmount");
        equivalentAmount = XHelper.readObject(elm, "equivalentAmount");
        segmentTariff = XHelper.readObject(elm, "segmentTariff");
        // Cleared before the read, so calling fromXML on a reused fare replaces the properties
        // instead of adding to them.
        customProperties.clear();
        customProperties.addAll(XHelper.<NamedValue>readCollection(elm, "customProperties"));
    }
}
