package com.evtavan.xtrip.common.fx.rpc.exceptions;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.rpc.ServiceException;

/**
 * A service was asked about a booking file that is not stored.
 */
public class BookingFileNotFoundException extends ServiceException {

    private static final long serialVersionUID = -1931476014736390215L;

    public BookingFileNotFoundException(EntityReference<BookingFile> bookingFile) {
        // The reference is turned into text by string concatenation, so a null reference reads as
        // "booking file null not found".
        super("booking file " + bookingFile + " not found");
    }
}
