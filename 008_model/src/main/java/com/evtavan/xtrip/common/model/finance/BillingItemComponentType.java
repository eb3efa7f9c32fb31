package com.evtavan.xtrip.common.model.finance;

/**
 * Billing item component type values.
 */
public enum BillingItemComponentType {
}
