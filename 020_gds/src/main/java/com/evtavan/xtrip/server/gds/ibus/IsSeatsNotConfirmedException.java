/*
 * Routes after a failure by inspecting the exception held in the advice-on-exception callback from
 * the context.
 */
package com.evtavan.xtrip.server.gds.ibus;

import com.evtavan.xtrip.common.gds.exceptions.SeatsNotConfirmedException;
import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.server.ibus.components.AdviceOnExceptionCallback;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class IsSeatsNotConfirmedException extends BaseRoutingKeyProvider{

	@Override
	public String getRoutingKey(MessageContext ctx) throws Exception {
		AdviceOnExceptionCallback callback = (AdviceOnExceptionCallback) ctx.getMandatoryObject(IBusStandardContextKeys.ADVICE_ON_EXCEPTION_CALLBACK);
		Throwable exception = callback.getException();
		// Both conditions must hold: any other exception type yields "false", and so does a
		// SeatsNotConfirmedException whose bookability items were already saved.
		boolean result = exception instanceof SeatsNotConfirmedException && 
				!((SeatsNotConfirmedException)exception).isBookabilityItemsSaved();
		return String.valueOf(result);
	}

}
