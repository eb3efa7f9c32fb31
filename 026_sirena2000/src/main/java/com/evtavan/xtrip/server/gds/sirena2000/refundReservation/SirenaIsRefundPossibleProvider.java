package com.evtavan.xtrip.server.gds.sirena2000.refundReservation;

import com.evtavan.xtrip.server.gds.sirena2000.IBusGdsSirenaContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

/**
 *
This provider returns the routing key "true" if the refund-possible flag is set in the context, "false" otherwise.
 *
 */
public class SirenaIsRefundPossibleProvider extends BaseRoutingKeyProvider{
    @Override
    public String getRoutingKey(MessageContext ctx) throws Exception {
        // Any value other than Boolean.TRUE, including an absent flag, routes as "false".
        return Boolean.toString(Boolean.TRUE.equals(ctx.getObject(IBusGdsSirenaContextKeys.SIRENA_REFUND_POSSIBLE)));
    }
}
