package com.evtavan.xtrip.common.model;

/**
 * Status of a stored entity container: EDIT for live data, VOID once deleted.
 */
public enum EntityStatus {
    /**
     * Renaming a constant changes what name() returns and valueOf() accepts.
     */
    EDIT,
    VOID
}
