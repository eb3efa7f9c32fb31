/*
 * Sets the refund flag to Boolean.TRUE; after this, MixvelIsRefundPossibleProvider gives routing
 * key "true" instead of "false".
 */
package com.evtavan.xtrip.server.gds.mixvel.refundReservation;

import com.evtavan.xtrip.server.gds.mixvel.IBusGdsMixvelContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

/**
 * Устанавливает, что возврат продуктов возможен и информация получена
 */
public class MixvelSetRefundPossibleProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        ctx.putObject(IBusGdsMixvelContextKeys.MIXVEL_REFUND_POSSIBLE, Boolean.TRUE);
    }
}
