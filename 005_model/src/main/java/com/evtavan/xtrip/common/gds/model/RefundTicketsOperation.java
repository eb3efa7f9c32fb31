package com.evtavan.xtrip.common.gds.model;

/**
 * How the tickets of a reservation are refunded.
 */
public enum RefundTicketsOperation {
    /**
     * The only constant; a new way of refunding needs a new one here.
     */
    VOID
}
