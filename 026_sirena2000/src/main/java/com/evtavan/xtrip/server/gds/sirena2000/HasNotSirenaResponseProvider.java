/*
 * Condition that matches only while the message context holds no binary Sirena response under the
 * response key.
 */
package com.evtavan.xtrip.server.gds.sirena2000;

import com.evtavan.xtrip.server.ibus.components.BaseConditionProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class HasNotSirenaResponseProvider extends BaseConditionProvider{
	@Override
	public boolean matches(MessageContext ctx) throws Exception {
		return !ctx.hasObject(IBusGdsSirenaContextKeys.SIRENA_BINARY_RESPONSE);
	}

}
