/*
 * Uses the toString form of the AUTOEND_ACTIVE context value as the routing key, so routes are
 * named after that value's string text.
 */
package com.evtavan.xtrip.server.gds.sabre.reservation;

import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class IsAutoendActiveProvider extends BaseRoutingKeyProvider {


    @Override
    public String getRoutingKey(MessageContext ctx) throws Exception {
        return ctx.getMandatoryObject(IBusGdsSabreContextKeys.AUTOEND_ACTIVE).toString();
    }
}
