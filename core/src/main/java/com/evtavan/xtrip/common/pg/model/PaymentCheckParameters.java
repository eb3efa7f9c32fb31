package com.evtavan.xtrip.common.pg.model;

/**
 * Parameters of checking that a payment was made.
 */
public class PaymentCheckParameters extends PaymentParameters {

    /**
     * Adds nothing to PaymentParameters; the payment alone says what to check.
     */
    private static final long serialVersionUID = 5906049302183569766L;
}
