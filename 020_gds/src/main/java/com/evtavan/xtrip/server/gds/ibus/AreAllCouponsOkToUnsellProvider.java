/*
 * Chooses the route from the ALL_COUPONS_OK_TO_UNSELL context flag, giving the routing key "true"
 * or "false".
 */
package com.evtavan.xtrip.server.gds.ibus;

import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class AreAllCouponsOkToUnsellProvider extends BaseRoutingKeyProvider {
    @Override
    public String getRoutingKey(MessageContext ctx) throws Exception {
        return Boolean.toString(ctx.<Boolean>getMandatoryObject(IBusGdsContextKeys.ALL_COUPONS_OK_TO_UNSELL));
    }
}
