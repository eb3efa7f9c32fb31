/*
 * Unconditionally stores true under the exchange-available key of the message context, without
 * reading any other context data.
 */
package com.evtavan.xtrip.server.gds.sundc.exchange;

import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class SuNdcSetExchangeAvailableProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        ctx.putObject(IBusGdsContextKeys.EXCHANGE_AVAILABLE, true);
    }
}
