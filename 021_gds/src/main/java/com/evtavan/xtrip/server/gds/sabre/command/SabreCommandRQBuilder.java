/*
 * Turns a plain host command string into a Sabre web service payload and names its service action.
 * SabreWsRequestBuilder then reads these two keys, wraps them into the call, and clears both.
 */
package com.evtavan.xtrip.server.gds.sabre.command;

import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.gds.sabre.profiles.SabreProfileServicesUtil;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

/**
 * Builds the Sabre host command request (SabreCommandLLSRQ) of the command in SABRE_COMMAND_REQUEST.
 */
public class SabreCommandRQBuilder extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        String command = ctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_COMMAND_REQUEST);
        ctx.putObject(IbusGdsSabreCoreContextKeys.SABRE_WS_REQUEST_PAYLOAD, SabreProfileServicesUtil.prepareRequest(command, null, false));
        // SabreWsRequestBuilder uses this code as the SOAPAction HTTP header and as the service
        // and action of the message header.
        ctx.putObject(IbusGdsSabreCoreContextKeys.SABRE_WS_SERVICE_ACTION_CODE, "SabreCommandLLSRQ");
    }
}
