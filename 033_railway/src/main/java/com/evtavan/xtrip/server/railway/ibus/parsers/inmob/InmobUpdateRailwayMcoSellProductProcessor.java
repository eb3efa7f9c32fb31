/*
 * Does nothing with the message context: process has an empty body, so context and product stay
 * unchanged.
 */
package com.evtavan.xtrip.server.railway.ibus.parsers.inmob;

import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class InmobUpdateRailwayMcoSellProductProcessor extends BaseProcessor {

    @SuppressWarnings("unchecked")
    @Override
    public void process(MessageContext context) throws Exception {
    }

}
