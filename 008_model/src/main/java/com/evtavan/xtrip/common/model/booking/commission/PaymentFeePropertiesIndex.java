/*
 * Flat, serializable summary of a PaymentFeeProperties for indexing, with a plain getter and
 * setter for each field and no checks. The Property enum lists the same nine names, which
 * InstrumentedPaymentFeePropertiesIndex reports on reads. Unlike the entity, disabled is a
 * primitive boolean that defaults to false, and return cases are a List that can hold duplicates
 * rather than a Set.
 */
package com.evtavan.xtrip.common.model.booking.commission;

import com.evtavan.xtrip.common.model.EntityIndex;
import com.evtavan.xtrip.common.model.system.PaymentType;
import java.util.ArrayList;
import java.util.List;

public class PaymentFeePropertiesIndex extends EntityIndex<PaymentFeeProperties> {

    private static final long serialVersionUID = 2014596945514224691L;

    public enum Property {
        paymentType, roundingMode, roundingValue, displayName, rate, type, basis, disabled, returnCases
    }
    private PaymentType paymentType;
    private RoundingMode roundingMode;
    private RoundingValue roundingValue;
    private String displayName;
    private boolean rate;
    private PaymentFeeType type;
    private PaymentFeeCalculationBasis basis;
    private boolean disabled;
    /**
     * Starts empty, not null. setReturnCases stores the given list itself, so a null or shared
     * list is taken as is.
     */
    private List<ReturnCase> returnCases = new ArrayList<>();

    /**
     * No uid is passed here; the String form hands its uid to EntityIndex.
     */
    public PaymentFeePropertiesIndex() {
    }

    public PaymentFeePropertiesIndex(String uid) {
        super(uid);
    }

    public PaymentType getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(PaymentType value) {
        paymentType = value;
    }

    public RoundingMode getRoundingMode() {
        return roundingMode;
    }

    public void setRoundingMode(RoundingMode value) {
        roundingMode = value;
    }

    public RoundingValue getRoundingValue() {
        return roundingValue;
    }

    public void setRoundingValue(RoundingValue value) {
        roundingValue = value;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String value) {
        displayName = value;
    }

    public boolean isRate() {
        return rate;
    }

    public void setRate(boolean value) {
        rate = value;
    }

    public PaymentFeeType getType() {
        return type;
    }

    public void setType(PaymentFeeType value) {
        type = value;
    }

    public PaymentFeeCalculationBasis getBasis() {
        return basis;
    }

    public void setBasis(PaymentFeeCalculationBasis value) {
        basis = value;
    }

    public boolean isDisabled() {
        return disabled;
    }

    public void setDisabled(boolean value) {
        disabled = value;
    }

    public List<ReturnCase> getReturnCases() {
        return returnCases;
    }

    public void setReturnCases(List<ReturnCase> value) {
        returnCases = value;
    }
}
