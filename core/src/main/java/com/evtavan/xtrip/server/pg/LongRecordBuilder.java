package com.evtavan.xtrip.server.pg;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.pg.model.Payment;

import java.util.Collection;
import java.util.Objects;
import java.util.StringJoiner;

/**
 * The long record of a card payment settled with the bank: the passenger and ticket number of each
 * air ticket paid, a line each; none when no air ticket is paid.
 */
public class LongRecordBuilder {

    public String build(Payment payment) throws Exception {
        EntityContainer<BookingFile> bookingFile = EntityStorage.get().resolve(payment.getBookingFile());
        // Null when the payment names no reservations, and then every reservation of the booking
        // file is used.
        Collection<Reservation> reservations = PaymentHelper.getReservations(bookingFile, payment.getReservations());
        StringJoiner result = new StringJoiner("\n");
        for (Reservation reservation : reservations != null ? reservations : bookingFile.getEntity().getReservations()) {
            // Only air tickets that have a system number give a line; other products are skipped.
            reservation.getProducts().stream().filter(Product.class::isInstance).map(Product.class::cast)
                    .filter(product -> GeneralProductHelper.getSystemNumber(product) != null)
                    .forEach(product -> result.add(Objects.toString(product.getTraveller() == null ? null
                            : product.getTraveller().getName(), "") + " " + GeneralProductHelper.getSystemNumber(product)));
        }
        // Null rather than an empty string when no ticket was written.
        return result.length() == 0 ? null : result.toString();
    }
}
