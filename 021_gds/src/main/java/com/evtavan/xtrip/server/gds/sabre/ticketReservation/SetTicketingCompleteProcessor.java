/*
 * Marks ticketing as complete by storing TRUE under the ticketing-complete key. It reads nothing
 * from the context and does nothing else.
 */
package com.evtavan.xtrip.server.gds.sabre.ticketReservation;

import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class SetTicketingCompleteProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        ctx.putObject(IBusGdsSabreContextKeys.TICKETING_COMPLETE, Boolean.TRUE);
    }
}
