/*
 * Recomputes FOP detalizations for a whole booking file by passing each product of each
 * reservation, in order, to the standard helper with the flag set to false.
 */
package com.evtavan.xtrip.server.model.helpers.fopDetalization;

import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.Reservation;

public class StandardFopDetalizer implements FopDetalizer {

    @Override
    public void updateFopDetalizations(BookingFile bf) throws Exception {
        // A booking file with no reservations, or reservations with no products, makes no helper
        // calls; an exception from any product stops the loop and leaves later products untouched.
        for (Reservation reservation : bf.getReservations()) {
            for (BaseProduct bp : reservation.getProducts())
                StandardFopDetalizationHelper.updateFopDetalizations(bp, false);
        }
    }

}
