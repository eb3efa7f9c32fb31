package com.evtavan.xtrip.server.gds.sabre.bspCommission;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.server.gds.ibus.ReservationOfUidProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

/**
 * The reservation of RESERVATION_UID in the BOOKING_FILE, which UpdateBspCommissionAsyncProcessor,
 * UpdatePenaltiesAsyncProcessor and UpdateWPDFAsyncProcessor hand on by uid, as RESERVATION, and the Sabre account it was booked through as GDS_ACCOUNT.
 */
public class BspCommissionReservationProcessor extends ReservationOfUidProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        // The parent puts RESERVATION into the context, and this step reads it back.
        super.process(ctx);
        Reservation reservation = ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
        // A reservation without GDS name info makes this throw a NullPointerException.
        ctx.putObject(IBusMidofficeContextKeys.GDS_ACCOUNT, EntityStorage.get().resolve(reservation.getGdsNameInfo().getOnlineGdsAccount()));
    }
}
