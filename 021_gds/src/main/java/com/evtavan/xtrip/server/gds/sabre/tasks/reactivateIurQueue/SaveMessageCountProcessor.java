/*
 * Stores the message count from the Q2 line of the current Sabre response under Q2_MESSAGE_COUNT.
 * CheckMessageCountProcessor later reads it there as the old count to compare against.
 */
package com.evtavan.xtrip.server.gds.sabre.tasks.reactivateIurQueue;

import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class SaveMessageCountProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        String response=ctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_COMMAND_RESPONSE);
        ctx.putObject(IBusGdsSabreContextKeys.Q2_MESSAGE_COUNT,Q2Helper.getMessageCount(response));
    }
}
