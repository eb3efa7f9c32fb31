/*
 * Routes "true" only when AUTOVOID_POSSIBLE holds Boolean.TRUE; null or FALSE routes "false",
 * including FALSE set by CheckGdsCapabilitiesProcessor.
 */
package com.evtavan.xtrip.server.gds.ibus.autorefund;

import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class IsAutoVoidPossibleProvider extends BaseRoutingKeyProvider{
	@Override
	public String getRoutingKey(MessageContext ctx) throws Exception {
		return Boolean.toString(Boolean.TRUE.equals(ctx.getObject(IBusGdsContextKeys.AUTOVOID_POSSIBLE)));
	}
}
