/*
 * Builds streams through the booking model in steps, each one feeding the next: booking file to
 * its reservations, reservations to their products, and products to the instances of one product
 * class. A null booking file or reservation gives an empty stream, and the lists they hold are
 * streamed as they are returned.
 */
package com.evtavan.xtrip.common.model.helpers;

import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.Reservation;

import java.util.stream.Stream;

/**
 * Streams over the reservations and products of booking files; a missing booking file or
 * reservation gives an empty stream.
 */
public final class BookingStreamHelper {

    private BookingStreamHelper() {
    }

    public static Stream<Reservation> reservationStreamSafe(BookingFile bookingFile) {
        return bookingFile == null ? Stream.empty() : bookingFile.getReservations().stream();
    }

    public static Stream<BaseProduct> getBaseProductsStream(BookingFile bookingFile) {
        // A null reservation inside the list goes through the Reservation overload, becomes an
        // empty stream and so adds no products.
        return reservationStreamSafe(bookingFile).flatMap(BookingStreamHelper::getBaseProductsStream);
    }

    public static Stream<BaseProduct> getBaseProductsStream(Reservation reservation) {
        return reservation == null ? Stream.empty() : reservation.getProducts().stream();
    }

    public static <T extends BaseProduct> Stream<T> getProductsStream(BookingFile bookingFile, Class<T> cls) {
        return getProductsStream(getBaseProductsStream(bookingFile), cls);
    }

    public static <T extends BaseProduct> Stream<T> getProductsStream(Reservation reservation, Class<T> cls) {
        return getProductsStream(getBaseProductsStream(reservation), cls);
    }

    public static <T extends BaseProduct> Stream<T> getProductsStream(Stream<? extends BaseProduct> products, Class<T> cls) {
        // isInstance also accepts subclasses of cls and rejects null elements, so cast never
        // fails. For example, with cls = BaseProduct every non-null product passes.
        return products.filter(cls::isInstance).map(cls::cast);
    }
}
