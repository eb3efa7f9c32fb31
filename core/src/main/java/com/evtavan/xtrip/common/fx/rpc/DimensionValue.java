/*
 * Carries six independent slots, three for the debit side and three for the credit side, as one
 * serializable value. Each getter returns what its own setter stored, and no slot depends on
 * another.
 */
package com.evtavan.xtrip.common.fx.rpc;

import java.io.Serializable;

/**
 * The values of the debit and credit dimensions of a transaction.
 */
public class DimensionValue implements Serializable {

    /**
     * Changing this number makes serialized copies written with the old number fail to
     * deserialize.
     */
    private static final long serialVersionUID = 846987558197600144L;

    /**
     * Typed as Object, so each slot takes a value of any class; all six stay null until set.
     */
    private Object debitDimensionValue1;
    private Object debitDimensionValue2;
    private Object debitDimensionValue3;
    /**
     * The credit slots mirror the debit slots one for one, numbered 1 to 3.
     */
    private Object creditDimensionValue1;
    private Object creditDimensionValue2;
    private Object creditDimensionValue3;

    public Object getDebitDimensionValue1() {
        return debitDimensionValue1;
    }

    public void setDebitDimensionValue1(Object value) {
        debitDimensionValue1 = value;
    }

    public Object getDebitDimensionValue2() {
        return debitDimensionValue2;
    }

    public void setDebitDimensionValue2(Object value) {
        debitDimensionValue2 = value;
    }

    public Object getDebitDimensionValue3() {
        return debitDimensionValue3;
    }

    public void setDebitDimensionValue3(Object value) {
        debitDimensionValue3 = value;
    }

    public Object getCreditDimensionValue1() {
        return creditDimensionValue1;
    }

    public void setCreditDimensionValue1(Object value) {
        creditDimensionValue1 = value;
    }

    public Object getCreditDimensionValue2() {
        return creditDimensionValue2;
    }

    public void setCreditDimensionValue2(Object value) {
        creditDimensionValue2 = value;
    }

    public Object getCreditDimensionValue3() {
        return creditDimensionValue3;
    }

    public void setCreditDimensionValue3(Object value) {
        creditDimensionValue3 = value;
    }
}
