package com.evtavan.xtrip.server.ibus.standard;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

/** returns "true" (string value) if system runs in a test mode*/
public class IsTestRoutingKeyProvider  extends BaseRoutingKeyProvider {

	/**
	 * Gives the "true" or "false" string from the test-mode flag.
	 */
	@Override
	public String getRoutingKey(MessageContext ctx) throws Exception {
		return Environment.isTest()?Boolean.TRUE.toString():Boolean.FALSE.toString();
	}
}
