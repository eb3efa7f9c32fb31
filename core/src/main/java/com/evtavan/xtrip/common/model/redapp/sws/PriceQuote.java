/*
 * Mutable holder of one price quote, filled through setters and by adding to the lists its getters
 * return. Scalar fields start null, except rph at 0 and forRefund at false. The four lists start
 * empty and are never replaced, as they are final and have no setter.
 */
package com.evtavan.xtrip.common.model.redapp.sws;

import com.evtavan.xtrip.common.model.redapp.Tax;
import com.evtavan.xtrip.common.model.system.Money;
import java.util.ArrayList;
import java.util.List;

/**
 * A price quote of the reservation: its travellers and segments, fares, taxes, endorsements and the
 * discount applied.
 */
public class PriceQuote {

    /**
     * A primitive int, so a quote whose rph was never set reads 0 and can't be told apart from one
     * set to 0.
     */
    private int rph;
    private boolean forRefund;
    private PricingStatus pricingStatus;
    private String validatingCarrier;
    private String passengerType;
    /**
     * fare and totalFare are set independently; nothing here derives one from the other or from
     * the taxes.
     */
    private Money fare;
    private Money totalFare;
    /**
     * specialFare and appliedDiscount stay null when none is set, so readers check for null before
     * reading their fields.
     */
    private SpecialFare specialFare;
    private AppliedDiscount appliedDiscount;
    private String tourCode;
    /**
     * Each list getter returns the list itself, not a copy, so callers fill and clear the quote's
     * contents through it.
     */
    private final List<Traveller> travelers = new ArrayList<>();
    private final List<Tax> taxes = new ArrayList<>();
    private final List<Endorsement> endorsements = new ArrayList<>();
    private final List<AirSegment> airSegments = new ArrayList<>();

    public int getRph() {
        return rph;
    }

    public void setRph(int value) {
        rph = value;
    }

    public boolean isForRefund() {
        return forRefund;
    }

    public void setForRefund(boolean value) {
        forRefund = value;
    }

    public PricingStatus getPricingStatus() {
        return pricingStatus;
    }

    public void setPricingStatus(PricingStatus value) {
        pricingStatus = value;
    }

    public String getValidatingCarrier() {
        return validatingCarrier;
    }

    public void setValidatingCarrier(String value) {
        validatingCarrier = value;
    }

    public String getPassengerType() {
        return passengerType;
    }

    public void setPassengerType(String value) {
        passengerType = value;
    }

    public Money getFare() {
        return fare;
    }

    public void setFare(Money value) {
        fare = value;
    }

    public Money getTotalFare() {
        return totalFare;
    }

    public void setTotalFare(Money value) {
        totalFare = value;
    }

    public SpecialFare getSpecialFare() {
        return specialFare;
    }

    public void setSpecialFare(SpecialFare value) {
        specialFare = value;
    }

    public AppliedDiscount getAppliedDiscount() {
        return appliedDiscount;
    }

    public void setAppliedDiscount(AppliedDiscount value) {
        appliedDiscount = value;
    }

    public String getTourCode() {
        return tourCode;
    }

    public void setTourCode(String value) {
        tourCode = value;
    }

    public List<Traveller> getTravelers() {
        return travelers;
    }

    public List<Tax> getTaxes() {
        return taxes;
    }

    public List<Endorsement> getEndorsements() {
        return endorsements;
    }

    public List<AirSegment> getAirSegments() {
        return airSegments;
    }
}
