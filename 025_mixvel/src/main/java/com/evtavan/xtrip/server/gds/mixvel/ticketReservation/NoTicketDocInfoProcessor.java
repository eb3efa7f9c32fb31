/*
 * Always throws a developer Xeption saying no 'TicketDocInfo' came after Mixvel_OrderRetrieveRQ,
 * so any flow reaching this processor stops there.
 */
package com.evtavan.xtrip.server.gds.mixvel.ticketReservation;

import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class NoTicketDocInfoProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) {
        throw Xeption.forDeveloper("no 'TicketDocInfo' after Mixvel_OrderRetrieveRQ");
    }
}
