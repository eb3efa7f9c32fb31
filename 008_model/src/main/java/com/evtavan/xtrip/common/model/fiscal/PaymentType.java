package com.evtavan.xtrip.common.model.fiscal;

/**
 * Payment type values.
 */
public enum PaymentType {
    /**
     * Declaration order sets each ordinal(), so reordering changes them.
     */
    CASH,
    OTHER,
    TICKET,
    ELECTRONIC
}
