package com.evtavan.xtrip.common.model.fiscal;

/**
 * Payment object values.
 */
public enum PaymentObject {
    /**
     * The only constant, so values() has length one.
     */
    SERVICE
}
