/*
 * Builds a destroy-token request with no fields set. It points the send stage at the token
 * generator endpoint with the destroy action.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.authorization;

import com.evtavan.xtrip.common.gds.ibus.corteos.IbusCorteosContextKeys;
import com.evtavan.xtrip.server.gds.ibus.corteos.CorteosEndpoint;
import com.evtavan.xtrip.server.gds.ibus.corteos.CorteosServiceAction;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import ru.corteos.DestroyToken;

public class CorteosDestroyTokenRequestBuilder extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        DestroyToken request = new DestroyToken();
        ctx.putObject(IbusCorteosContextKeys.CORTEOS_WS_REQUEST_PAYLOAD, request);
        ctx.putObject(IbusCorteosContextKeys.ENDPOINT, CorteosEndpoint.TOKEN_GENERATOR);
        ctx.putObject(IbusCorteosContextKeys.CORTEOS_SERVICE_ACTION, CorteosServiceAction.DESTROY_TOKEN);
    }
}
