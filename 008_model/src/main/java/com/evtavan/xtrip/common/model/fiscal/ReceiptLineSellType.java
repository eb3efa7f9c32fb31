package com.evtavan.xtrip.common.model.fiscal;

/**
 * Receipt line sell type values.
 */
public enum ReceiptLineSellType {
    /**
     * The only two sell types a line can carry; the field may also stay null.
     */
    OWN,
    AGENT
}
