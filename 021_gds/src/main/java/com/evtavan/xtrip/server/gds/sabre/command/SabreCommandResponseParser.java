/*
 * Reads the payload of a finished host command call and keeps only its response part under a key
 * of its own.
 */
package com.evtavan.xtrip.server.gds.sabre.command;

import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.zendanix.webservices.sabrexml.SabreCommandLLSRS;

/**
 * Puts the host's answer of a command (SabreCommandLLSRS) into SABRE_COMMAND_RESPONSE.
 */
public class SabreCommandResponseParser extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        SabreCommandLLSRS response = ctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_WS_RESPONSE_PAYLOAD);
        // The full payload stays under SABRE_WS_RESPONSE_PAYLOAD, because this step does not clear
        // it.
        ctx.putObject(IbusGdsSabreCoreContextKeys.SABRE_COMMAND_RESPONSE, response.getResponse());
    }
}
