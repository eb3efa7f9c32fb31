/*
 * Copies a booking file holding one reservation and one payment into a new file. It checks that
 * the copy's reservation and payment point to the copy, while the source's own objects still point
 * to the source.
 */
package com.evtavan.xtrip.common.model.booking;

import java.util.HashMap;

import org.junit.Assert;
import org.junit.Test;

public class BookingFileTest {

    @Test
    public void copiedReservationsAndPaymentsBelongToTheCopy() throws Exception {
        BookingFile source = new BookingFile();
        Reservation reservation = new Reservation();
        reservation.setBookingFile(source);
        source.getReservations().add(reservation);
        Payment payment = new Payment();
        payment.setBookingFile(source);
        source.getPayments().add(payment);

        BookingFile copy = new BookingFile();
        // New uids are asked for, with an empty map.
        copy.copyFrom(source, true, new HashMap<>());

        Assert.assertSame(copy, copy.getReservations().get(0).getBookingFile());
        Assert.assertSame(copy, copy.getPayments().get(0).getBookingFile());
        Assert.assertSame(source, reservation.getBookingFile());
        Assert.assertSame(source, payment.getBookingFile());
    }
}
