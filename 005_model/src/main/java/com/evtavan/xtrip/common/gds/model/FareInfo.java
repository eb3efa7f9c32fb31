/*
 * Holds the fare for one passenger type. It has a passenger type reference, a fare basis, a nested
 * FareDetails and penalties, plus luggage in two forms, LuggageInfo and ExtendedLuggageInfo. It
 * also has a remarks search context string and a list of named custom properties. toXML writes the
 * single-valued fields with writeObject and the list with writeCollection, all after the
 * BaseEntity fields, and fromXML reads the same keys in the same order.
 */
package com.evtavan.xtrip.common.gds.model;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.booking.PassengerType;
import com.evtavan.xtrip.common.model.booking.air.LuggageInfo;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.gds.ExtendedLuggageInfo;
import com.evtavan.xtrip.common.model.gds.PenaltiesInfo;
import com.evtavan.xtrip.common.model.system.NamedValue;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;

/**
 * Fare of a flight segment for one passenger type: fare basis, luggage, penalties and fare details.
 */
public class FareInfo extends BaseEntity {

    private static final long serialVersionUID = 578925031177334291L;

    private DictionaryReference<PassengerType> passengerType;
    private String fareBasis;
    /**
     * The nested FareDetails is passed whole to writeObject and readObject under one key, so its
     * inner layout is not set in this class.
     */
    private FareDetails fareDetails;
    private PenaltiesInfo penaltiesInfo;
    /**
     * Two luggage fields of different types sit side by side: luggageInfo is a booking
     * LuggageInfo, and extendedLuggageInfo is a gds ExtendedLuggageInfo. Each has its own key, and
     * this class never sets one from the other.
     */
    private LuggageInfo luggageInfo;
    private ExtendedLuggageInfo extendedLuggageInfo;
    private String remarksSearchContext;
    /**
     * Final and returned live with no setter, so callers add NamedValue entries to it directly.
     * Duplicate names are not checked here.
     */
    private final List<NamedValue> customProperties = new ArrayList<>();

    public DictionaryReference<PassengerType> getPassengerType() {
        return passengerType;
    }

    public void setPassengerType(DictionaryReference<PassengerType> value) {
        passengerType = value;
    }

    public String getFareBasis() {
        return fareBasis;
    }

    public void setFareBasis(String value) {
        fareBasis = value;
    }

    public FareDetails getFareDetails() {
        return fareDetails;
    }

    public void setFareDetails(FareDetails value) {
        fareDetails = value;
    }

    public PenaltiesInfo getPenaltiesInfo() {
        return penaltiesInfo;
    }

    public void setPenaltiesInfo(PenaltiesInfo value) {
        penaltiesInfo = value;
    }

    public LuggageInfo getLuggageInfo() {
        return luggageInfo;
    }

    public void setLuggageInfo(LuggageInfo value) {
        luggageInfo = value;
    }

    public ExtendedLuggageInfo getExtendedLuggageInfo() {
        return extendedLuggageInfo;
    }

    public void setExtendedLuggageInfo(ExtendedLuggageInfo value) {
        extendedLuggageInfo = value;
    }

    public String getRemarksSearchContext() {
        return remarksSearchContext;
    }

    public void setRemarksSearchContext(String value) {
        remarksSearchContext = value;
    }

    public List<NamedValue> getCustomProperties() {
        return customProperties;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "passengerType", passengerType);
        XHelper.writeObject(elm, "fareBasis", fareBasis);
        XHelper.writeObject(elm, "fareDetails", fareDetails);
        XHelper.writeObject(elm, "penaltiesInfo", penaltiesInfo);
        XHelper.writeObject(elm, "luggageInfo", luggageInfo);
        XHelper.writeObject(elm, "extendedLuggageInfo", extendedLuggageInfo);
        XHelper.writeObject(elm, "remarksSearchContext", remarksSearchContext);
        XHelper.writeCollection(elm, "customProperties", customProperties);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        passengerType = XHelper.readObject(elm, "passengerType");
        fareBasis = XHelper.readObject(elm, "fareBasis");
        fareDetails = XHelper.readObject(elm, "fareDetails");
        penaltiesInfo = XHelper.readObject(elm, "penaltiesInfo");
        luggageInfo = XHelper.readObject(elm, "luggageInfo");
        extendedLuggageInfo = XHelper.readObject(elm, "extendedLuggageInfo");
        remarksSearchContext = XHelper.readObject(elm, "remarksSearchContext");
        // Clearing first makes a read replace the properties rather than append to them. The list
        // object given out by getCustomProperties stays the same, so references held by callers
        // see the new contents.
        customProperties.clear();
        customProperties.addAll(XHelper.<NamedValue>readCollection(elm, "customProperties"));
    }
}
