/*
 * Fails the flow unless the Q2 message count has dropped since SaveMessageCountProcessor stored it
 * under Q2_MESSAGE_COUNT. The new count comes from the current response.
 */
package com.evtavan.xtrip.server.gds.sabre.tasks.reactivateIurQueue;

import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class CheckMessageCountProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        Integer oldCount=ctx.getMandatoryObject(IBusGdsSabreContextKeys.Q2_MESSAGE_COUNT);
        String response=ctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_COMMAND_RESPONSE);
        int newCount=Q2Helper.getMessageCount(response);
        // An equal or higher count fails. With an old count of 5, a new count of 5 throws the
        // end-user error that points to the Sabre Print Module, while 4 passes.
        if(newCount>=oldCount)throw Xeption.forEndUser("Проверьте Sabre Print Module!");
    }
}
