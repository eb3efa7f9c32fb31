package com.evtavan.xtrip.common.model.corteos;

/**
 * Result of the last deletion of a profile in Corteos.
 */
public enum CorteosDeleteStatus {
    /**
     * The last deletion succeeded.
     */
    OK,
    /**
     * The last deletion failed.
     */
    ERROR
}
