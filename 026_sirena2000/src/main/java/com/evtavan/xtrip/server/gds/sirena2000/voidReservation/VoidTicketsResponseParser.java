/*
 * Checks the answer to a void-tickets request and fails with a developer-facing Xeption unless it
 * reports tickets returned.
 */
package com.evtavan.xtrip.server.gds.sirena2000.voidReservation;

import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.server.gds.sirena2000.IBusGdsSirenaContextKeys;
import com.evtavan.xtrip.server.gds.sirena2000.model.VoidTicketsAnswer;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class VoidTicketsResponseParser extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        VoidTicketsAnswer answer = ctx.getMandatoryObject(IBusGdsSirenaContextKeys.SIRENA_ANSWER);
        // A missing value counts as failure as well as an explicit false, so only a true value
        // lets processing continue.
        if (answer.getTicketsReturned() == null || !answer.getTicketsReturned())
            throw Xeption.forDeveloper("tickets_returned != true");
    }
}
