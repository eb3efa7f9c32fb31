package com.evtavan.xtrip.common.model.fiscal;

/**
 * Receipt type values.
 */
public enum ReceiptType {
    SELL,
    SELL_REFUND
}
