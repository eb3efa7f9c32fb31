/*
 * Sets SIRENA_REFUND_POSSIBLE to TRUE. SirenaIsRefundPossibleProvider later turns this into the
 * routing key "true"; if the flag is missing, the key is "false".
 */
package com.evtavan.xtrip.server.gds.sirena2000.refundReservation;

import com.evtavan.xtrip.server.gds.sirena2000.IBusGdsSirenaContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

/**
 *        Устанавливаем флаг, что возврат возможен.
 */

public class SirenaSetRefundPossibleProcessor extends BaseProcessor {



    @Override
    public void process(MessageContext ctx) throws Exception {
        ctx.putObject(IBusGdsSirenaContextKeys.SIRENA_REFUND_POSSIBLE,Boolean.TRUE);
    }
}
