package com.evtavan.xtrip.common.railway.parsers;

/**
 * Kind of a railway ticket transaction in an exchange document.
 */
public enum TransactionType {
    /**
     * Index columns store these by name (EnumType.STRING), so renaming a constant breaks reading
     * rows stored under the old name.
     */
    SELL, REFUND, CANCEL, REFERENCE, UNSUPPORTED
}
