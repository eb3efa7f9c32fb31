package com.evtavan.xtrip.common.model.fiscal;

/**
 * Receipt status values.
 */
public enum ReceiptStatus {
    /**
     * ERROR is declared first, so ordinal order ranks it below NEW.
     */
    ERROR,
    COMPLETE,
    NEW,
    CANCEL
}
