/*
 * Checks the Sabre response left in the context after a mask answer was sent. It stops the flow
 * with a developer exception unless the response holds the mask-terminated confirmation.
 */
package com.evtavan.xtrip.server.gds.sabre.refundReservation;

import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class WFMaskProcessingCompletedProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        String response = ctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_COMMAND_RESPONSE);
        // This is a substring test, so any text before or after the confirmation is accepted,
        // while a change in wording or spacing fails.
        if (!response.contains("MASK PROCESSING COMPLETE - MASK TERMINATED"))
            throw Xeption.forDeveloper("unexpected response {0}", response);
    }
}
