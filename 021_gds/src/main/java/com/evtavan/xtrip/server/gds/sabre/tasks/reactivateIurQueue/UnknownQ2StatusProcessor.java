/*
 * Ends the flow with a developer error that quotes the Q2 status read from the response. If there
 * is no Q2 line, Q2Helper throws its own error first.
 */
package com.evtavan.xtrip.server.gds.sabre.tasks.reactivateIurQueue;

import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class UnknownQ2StatusProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        String response=ctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_COMMAND_RESPONSE);
        throw Xeption.forDeveloper("unknown Q2 status: '{0}'",Q2Helper.getStatus(response));
    }
}
