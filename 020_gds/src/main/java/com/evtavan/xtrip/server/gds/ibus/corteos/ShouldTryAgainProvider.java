/*
 * Retry condition for Corteos calls: true while SHOULD_TRY_AGAIN is absent or true. A false flag
 * is removed and yields false, so the next run starts fresh.
 */
package com.evtavan.xtrip.server.gds.ibus.corteos;

import com.evtavan.xtrip.common.gds.ibus.corteos.IbusCorteosContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseConditionProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class ShouldTryAgainProvider extends BaseConditionProvider {

	@Override
	public boolean matches(MessageContext ctx) throws Exception {
		Boolean shouldTry = ctx.getObject(IbusCorteosContextKeys.SHOULD_TRY_AGAIN);
		if (shouldTry != null && !shouldTry) {
			ctx.removeObject(IbusCorteosContextKeys.SHOULD_TRY_AGAIN);
			return false;
		}
		return true;
	}

}
