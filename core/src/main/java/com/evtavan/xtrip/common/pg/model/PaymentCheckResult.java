package com.evtavan.xtrip.common.pg.model;

import java.io.Serializable;

/**
 * Result of a check that found the payment made; a check of a payment not made fails.
 */
public class PaymentCheckResult implements Serializable {

    /**
     * Has no fields: getting a result at all means the payment was made.
     */
    private static final long serialVersionUID = -1204377312813599468L;
}
