package com.evtavan.xtrip.common.model.corteos;

/**
 * Result of the last synchronization of a profile in Corteos.
 */
public enum CorteosSyncStatus {
    /**
     * Only two outcomes; the syncStatus field is null until one is set.
     */
    OK,
    ERROR
}
