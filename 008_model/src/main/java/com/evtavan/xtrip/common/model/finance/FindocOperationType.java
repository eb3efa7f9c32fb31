package com.evtavan.xtrip.common.model.finance;

/**
 * Findoc operation type values.
 */
public enum FindocOperationType {
    /**
     * Holds a single constant, so values() returns a one-element array.
     */
    REBUILD_SHIPMENTS
}
