/*
 * Chooses the next route branch from the TRY_MANY_REQUESTS flag in the message context, turning it
 * into the routing key "true" or "false"; no other context value affects the choice.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.person;

import com.evtavan.xtrip.common.gds.ibus.corteos.IbusCorteosContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class CorteosSendAnotherRequest  extends BaseRoutingKeyProvider {
    @Override
    public String getRoutingKey(MessageContext ctx) throws Exception {
        Boolean tryManyRequests = (Boolean) ctx.getMandatoryObject(IbusCorteosContextKeys.TRY_MANY_REQUESTS);
        return Boolean.toString(tryManyRequests);
    }
}
