/*
 * Exception advice for coupon-status work on one reservation from the context. Its air products
 * whose state is not SET are marked ERROR, and a booking-file save is requested only when some
 * product was marked.
 */
package com.evtavan.xtrip.server.gds.ibus.getCouponStatus;

import com.evtavan.bof.midoffice.ibus.BookingFileOperationParameters;
import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.air.CouponStatusState;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.helpers.AirProductHelper;
import com.evtavan.xtrip.server.ibus.components.BaseAdvice;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class ReservationCouponStatusErrorAdvice extends BaseAdvice {

    @Override
    public boolean handleException(Throwable e, MessageContext ctx) throws Exception {
        boolean saveNeeded = false;
        Reservation reservation = (Reservation) ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
        for (Product product : AirProductHelper.getAirProductsList(reservation)) {
            // SET products are left alone. An ERROR or null state becomes ERROR and counts as a
            // change, so a save is requested even for a repeat ERROR.
            if (product.getCouponStatusState() != CouponStatusState.SET) {
                product.setCouponStatusState(CouponStatusState.ERROR);
                saveNeeded = true;
            }
        }
        if (saveNeeded) {
            BookingFileOperationParameters parameters = (BookingFileOperationParameters) ctx.getMandatoryObject(IBusMidofficeContextKeys.BOOKING_FILE_OPERATION_PARAMETERS);
            parameters.setSaveBookingFile(true);
        }
        // Always returns true.
        return true;
    }
}
