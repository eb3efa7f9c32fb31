package com.evtavan.xtrip.server.transfers.iway.nextgen.model.common;

/**
 * Status of an iway order.
 */
public enum OrderStatus {
    /**
     * Declaration order fixes ordinal() and values(); add new statuses at the end.
     */
    WAIT_FOR_PROCESSING,
    PROCESSING,
    ACCEPTED,
    DONE,
    NOT_PAYED,
    CHANGED,
    REFUND_WITH_PENALTY,
    REFUND_NO_PENALTY
}
