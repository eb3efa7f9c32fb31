package com.evtavan.xtrip.common.model.fiscal;

/**
 * Receipt data type values.
 */
public enum ReceiptDataType {
    PRODUCT,
    FEES,
    SERVICE,
    PENALTY,
    VENDOR_FEES,
    TECHNICAL_FEE
}
