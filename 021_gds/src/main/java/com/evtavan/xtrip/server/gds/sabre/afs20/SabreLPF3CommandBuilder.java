/*
 * Puts the fixed host command "WPNIS", the "/D" variant without its suffix, into the context under
 * SABRE_COMMAND_REQUEST for a later step to send.
 */
package com.evtavan.xtrip.server.gds.sabre.afs20;

import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class SabreLPF3CommandBuilder extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        StringBuilder sb = new StringBuilder();
        sb.append("WPNIS");
        ctx.putObject(IbusGdsSabreCoreContextKeys.SABRE_COMMAND_REQUEST, sb.toString());
    }
}
