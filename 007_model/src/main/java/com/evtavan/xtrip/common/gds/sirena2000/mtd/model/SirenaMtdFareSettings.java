/*
 * Carries the settings of one airline's MTD fares sold through Sirena and moves them between
 * objects and XML. The scalar fields have setters, while the eight code sets and the SSR list are
 * final and exposed live by their getters, so callers edit them in place. toXML and fromXML each
 * call the parent first and then handle the same fifteen element names, so the names in the two
 * methods must stay matched. copyFrom likewise takes over every field after the parent's copy has
 * run.
 */
package com.evtavan.xtrip.common.gds.sirena2000.mtd.model;

import com.evtavan.xtrip.common.gds.model.BaseMtdFareSettings;
import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.booking.PassengerType;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.w3c.dom.Element;

/**
 * Fare settings of an airline sold through Sirena: the form of payment code the MTD is paid by
 * (and whether the MTD series is sent in Latin), the passenger types searched for adults,
 * children, infants and infants with a seat, the fare bases and booking classes allowed or left
 * out (in economy and in business), and the special services added to the booking.
 */
public class SirenaMtdFareSettings extends BaseMtdFareSettings {

    private static final long serialVersionUID = -2448660615498508568L;

    private String fopCode;
    private boolean formPayMtdSeriesInLatin;
    private DictionaryReference<PassengerType> adultPassengerType;
    private DictionaryReference<PassengerType> childPassengerType;
    private DictionaryReference<PassengerType> infantPassengerType;
    private DictionaryReference<PassengerType> infantWithSitePassengerType;
    /**
     * LinkedHashSet keeps the codes in the order they were added and drops repeats: adding "Y",
     * "B", "Y" leaves [Y, B], and toXML writes them in that order.
     */
    private final Set<String> fareBasises = new LinkedHashSet<>();
    private final Set<String> bookingClasses = new LinkedHashSet<>();
    private final Set<String> excludeFareBasises = new LinkedHashSet<>();
    private final Set<String> excludeBookingClasses = new LinkedHashSet<>();
    private final Set<String> businessFareBasises = new LinkedHashSet<>();
    private final Set<String> businessBookingClasses = new LinkedHashSet<>();
    private final Set<String> businessExcludeFareBasises = new LinkedHashSet<>();
    private final Set<String> businessExcludeBookingClasses = new LinkedHashSet<>();
    /**
     * Kept in insertion order; being a list, it can hold the same entry twice, unlike the code
     * sets above.
     */
    private final List<SirenaMtdFareSettingsSsr> ssrs = new ArrayList<>();

    public String getFopCode() {
        return fopCode;
    }

    public void setFopCode(String value) {
        fopCode = value;
    }

    public boolean isFormPayMtdSeriesInLatin() {
        return formPayMtdSeriesInLatin;
    }

    public void setFormPayMtdSeriesInLatin(boolean value) {
        formPayMtdSeriesInLatin = value;
    }

    public DictionaryReference<PassengerType> getAdultPassengerType() {
        return adultPassengerType;
    }

    public void setAdultPassengerType(DictionaryReference<PassengerType> value) {
        adultPassengerType = value;
    }

    public DictionaryReference<PassengerType> getChildPassengerType() {
        return childPassengerType;
    }

    public void setChildPassengerType(DictionaryReference<PassengerType> value) {
        childPassengerType = value;
    }

    public DictionaryReference<PassengerType> getInfantPassengerType() {
        return infantPassengerType;
    }

    public void setInfantPassengerType(DictionaryReference<PassengerType> value) {
        infantPassengerType = value;
    }

    public DictionaryReference<PassengerType> getInfantWithSitePassengerType() {
        return infantWithSitePassengerType;
    }

    public void setInfantWithSitePassengerType(DictionaryReference<PassengerType> value) {
        infantWithSitePassengerType = value;
    }

    /**
     * The live set is returned, not a copy, and there is no setter, so this field refers to the
     * same set for the object's whole life.
     */
    public Set<String> getFareBasises() {
        return fareBasises;
    }

    public Set<String> getBookingClasses() {
        return bookingClasses;
    }

    public Set<String> getExcludeFareBasises() {
        return excludeFareBasises;
    }

    public Set<String> getExcludeBookingClasses() {
        return excludeBookingClasses;
    }

    public Set<String> getBusinessFareBasises() {
        return businessFareBasises;
    }

    public Set<String> getBusinessBookingClasses() {
        return businessBookingClasses;
    }

    public Set<String> getBusinessExcludeFareBasises() {
        return businessExcludeFareBasises;
    }

    public Set<String> getBusinessExcludeBookingClasses() {
        return businessExcludeBookingClasses;
    }

    public List<SirenaMtdFareSettingsSsr> getSsrs() {
        return ssrs;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeString(elm, "fopCode", fopCode);
        XHelper.writeBoolean(elm, "formPayMtdSeriesInLatin", formPayMtdSeriesInLatin);
        XHelper.writeObject(elm, "adultPassengerType", adultPassengerType);
        XHelper.writeObject(elm, "childPassengerType", childPassengerType);
        XHelper.writeObject(elm, "infantPassengerType", infantPassengerType);
        XHelper.writeObject(elm, "infantWithSitePassengerType", infantWithSitePassengerType);
        XHelper.writeCollection(elm, "fareBasises", fareBasises);
        XHelper.writeCollection(elm, "bookingClasses", bookingClasses);
        XHelper.writeCollection(elm, "excludeFareBasises", excludeFareBasises);
        XHelper.writeCollection(elm, "excludeBookingClasses", excludeBookingClasses);
        XHelper.writeCollection(elm, "businessFareBasises", businessFareBasises);
        XHelper.writeCollection(elm, "businessBookingClasses", businessBookingClasses);
        XHelper.writeCollection(elm, "businessExcludeFareBasises", businessExcludeFareBasises);
        XHelper.writeCollection(elm, "businessExcludeBookingClasses", businessExcludeBookingClasses);
        XHelper.writeCollection(elm, "ssrs", ssrs);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        fopCode = XHelper.readString(elm, "fopCode");
        // When no stored flag is found, false is passed as the default, which matches a new
        // object's default value.
        formPayMtdSeriesInLatin = XHelper.readBoolean(elm, "formPayMtdSeriesInLatin", false);
        adultPassengerType = XHelper.readObject(elm, "adultPassengerType");
        childPassengerType = XHelper.readObject(elm, "childPassengerType");
        infantPassengerType = XHelper.readObject(elm, "infantPassengerType");
        infantWithSitePassengerType = XHelper.readObject(elm, "infantWithSitePassengerType");
        // Clearing before addAll makes a read replace the set rather than merge with it: an object
        // holding [Y] that reads the list [B] ends with [B], not [Y, B]. Codes repeated in the XML
        // collapse to one.
        fareBasises.clear();
        fareBasises.addAll(XHelper.<String>readCollection(elm, "fareBasises"));
        bookingClasses.clear();
        bookingClasses.addAll(XHelper.<String>readCollection(elm, "bookingClasses"));
        excludeFareBasises.clear();
        excludeFareBasises.addAll(XHelper.<String>readCollection(elm, "excludeFareBasises"));
        excludeBookingClasses.clear();
        excludeBookingClasses.addAll(XHelper.<String>readCollection(elm, "excludeBookingClasses"));
        businessFareBasises.clear();
        businessFareBasises.addAll(XHelper.<String>readCollection(elm, "businessFareBasises"));
        businessBookingClasses.clear();
        businessBookingClasses.addAll(XHelper.<String>readCollection(elm, "businessBookingClasses"));
        businessExcludeFareBasises.clear();
        businessExcludeFareBasises.addAll(XHelper.<String>readCollection(elm, "businessExcludeFareBasises"));
        businessExcludeBookingClasses.clear();
        businessExcludeBookingClasses.addAll(XHelper.<String>readCollection(elm, "businessExcludeBookingClasses"));
        // The SSR list is cleared and then refilled with the whole read list, so repeated entries
        // in the XML stay in the list.
        ssrs.clear();
        ssrs.addAll(XHelper.<SirenaMtdFareSettingsSsr>readCollection(elm, "ssrs"));
    }

    @Override
    public void copyFrom(BaseEntity source, boolean newUids, Map<String, String> uids) throws Exception {
        // The parent copy runs first, so this object's uid is settled before the fields below are
        // taken over: it is either kept from the source or replaced according to newUids and uids.
        super.copyFrom(source, newUids, uids);
        // If source is another kind of entity, the cast throws ClassCastException after the
        // parent's copy has run but before any field of this class has changed.
        SirenaMtdFareSettings src = (SirenaMtdFareSettings) source;
        fopCode = src.fopCode;
        formPayMtdSeriesInLatin = src.formPayMtdSeriesInLatin;
        // The DictionaryReference values are assigned, not duplicated, so both objects then hold
        // the same reference objects.
        adultPassengerType = src.adultPassengerType;
        childPassengerType = src.childPassengerType;
        infantPassengerType = src.infantPassengerType;
        infantWithSitePassengerType = src.infantWithSitePassengerType;
        // Each collection here is emptied and refilled from the source's collection. This object
        // keeps its own set instances but ends with the source's codes in the same order.
        fareBasises.clear();
        fareBasises.addAll(src.fareBasises);
        bookingClasses.clear();
        bookingClasses.addAll(src.bookingClasses);
        excludeFareBasises.clear();
        excludeFareBasises.addAll(src.excludeFareBasises);
        excludeBookingClasses.clear();
        excludeBookingClasses.addAll(src.excludeBookingClasses);
        businessFareBasises.clear();
        businessFareBasises.addAll(src.businessFareBasises);
        businessBookingClasses.clear();
        businessBookingClasses.addAll(src.businessBookingClasses);
        businessExcludeFareBasises.clear();
        businessExcludeFareBasises.addAll(src.businessExcludeFareBasises);
        businessExcludeBookingClasses.clear();
        businessExcludeBookingClasses.addAll(src.businessExcludeBookingClasses);
        ssrs.clear();
        // The SSR objects are shared between the two lists, not cloned. They keep their uids even
        // when newUids is true, and editing one through either object changes it for both.
        ssrs.addAll(src.ssrs);
    }
}
