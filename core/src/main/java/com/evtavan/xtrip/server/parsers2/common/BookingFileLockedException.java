package com.evtavan.xtrip.server.parsers2.common;

/**
 * The booking file a document is to be imported into is locked by another operation.
 */
public class BookingFileLockedException extends RuntimeException {

    private static final long serialVersionUID = 4318803152287306410L;

    private final String booking;

    public BookingFileLockedException(String booking) {
        // The text is what findBookingByPnr passes, the booking file's toString; getBooking
        // returns the same value.
        super("booking file " + booking + " is locked");
        this.booking = booking;
    }

    /**
     * The booking file, as it is shown.
     */
    public String getBooking() {
        return booking;
    }
}
