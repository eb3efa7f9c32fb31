/*
 * Copies the booking queue and seance from the Sirena GDS account in the context into the queue
 * number and seance keys. These are the values that HasQueuePnrPlaceParameters checks for being
 * non-blank.
 */
package com.evtavan.xtrip.server.gds.sirena2000.queue;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.sirena2000.model.SirenaGdsAccount;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.server.gds.sirena2000.IBusGdsSirenaContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class QueuePnrPlaceAfterCreateReservationProcessor extends BaseProcessor {

    @Override
    @SuppressWarnings("unchecked")
    public void process(MessageContext ctx) throws Exception {
        // The generic cast is unchecked. A container holding another entity type fails with
        // ClassCastException only on the next line, where getEntity's result is used as a
        // SirenaGdsAccount.
        EntityContainer<SirenaGdsAccount> accountCtr = (EntityContainer<SirenaGdsAccount>) ctx.getMandatoryObject(IBusMidofficeContextKeys.GDS_ACCOUNT);
        ctx.putObject(IBusGdsSirenaContextKeys.QUEUE_NUMBER, accountCtr.getEntity().getBookingQueue());
        ctx.putObject(IBusGdsSirenaContextKeys.SEANCE, accountCtr.getEntity().getSeance());
    }

}
