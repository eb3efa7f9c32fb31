/*
 * Routes on the refund flag: the key is "true" only when the context value is Boolean.TRUE, and
 * "false" when it is absent or anything else.
 */
package com.evtavan.xtrip.server.gds.mixvel.refundReservation;

import com.evtavan.xtrip.server.gds.mixvel.IBusGdsMixvelContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class MixvelIsRefundPossibleProvider extends BaseRoutingKeyProvider {
    @Override
    public String getRoutingKey(MessageContext ctx) {
        return Boolean.toString(Boolean.TRUE.equals(ctx.getObject(IBusGdsMixvelContextKeys.MIXVEL_REFUND_POSSIBLE)));
    }
}
