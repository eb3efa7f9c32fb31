package com.evtavan.xtrip.common.model.system;

/**
 * Billing transaction change type values.
 */
public enum BillingTransactionChangeType {
    ;
}
