package com.evtavan.xtrip.common.usage;

/**
 * Where an index was used from.
 */
public enum IndexUsageSource {
    /**
     * Stored as the source of an IndexUsage and of an IndexUsageContext.
     */
    REPORT,
    OTHER
}
