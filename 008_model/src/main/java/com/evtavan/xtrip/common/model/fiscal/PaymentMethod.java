package com.evtavan.xtrip.common.model.fiscal;

/**
 * Payment method values.
 */
public enum PaymentMethod {
    /**
     * Only two methods exist, so a switch over this type needs a case for each.
     */
    FULL_PAYMENT,
    FULL_PREPAYMENT
}
