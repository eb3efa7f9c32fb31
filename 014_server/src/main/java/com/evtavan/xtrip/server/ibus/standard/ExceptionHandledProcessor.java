/*
 * Marks the exception currently being routed as handled. It takes the exception callback that the
 * context must hold under ADVICE_ON_EXCEPTION_CALLBACK and sets its handled flag to true.
 */
package com.evtavan.xtrip.server.ibus.standard;

import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.server.ibus.components.AdviceOnExceptionCallback;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class ExceptionHandledProcessor extends BaseProcessor {

	@Override
	public void process(MessageContext ctx) throws Exception {
		AdviceOnExceptionCallback callback = ctx
				.getMandatoryObject(IBusStandardContextKeys.ADVICE_ON_EXCEPTION_CALLBACK);
		callback.exceptionHandled(true);

	}

}
