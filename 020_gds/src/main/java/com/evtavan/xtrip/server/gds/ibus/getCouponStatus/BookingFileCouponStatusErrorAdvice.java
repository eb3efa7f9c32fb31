/*
 * Exception advice for coupon-status work over a whole booking file. It marks unsettled air
 * products in every reservation as ERROR and requests a save of the booking file only if at least
 * one product was marked.
 */
package com.evtavan.xtrip.server.gds.ibus.getCouponStatus;

import com.evtavan.bof.midoffice.ibus.BookingFileOperationParameters;
import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.air.CouponStatusState;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.helpers.AirProductHelper;
import com.evtavan.xtrip.server.ibus.components.BaseAdvice;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class BookingFileCouponStatusErrorAdvice extends BaseAdvice {

    @Override
    public boolean handleException(Throwable e, MessageContext ctx) throws Exception {
        boolean saveNeeded = false;
        EntityContainer<BookingFile> bfCtr = (EntityContainer<BookingFile>) ctx.getMandatoryObject(IBusMidofficeContextKeys.BOOKING_FILE);
        for (Reservation reservation : bfCtr.getEntity().getReservations()) {
            for (Product product : AirProductHelper.getAirProductsList(reservation)) {
                // Products already SET keep their state, so results stored before the failure
                // survive. A product that is already ERROR is written again and still counts as a
                // change.
                if (product.getCouponStatusState() != CouponStatusState.SET) {
                    product.setCouponStatusState(CouponStatusState.ERROR);
                    saveNeeded = true;
                }
            }
        }
        if (saveNeeded) {
            BookingFileOperationParameters parameters = (BookingFileOperationParameters) ctx.getMandatoryObject(IBusMidofficeContextKeys.BOOKING_FILE_OPERATION_PARAMETERS);
            parameters.setSaveBookingFile(true);
        }
        // Returns true on every path, whether or not any product was marked.
        return true;
    }
}
