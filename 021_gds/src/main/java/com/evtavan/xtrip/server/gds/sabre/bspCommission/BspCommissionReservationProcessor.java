package com.evtavan.xtrip.server.gds.sabre.bspCommission;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.helpers.BookingHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

/**
 * The reservation of RESERVATION_UID in the BOOKING_FILE, which UpdateBspCommissionAsyncProcessor
 * hands on by uid, as RESERVATION, and the Sabre account it was booked through as GDS_ACCOUNT.
 */
public class BspCommissionReservationProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        EntityContainer<BookingFile> bfCtr = ctx.getMandatoryObject(IBusMidofficeContextKeys.BOOKING_FILE);
        String uid = ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION_UID);
        Reservation reservation = BookingHelper.findReservationByUid(bfCtr.getEntity(), uid);
        if (reservation == null)
            throw Xeption.forDeveloper("no reservation {0} in the booking file", uid);
        ctx.putObject(IBusMidofficeContextKeys.RESERVATION, reservation);
        ctx.putObject(IBusMidofficeContextKeys.GDS_ACCOUNT, EntityStorage.get().resolve(reservation.getGdsNameInfo().getOnlineGdsAccount()));
    }
}
