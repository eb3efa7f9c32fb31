/*
 * Outcome of a reservation request, kept in Product's mcoReservationRequestStatus field.
 */
package com.evtavan.xtrip.common.model.booking.air;

public enum MCOReservationRequestStatus {
    CONFIRMED,
    PENDING,
    REJECTED
}
