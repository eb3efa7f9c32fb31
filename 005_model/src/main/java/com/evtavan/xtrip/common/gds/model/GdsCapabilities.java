/*
 * Records what a GDS connection can do as eighteen independent boolean flags, each with a getter
 * and setter. toXML writes every flag with writeBoolean after the base identity fields, and
 * fromXML reads each one back with readBoolean and a fallback of false. A flag missing from the
 * XML therefore reads as not supported, as does every flag of a newly constructed object, so a new
 * capability defaults to off until it is explicitly set. The class extends BaseIdentity rather
 * than BaseEntity.
 */
package com.evtavan.xtrip.common.gds.model;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.xml.XHelper;

import org.w3c.dom.Element;

/**
 * What a GDS account supports: frequent flyer cards, DOCO/DOCA, ancillary fees, passenger types, voiding, search options.
 */
public class GdsCapabilities extends BaseIdentity {

    private static final long serialVersionUID = 932175672026489249L;

    /**
     * All flags start false as Java boolean fields do; no flag depends on another, so for example
     * voidWithMcoSupported may be true while voidSupported is false.
     */
    private boolean agedChildrenPassengerTypesSupported;
    private boolean ancillaryFeesForBookingSupported;
    private boolean cityFilterSupported;
    /**
     * DOCO/DOCA support is kept separately for after booking and during booking, so either can be
     * on without the other.
     */
    private boolean docoDocaAfterBookingSupported;
    private boolean docoDocaDuringBookingSupported;
    /**
     * Unlike the other flags its name does not end in Supported, but it is stored, written and
     * read the same way.
     */
    private boolean fareRulesSavedBeforeTicketing;
    /**
     * Frequent flyer card support is split into four separate operations: add, booking, delete and
     * update.
     */
    private boolean fqtvAddSupported;
    private boolean fqtvBookingSupported;
    private boolean fqtvDeleteSupported;
    private boolean fqtvUpdateSupported;
    /**
     * The passenger type flags cover infant with seat, seniors, youth and aged children, each
     * switched on separately.
     */
    private boolean infantWithSitePassengerTypeSupported;
    /**
     * Two separate flags for search route segments, one for restricting by airline and one by
     * flight number.
     */
    private boolean searchRouteSegmentAirlineSupported;
    private boolean searchRouteSegmentFlightNumberSupported;
    private boolean seniorPassengerTypeSupported;
    private boolean standaloneSearchFlightFaresSupported;
    private boolean voidSupported;
    private boolean voidWithMcoSupported;
    private boolean youthPassengerTypeSupported;

    /**
     * Getters use the is prefix for every flag.
     */
    public boolean isAgedChildrenPassengerTypesSupported() {
        return agedChildrenPassengerTypesSupported;
    }

    public void setAgedChildrenPassengerTypesSupported(boolean value) {
        agedChildrenPassengerTypesSupported = value;
    }

    public boolean isAncillaryFeesForBookingSupported() {
        return ancillaryFeesForBookingSupported;
    }

    public void setAncillaryFeesForBookingSupported(boolean value) {
        ancillaryFeesForBookingSupported = value;
    }

    public boolean isCityFilterSupported() {
        return cityFilterSupported;
    }

    public void setCityFilterSupported(boolean value) {
        cityFilterSupported = value;
    }

    public boolean isDocoDocaAfterBookingSupported() {
        return docoDocaAfterBookingSupported;
    }

    public void setDocoDocaAfterBookingSupported(boolean value) {
        docoDocaAfterBookingSupported = value;
    }

    public boolean isDocoDocaDuringBookingSupported() {
        return docoDocaDuringBookingSupported;
    }

    public void setDocoDocaDuringBookingSupported(boolean value) {
        docoDocaDuringBookingSupported = value;
    }

    public boolean isFareRulesSavedBeforeTicketing() {
        return fareRulesSavedBeforeTicketing;
    }

    public void setFareRulesSavedBeforeTicketing(boolean value) {
        fareRulesSavedBeforeTicketing = value;
    }

    public boolean isFqtvAddSupported() {
        return fqtvAddSupported;
    }

    public void setFqtvAddSupported(boolean value) {
        fqtvAddSupported = value;
    }

    public boolean isFqtvBookingSupported() {
        return fqtvBookingSupported;
    }

    public void setFqtvBookingSupported(boolean value) {
        fqtvBookingSupported = value;
    }

    public boolean isFqtvDeleteSupported() {
        return fqtvDeleteSupported;
    }

    public void setFqtvDeleteSupported(boolean value) {
        fqtvDeleteSupported = value;
    }

    public boolean isFqtvUpdateSupported() {
        return fqtvUpdateSupported;
    }

    public void setFqtvUpdateSupported(boolean value) {
        fqtvUpdateSupported = value;
    }

    public boolean isInfantWithSitePassengerTypeSupported() {
        return infantWithSitePassengerTypeSupported;
    }

    public void setInfantWithSitePassengerTypeSupported(boolean value) {
        infantWithSitePassengerTypeSupported = value;
    }

    public boolean isSearchRouteSegmentAirlineSupported() {
        return searchRouteSegmentAirlineSupported;
    }

    public void setSearchRouteSegmentAirlineSupported(boolean value) {
        searchRouteSegmentAirlineSupported = value;
    }

    public boolean isSearchRouteSegmentFlightNumberSupported() {
        return searchRouteSegmentFlightNumberSupported;
    }

    public void setSearchRouteSegmentFlightNumberSupported(boolean value) {
        searchRouteSegmentFlightNumberSupported = value;
    }

    public boolean isSeniorPassengerTypeSupported() {
        return seniorPassengerTypeSupported;
    }

    public void setSeniorPassengerTypeSupported(boolean value) {
        seniorPassengerTypeSupported = value;
    }

    public boolean isStandaloneSearchFlightFaresSupported() {
        return standaloneSearchFlightFaresSupported;
    }

    public void setStandaloneSearchFlightFaresSupported(boolean value) {
        standaloneSearchFlightFaresSupported = value;
    }

    public boolean isVoidSupported() {
        return voidSupported;
    }

    public void setVoidSupported(boolean value) {
        voidSupported = value;
    }

    public boolean isVoidWithMcoSupported() {
        return voidWithMcoSupported;
    }

    public void setVoidWithMcoSupported(boolean value) {
        voidWithMcoSupported = value;
    }

    public boolean isYouthPassengerTypeSupported() {
        return youthPassengerTypeSupported;
    }

    public void setYouthPassengerTypeSupported(boolean value) {
        youthPassengerTypeSupported = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        // Base identity fields are written first, matching the super call at the top of fromXML.
        super.toXML(elm);
        // Flags are written in the same order as they are declared; every flag is always written,
        // whether true or false.
        XHelper.writeBoolean(elm, "agedChildrenPassengerTypesSupported", agedChildrenPassengerTypesSupported);
        XHelper.writeBoolean(elm, "ancillaryFeesForBookingSupported", ancillaryFeesForBookingSupported);
        XHelper.writeBoolean(elm, "cityFilterSupported", cityFilterSupported);
        XHelper.writeBoolean(elm, "docoDocaAfterBookingSupported", docoDocaAfterBookingSupported);
        XHelper.writeBoolean(elm, "docoDocaDuringBookingSupported", docoDocaDuringBookingSupported);
        XHelper.writeBoolean(elm, "fareRulesSavedBeforeTicketing", fareRulesSavedBeforeTicketing);
        XHelper.writeBoolean(elm, "fqtvAddSupported", fqtvAddSupported);
        XHelper.writeBoolean(elm, "fqtvBookingSupported", fqtvBookingSupported);
        XHelper.writeBoolean(elm, "fqtvDeleteSupported", fqtvDeleteSupported);
        XHelper.writeBoolean(elm, "fqtvUpdateSupported", fqtvUpdateSupported);
        XHelper.writeBoolean(elm, "infantWithSitePassengerTypeSupported", infantWithSitePassengerTypeSupported);
        XHelper.writeBoolean(elm, "searchRouteSegmentAirlineSupported", searchRouteSegmentAirlineSupported);
        XHelper.writeBoolean(elm, "searchRouteSegmentFlightNumberSupported", searchRouteSegmentFlightNumberSupported);
        XHelper.writeBoolean(elm, "seniorPassengerTypeSupported", seniorPassengerTypeSupported);
        XHelper.writeBoolean(elm, "standaloneSearchFlightFaresSupported", standaloneSearchFlightFaresSupported);
        XHelper.writeBoolean(elm, "voidSupported", voidSupported);
        XHelper.writeBoolean(elm, "voidWithMcoSupported", voidWithMcoSupported);
        XHelper.writeBoolean(elm, "youthPassengerTypeSupported", youthPassengerTypeSupported);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        // The third argument false is what the flag becomes when its key is absent, so XML written
        // before a flag existed loads with that capability off.
        agedChildrenPassengerTypesSupported = XHelper.readBoolean(elm, "agedChildrenPassengerTypesSupported", false);
        ancillaryFeesForBookingSupported = XHelper.readBoolean(elm, "ancillaryFeesForBookingSupported", false);
        cityFilterSupported = XHelper.readBoolean(elm, "cityFilterSupported", false);
        docoDocaAfterBookingSupported = XHelper.readBoolean(elm, "docoDocaAfterBookingSupported", false);
        docoDocaDuringBookingSupported = XHelper.readBoolean(elm, "docoDocaDuringBookingSupported", false);
        fareRulesSavedBeforeTicketing = XHelper.readBoolean(elm, "fareRulesSavedBeforeTicketing", false);
        fqtvAddSupported = XHelper.readBoolean(elm, "fqtvAddSupported", false);
        fqtvBookingSupported = XHelper.readBoolean(elm, "fqtvBookingSupported", false);
        fqtvDeleteSupported = XHelper.readBoolean(elm, "fqtvDeleteSupported", false);
        fqtvUpdateSupported = XHelper.readBoolean(elm, "fqtvUpdateSupported", false);
        infantWithSitePassengerTypeSupported = XHelper.readBoolean(elm, "infantWithSitePassengerTypeSupported", false);
        searchRouteSegmentAirlineSupported = XHelper.readBoolean(elm, "searchRouteSegmentAirlineSupported", false);
        searchRouteSegmentFlightNumberSupported = XHelper.readBoolean(elm, "searchRouteSegmentFlightNumberSupported", false);
        seniorPassengerTypeSupported = XHelper.readBoolean(elm, "seniorPassengerTypeSupported", false);
        standaloneSearchFlightFaresSupported = XHelper.readBoolean(elm, "standaloneSearchFlightFaresSupported", false);
        voidSupported = XHelper.readBoolean(elm, "voidSupported", false);
        // The keys read here must stay identical to those in toXML; a renamed key on one side
        // alone would make that flag always read as false.
        voidWithMcoSupported = XHelper.readBoolean(elm, "voidWithMcoSupported", false);
        youthPassengerTypeSupported = XHelper.readBoolean(elm, "youthPassengerTypeSupported", false);
    }
}
