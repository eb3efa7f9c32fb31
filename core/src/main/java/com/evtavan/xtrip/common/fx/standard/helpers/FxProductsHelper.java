package com.evtavan.xtrip.common.fx.standard.helpers;

import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Products of a booking file as the desktop client lists them.
 */
public final class FxProductsHelper {

    private FxProductsHelper() {
    }

    /**
     * Every product of the booking file, reservation by reservation in their order, with its
     * title (an empty string where it has none).
     */
    public static Map<BaseProduct, String> collectProductsWithNames(BookingFile bookingFile) {
        // LinkedHashMap keeps the reservation-then-product order. A product equal to one seen
        // before overwrites its title but stays in the first place.
        Map<BaseProduct, String> result = new LinkedHashMap<>();
        for (Reservation reservation : bookingFile.getReservations()) {
            for (BaseProduct product : reservation.getProducts()) {
                String title = GeneralProductHelper.getProductTitle(product);
                // A null title becomes "" so callers can show the value without a null check.
                result.put(product, title != null ? title : "");
            }
        }
        return result;
    }
}
