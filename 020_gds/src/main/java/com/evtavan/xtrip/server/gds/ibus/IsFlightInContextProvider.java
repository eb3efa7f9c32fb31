/*
 * Routes only on whether a flight is present: "true" when the flight key holds a non-null object,
 * "false" otherwise, and the flight itself is never read.
 */
package com.evtavan.xtrip.server.gds.ibus;

import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class IsFlightInContextProvider extends BaseRoutingKeyProvider{

	@Override
	public String getRoutingKey(MessageContext ctx) throws Exception {
		return Boolean.toString(ctx.getObject(IBusGdsContextKeys.FLIGHT)!=null);
	}

}
