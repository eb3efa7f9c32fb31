/*
 * Condition that reads the additional-service-request flag and resets it to false, so each time
 * the flag is set it yields one match; a null flag counts as false.
 */
package com.evtavan.xtrip.server.gds.sirena2000;

import com.evtavan.xtrip.server.ibus.components.BaseConditionProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import org.apache.commons.lang.BooleanUtils;

public class IsRetrySvcRequestNeededProvider extends BaseConditionProvider {

	@Override
	public boolean matches(MessageContext ctx) throws Exception {
		Boolean isNeeded = (Boolean) ctx.getObject(IBusGdsSirenaContextKeys.IS_ADDITIONAL_SVC_REQUEST_NEEDED);
		ctx.putObject(IBusGdsSirenaContextKeys.IS_ADDITIONAL_SVC_REQUEST_NEEDED, false);
		return BooleanUtils.isTrue(isNeeded);
	}

}
