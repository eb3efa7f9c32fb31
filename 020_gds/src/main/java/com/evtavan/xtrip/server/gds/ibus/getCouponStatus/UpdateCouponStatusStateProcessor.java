/*
 * Marks the handler's products that have no coupon status state as SET, then always requests a
 * booking-file save.
 */
package com.evtavan.xtrip.server.gds.ibus.getCouponStatus;

import com.evtavan.bof.midoffice.ibus.BookingFileOperationParameters;
import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.model.booking.air.CouponStatusState;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class UpdateCouponStatusStateProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        GetCouponStatusIBusHandler handler = (GetCouponStatusIBusHandler) ctx.getMandatoryObject(IBusGdsContextKeys.COUPON_STATUS_HANDLER);
        // Only a null state changes. ERROR and SET stay as they are.
        handler.getProducts(ctx).stream()
                .filter(p -> p.getCouponStatusState() == null)
                .forEach(p -> p.setCouponStatusState(CouponStatusState.SET));
        // The save is requested even when no product changed.
        BookingFileOperationParameters parameters = (BookingFileOperationParameters) ctx.getMandatoryObject(IBusMidofficeContextKeys.BOOKING_FILE_OPERATION_PARAMETERS);
        parameters.setSaveBookingFile(true);
    }
}
