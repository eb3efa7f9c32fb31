package com.evtavan.xtrip.common.model.finance;

/**
 * Billing item include mode values.
 */
public enum BillingItemIncludeMode {
}
