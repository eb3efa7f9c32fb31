/*
 * Empty step: process neither reads nor changes the message context.
 */
package com.evtavan.xtrip.server.railway.ibus.parsers.inmob;

import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class InmobParseRailwayMcoProductSellDataProcessor extends BaseProcessor {

	@Override
	public void process(MessageContext ctx) throws Exception {
	}

}
