package com.evtavan.xtrip.common.gds.model;

/**
 * Why the airline cancelled segments.
 */
public enum SegmentsCancelledEventReason {
    /**
     * The only value, so any non-null reason is NO_SHOW.
     */
    NO_SHOW
}
