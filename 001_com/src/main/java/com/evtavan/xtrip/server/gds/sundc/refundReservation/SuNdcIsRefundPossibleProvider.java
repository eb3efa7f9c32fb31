/*
 * Returns "true" only when the context holds Boolean.TRUE under the refund-possible key. A missing
 * value, null or false all give "false".
 */
package com.evtavan.xtrip.server.gds.sundc.refundReservation;

import com.evtavan.xtrip.server.gds.sundc.IBusGdsSuNdcContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class SuNdcIsRefundPossibleProvider extends BaseRoutingKeyProvider {
    @Override
    public String getRoutingKey(MessageContext ctx) {
        return Boolean.toString(Boolean.TRUE.equals(ctx.getObject(
                IBusGdsSuNdcContextKeys.SU_NDC_REFUND_POSSIBLE)));
    }
}
