/*
 * Passes the refex split flag stored in the context straight through as the routing key string
 * "true" or "false".
 */
package com.evtavan.xtrip.server.gds.ibus;

import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

@Deprecated
public class IsRefexSplitNeededProvider extends BaseRoutingKeyProvider{

	@Override
	public String getRoutingKey(MessageContext ctx) throws Exception {
		Boolean refexSplitNeeded=(Boolean)ctx.getMandatoryObject(IBusGdsContextKeys.REFEX_SPLIT_NEEDED);
		return refexSplitNeeded.toString();
	}

}
