package com.evtavan.xtrip.common.pg.model;

import java.io.Serializable;

/**
 * Parameters of an operation of a payment gateway on a payment.
 */
public class PaymentParameters implements Serializable {

    private static final long serialVersionUID = 2236093813706385934L;

    /**
     * The payment the operation acts on; subclasses add only their own settings.
     */
    private Payment payment;

    public Payment getPayment() {
        return payment;
    }

    public void setPayment(Payment value) {
        payment = value;
    }
}
