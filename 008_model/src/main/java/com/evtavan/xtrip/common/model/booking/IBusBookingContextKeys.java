/*
 * Ten fixed key constants for booking-related entries, covering the booking file and its
 * container, the product, the reservation and the traveller.
 */
package com.evtavan.xtrip.common.model.booking;

public enum IBusBookingContextKeys {
    APPLIED_CONTRACT_INFO,
    BOOKING_FILE,
    BOOKING_FILE_CONTAINER,
    BOOKING_FILE_DELETED,
    BOOKING_REFERENCE,
    FORCED_RULES_APPLICATION,
    PRODUCT,
    RESERVATION,
    TRAVELLER,
    VALID_PRODUCTS
}
