/*
 * Handles the reply to the destroy-token call and removes the auth token from the context once the
 * service confirms deletion.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.authorization;

import com.evtavan.xtrip.common.gds.ibus.corteos.IbusCorteosContextKeys;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import ru.corteos.DestroyTokenResponse;

public class CorteosDestroyTokenResponseParser extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        DestroyTokenResponse response = ctx.getMandatoryObject(IbusCorteosContextKeys.CORTEOS_WS_RESPONSE_PAYLOAD);
        // A false result throws before the removal, so a token the service did not delete stays in
        // the context.
        if (!response.isDestroyTokenResult()) {
            throw Xeption.forDeveloper("Token wasn't deleted");
        }
        ctx.removeObject(IbusCorteosContextKeys.AUTHORIZATION_TOKEN);
    }
}
