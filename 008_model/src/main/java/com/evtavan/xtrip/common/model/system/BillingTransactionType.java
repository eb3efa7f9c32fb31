package com.evtavan.xtrip.common.model.system;

/**
 * Billing transaction type values.
 */
public enum BillingTransactionType {
    /**
     * Ordinals run from 0 to 4 in this order; inserting a constant shifts the later ones.
     */
    REPAYMENT,
    EXPENSE,
    BILLING,
    DISCOUNT,
    CORRECTION
}
