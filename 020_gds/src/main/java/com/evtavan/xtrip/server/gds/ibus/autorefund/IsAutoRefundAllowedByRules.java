/*
 * Routes "true" only when AUTOREFUND_ALLOWED_BY_RULES holds Boolean.TRUE; a null or FALSE value
 * routes "false".
 */
package com.evtavan.xtrip.server.gds.ibus.autorefund;

import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class IsAutoRefundAllowedByRules extends BaseRoutingKeyProvider{
	@Override
	public String getRoutingKey(MessageContext ctx) throws Exception {
		return String.valueOf(Boolean.TRUE.equals(ctx.getObject(IBusGdsContextKeys.AUTOREFUND_ALLOWED_BY_RULES)));
	}
}
