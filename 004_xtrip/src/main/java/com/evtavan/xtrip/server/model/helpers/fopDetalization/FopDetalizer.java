/*
 * Declares one operation, updateFopDetalizations, taking a BookingFile and allowed to throw any
 * Exception.
 */
package com.evtavan.xtrip.server.model.helpers.fopDetalization;

import com.evtavan.xtrip.common.model.booking.BookingFile;

public interface FopDetalizer {

  void updateFopDetalizations(BookingFile bookingFile) throws Exception;

}
