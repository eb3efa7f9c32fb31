package com.evtavan.xtrip.common.model.system;

/**
 * Billing transaction status values.
 */
public enum BillingTransactionStatus {
    /**
     * ACTIVE has ordinal 0 and HOLD ordinal 1; reordering swaps them.
     */
    ACTIVE,
    HOLD
}
