package com.evtavan.xtrip.server.gds.ibus;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.helpers.BookingHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

/**
 * Puts the reservation of RESERVATION_UID in the BOOKING_FILE as RESERVATION, for the steps that
 * name a reservation by its uid (a TandC order change notification, a Sabre BSP commission update).
 */
public class ReservationOfUidProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        EntityContainer<BookingFile> bfCtr = ctx.getMandatoryObject(IBusMidofficeContextKeys.BOOKING_FILE);
        String uid = ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION_UID);
        Reservation reservation = BookingHelper.findReservationByUid(bfCtr.getEntity(), uid);
        // Fails here rather than putting a null, so the later steps that read RESERVATION always
        // get one. GdsRoutesStartTest expects this message text.
        if (reservation == null)
            throw Xeption.forDeveloper("no reservation {0} in the booking file", uid);
        ctx.putObject(IBusMidofficeContextKeys.RESERVATION, reservation);
    }
}
