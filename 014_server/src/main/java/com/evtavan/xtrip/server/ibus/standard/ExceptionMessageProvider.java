/*
 * Routes on the text of the current exception: the routing key is the message of the exception
 * held by the mandatory ADVICE_ON_EXCEPTION_CALLBACK context object.
 */
package com.evtavan.xtrip.server.ibus.standard;

import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.server.ibus.components.AdviceOnExceptionCallback;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class ExceptionMessageProvider extends BaseRoutingKeyProvider {

	@Override
	public String getRoutingKey(MessageContext ctx) throws Exception {
		AdviceOnExceptionCallback callback = ctx
				.getMandatoryObject(IBusStandardContextKeys.ADVICE_ON_EXCEPTION_CALLBACK);
		// An exception without a message gives a null routing key.
		return callback.getException().getMessage();
	}

}
