package com.evtavan.xtrip.server.gds.sabre.core;

import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.jibxws.IBusJibxWsContextKeys;
import com.evtavan.xtrip.server.jibxws.WsResponse;

/**
 * Puts the answer of a Sabre web service call made through the JiBX transport (WS_RESPONSE) under
 * SABRE_WS_RESPONSE_PAYLOAD; the response stays, so that its headers (the session's token and
 * conversation) can be read after it.
 */
public class SabreWsResponseDecomposer extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        // Read with getMandatoryObject rather than an optional get, because this step has nothing
        // to do without the transport's response; only its payload is copied.
        WsResponse response = ctx.getMandatoryObject(IBusJibxWsContextKeys.WS_RESPONSE);
        ctx.putObject(IbusGdsSabreCoreContextKeys.SABRE_WS_RESPONSE_PAYLOAD, response.getPayload());
    }
}
