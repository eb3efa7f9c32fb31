/*
 * Resolves the reservation's online GDS account reference through EntityStorage and stores the
 * resolved entity under GDS_ACCOUNT, so that later steps can read the account from the context.
 */
package com.evtavan.xtrip.server.transfers.ibus.core;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class TransfersPutGdsAccountFromReservationProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) {
        Reservation reservation = ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
        ctx.putObject(IBusMidofficeContextKeys.GDS_ACCOUNT,
                EntityStorage.get().resolve(reservation.getGdsNameInfo().getOnlineGdsAccount()));
    }
}
