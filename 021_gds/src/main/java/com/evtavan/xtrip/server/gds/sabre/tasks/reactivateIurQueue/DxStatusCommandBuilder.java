/*
 * Puts the fixed command DX STATUS into the context as the Sabre command request. The step reads
 * nothing from the context.
 */
package com.evtavan.xtrip.server.gds.sabre.tasks.reactivateIurQueue;

import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class DxStatusCommandBuilder extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        ctx.putObject(IbusGdsSabreCoreContextKeys.SABRE_COMMAND_REQUEST,"DX STATUS");
    }
}
