package com.evtavan.xtrip.common.hotels2.helper;

import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProduct;
import com.evtavan.xtrip.common.model.helpers.BookingStreamHelper;

import java.util.Collections;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * Hotel bookings as the synchronization with the hotel aggregator sees them.
 */
public final class CommonHotelHelper {

    /**
     * Statuses of hotel products that were never booked or are void: not synchronized.
     */
    public static final Set<ProductStatus> IGNORE_SYNC_STATUSES = Collections.unmodifiableSet(EnumSet.of(
            ProductStatus.INTENTION, ProductStatus.VOID_INTENTION, ProductStatus.VOID_BOOKING, ProductStatus.VOID_REQUEST));

    private CommonHotelHelper() {
    }

    /**
     * The reservations of the booking file holding a hotel product of a status that is synchronized.
     */
    public static List<Reservation> getHotelReservationsForSync(BookingFile booking) {
        // A reservation is kept if any one of its hotel products has a status outside
        // IGNORE_SYNC_STATUSES, so one with no hotel products is left out. The result is a new
        // list, and the booking file is not changed.
        return booking.getReservations().stream()
                .filter(reservation -> BookingStreamHelper.getProductsStream(reservation, HotelProduct.class)
                        .anyMatch(product -> !IGNORE_SYNC_STATUSES.contains(product.getStatus())))
                .collect(Collectors.toList());
    }
}
