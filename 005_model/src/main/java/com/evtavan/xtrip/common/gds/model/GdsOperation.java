package com.evtavan.xtrip.common.gds.model;

/**
 * Operation on a reservation that a GDS may or may not support.
 */
public enum GdsOperation {
    /**
     * Each constant pairs with an availability flag in GdsOperationProperties.
     */
    TICKETING,
    VOID,
    VOID_PARTIAL,
    REFUND,
    EXCHANGE,
    REPRICE,
    CANCEL_BOOKING,
    SEATS_MAP,
    ANCILLARY_SERVICES,
    VISA_DURING_BOOKING
}
