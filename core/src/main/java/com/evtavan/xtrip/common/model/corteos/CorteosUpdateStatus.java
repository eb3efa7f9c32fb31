package com.evtavan.xtrip.common.model.corteos;

/**
 * Result of the last update of a profile in Corteos.
 */
public enum CorteosUpdateStatus {
    /**
     * Only two outcomes; the updateStatus field is null until one is set.
     */
    OK,
    ERROR
}
