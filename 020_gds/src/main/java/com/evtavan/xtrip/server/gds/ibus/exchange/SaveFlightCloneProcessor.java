package com.evtavan.xtrip.server.gds.ibus.exchange;

import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.util.XCloneHelper;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

/**
 * Перезаписывает в контексте объект Flight и ссылаться на Flight объект, не на сам Flight, а на его клон
 */
public class SaveFlightCloneProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        Flight selectedFlight = ctx.getMandatoryObject(IBusGdsContextKeys.EXCHANGE_SELECTED_FLIGHT);
        // A clone is stored under FLIGHT, so changes made while building products do not alter the
        // selected flight object.
        ctx.putObject(IBusGdsContextKeys.FLIGHT, XCloneHelper.clone(selectedFlight, false));
    }
}
