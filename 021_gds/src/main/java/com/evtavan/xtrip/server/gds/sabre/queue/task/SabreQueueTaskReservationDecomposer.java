/*
 * Resolves the reservation's online GDS account reference through EntityStorage and puts the
 * resulting container in the context for the later processors.
 */
package com.evtavan.xtrip.server.gds.sabre.queue.task;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.model.BaseGdsAccount;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class SabreQueueTaskReservationDecomposer extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        Reservation reservation=(Reservation) ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
        // The reservations provider admits only reservations with a non-null Sabre online account,
        // so this reference is expected to be set.
        EntityContainer<? extends BaseGdsAccount> gdsAccountCtr = EntityStorage.get().resolve(reservation.getGdsNameInfo().getOnlineGdsAccount());
        ctx.putObject(IBusMidofficeContextKeys.GDS_ACCOUNT, gdsAccountCtr);
    }
}
