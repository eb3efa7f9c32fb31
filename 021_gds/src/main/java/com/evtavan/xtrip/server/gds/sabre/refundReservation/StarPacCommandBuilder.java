/*
 * Puts the Sabre host command *PAC into the context as the command request text.
 */
package com.evtavan.xtrip.server.gds.sabre.refundReservation;

import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class StarPacCommandBuilder extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        ctx.putObject(IbusGdsSabreCoreContextKeys.SABRE_COMMAND_REQUEST, "*PAC");
    }
}
