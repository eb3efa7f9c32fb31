package com.evtavan.xtrip.common.model.profile;

/**
 * Type of a credit limit; no file of the tree names its values.
 */
public enum CreditType {
}
