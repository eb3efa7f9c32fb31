package com.evtavan.xtrip.common.model.dict;

/**
 * Special service request status values.
 */
public enum SpecialServiceRequestStatus {
    /**
     * Constant names are the values' identity; renaming one changes them.
     */
    PENDING,
    REJECTED,
    CONFIRMED
}
