/*
 * Reads the mandatory IS_ADD_FF_INFO flag from the message context and returns it as the routing
 * key "true" or "false", so message routing can branch on it.
 */
package com.evtavan.xtrip.server.gds.sirena2000.createReservation;

import com.evtavan.xtrip.server.gds.sirena2000.IBusGdsSirenaContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class IsAddFfInfoProvider extends BaseRoutingKeyProvider {
    @Override
    public String getRoutingKey(MessageContext ctx) throws Exception {
        Boolean result = ctx.getMandatoryObject(IBusGdsSirenaContextKeys.IS_ADD_FF_INFO);
        return result.toString();
    }
}
