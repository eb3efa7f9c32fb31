/*
 * Sets the fixed *S command as the next Sabre command request. Its response is what
 * StarSOutputParser reads.
 */
package com.evtavan.xtrip.server.gds.sabre.queue.agentTouch;

import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class StarSCommandBuilder extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        ctx.putObject(IbusGdsSabreCoreContextKeys.SABRE_COMMAND_REQUEST, "*S");
    }
}
