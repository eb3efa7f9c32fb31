package com.evtavan.xtrip.common.model.system;

/**
 * Billing transaction category values.
 */
public enum BillingTransactionCategory {
    /**
     * Declaration order fixes ordinal(): DEBIT is 0, CREDIT is 1.
     */
    DEBIT,
    CREDIT
}
