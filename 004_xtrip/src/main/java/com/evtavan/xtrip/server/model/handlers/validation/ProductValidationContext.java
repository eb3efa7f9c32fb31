/*
 * Carries extra input for product validation, the previous version of the booking, into each
 * handler's validate call.
 */
package com.evtavan.xtrip.server.model.handlers.validation;

import com.evtavan.xtrip.common.model.booking.BookingFile;

public class ProductValidationContext {
    private BookingFile previousVersionOfBooking;

    /**
     * The setter returns this so calls can be chained; the getter yields null until it has been
     * called.
     */
    public ProductValidationContext previousVersionOfBooking(BookingFile booking) {
        previousVersionOfBooking = booking;
        return this;
    }

    public BookingFile getPreviousVersionOfBooking() {
        return previousVersionOfBooking;
    }
}
