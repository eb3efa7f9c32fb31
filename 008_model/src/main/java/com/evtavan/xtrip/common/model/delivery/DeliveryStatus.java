/*
 * Lifecycle states of a delivery: planned, completed, returned or void.
 */
package com.evtavan.xtrip.common.model.delivery;

public enum DeliveryStatus {
    PLANNED,
    COMPLETED,
    RETURNED,
    VOID
}
