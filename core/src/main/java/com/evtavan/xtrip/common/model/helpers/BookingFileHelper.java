package com.evtavan.xtrip.common.model.helpers;

import com.evtavan.xtrip.common.model.booking.BookingFile;

import java.util.Date;
import java.util.Objects;

/**
 * Summary values of a booking file over its products.
 */
public final class BookingFileHelper {

    private BookingFileHelper() {
    }

    /**
     * The latest issue date of the products of the booking file; null when none is issued.
     */
    public static Date getMaxIssueDate(BookingFile bookingFile) {
        // Products without an issue date are dropped before the max, so one unissued product does
        // not hide the issued ones.
        return BookingStreamHelper.getBaseProductsStream(bookingFile)
                .map(product -> GeneralProductHelper.getHandler(product).getIssueDate(product))
                .filter(Objects::nonNull).max(Date::compareTo).orElse(null);
    }

    public static Integer getProductsCount(BookingFile bookingFile) {
        // Counts the products of all reservations together.
        return (int) BookingStreamHelper.getBaseProductsStream(bookingFile).count();
    }
}
