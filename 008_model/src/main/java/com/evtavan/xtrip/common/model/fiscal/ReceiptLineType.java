package com.evtavan.xtrip.common.model.fiscal;

/**
 * Receipt line type values.
 */
public enum ReceiptLineType {
    FEES,
    VENDOR_FEES,
    TECHNICAL_FEE,
    TAX,
    SERVICE,
    PRODUCT,
    PENALTY
}
