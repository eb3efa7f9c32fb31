package com.evtavan.xtrip.common.model.redapp.sws;

/**
 * The form of payment of an accounting line.
 */
public enum FormOfPayment {
    /**
     * This is not FOP.Type; the two enums list CASH and CHECK in opposite order.
     */
    CASH,
    CHECK,
    CREDIT_CARD,
    CREDIT_CARD_SUPPRESSED
}
