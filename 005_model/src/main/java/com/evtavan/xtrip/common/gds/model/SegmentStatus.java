package com.evtavan.xtrip.common.gds.model;

/**
 * Status of a flight segment in the GDS.
 */
public enum SegmentStatus {
    /**
     * Only two states: a segment is either confirmed in the GDS or not.
     */
    CONFIRMED,
    UNCONFIRMED
}
