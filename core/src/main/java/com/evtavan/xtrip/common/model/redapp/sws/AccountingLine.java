/*
 * Holds the fields shared by AirAccountingLine and CommonAccountingLine, which extend it: a
 * number, how its amounts apply, and its pricing.
 */
package com.evtavan.xtrip.common.model.redapp.sws;

/**
 * An accounting line of the reservation: how its amounts apply and its pricing.
 */
public abstract class AccountingLine {

    /**
     * Primitive int, so an unset number reads as 0, not null.
     */
    private int rph;
    private ApplicableMode applicableMode;
    private Pricing pricing;

    public int getRph() {
        return rph;
    }

    public void setRph(int value) {
        rph = value;
    }

    public ApplicableMode getApplicableMode() {
        return applicableMode;
    }

    public void setApplicableMode(ApplicableMode value) {
        applicableMode = value;
    }

    public Pricing getPricing() {
        return pricing;
    }

    public void setPricing(Pricing value) {
        pricing = value;
    }


    /**
     * Three ways a line's amounts can apply; the field starts null, so an unset mode is null and
     * matches none of them.
     */
    public enum ApplicableMode {
        ONE,
        ALL,
        PER
    }
}
