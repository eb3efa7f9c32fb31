package com.evtavan.xtrip.common.model.profile;

/**
 * Parameter billing items are split by.
 */
public enum BillingItemsSplitParameterType {
    ITEM_TYPE,
    PRICE,
    PRODUCT_NUMBER,
    PRODUCT_TYPE,
    UID
}
