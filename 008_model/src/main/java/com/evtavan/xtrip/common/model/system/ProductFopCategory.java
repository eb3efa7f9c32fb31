package com.evtavan.xtrip.common.model.system;

/**
 * Product fop category values.
 */
public enum ProductFopCategory {
    SERVICE_FEE,
    PRODUCT,
    PAYMENT_FEE,
    DISCOUNT
}
