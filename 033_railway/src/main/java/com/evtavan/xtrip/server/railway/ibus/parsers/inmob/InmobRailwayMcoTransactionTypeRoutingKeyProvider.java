/*
 * Ignores the message context and always returns SELL, so every message this provider handles gets
 * the same routing key.
 */
package com.evtavan.xtrip.server.railway.ibus.parsers.inmob;

import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class InmobRailwayMcoTransactionTypeRoutingKeyProvider extends BaseRoutingKeyProvider {

	@Override
	public String getRoutingKey(MessageContext context) throws Exception {
		return "SELL";
	}

}
