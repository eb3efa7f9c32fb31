/*
 * Takes the WsResponse left by the web-service call step out of the context and republishes only
 * its payload under CORTEOS_WS_RESPONSE_PAYLOAD; if no response is present, reading the payload
 * fails with a NullPointerException.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.customer.invoke;

import com.evtavan.xtrip.common.gds.ibus.corteos.IbusCorteosContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.jibxws.IBusJibxWsContextKeys;
import com.evtavan.xtrip.server.jibxws.WsResponse;

public class CorteosCustomerWsResponseDecomposer extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        WsResponse response = (WsResponse) ctx.removeObject(IBusJibxWsContextKeys.WS_RESPONSE);
        ctx.putObject(IbusCorteosContextKeys.CORTEOS_WS_RESPONSE_PAYLOAD, response.getPayload());
    }

}
