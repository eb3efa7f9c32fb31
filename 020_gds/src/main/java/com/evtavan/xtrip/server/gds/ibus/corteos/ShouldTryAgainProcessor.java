/*
 * Runs when a Corteos call fails and decides whether to retry. It marks EXCEPTION_OCCURRED, and
 * only an IOException can be retried, with failures counted in COUNT.
 */
package com.evtavan.xtrip.server.gds.ibus.corteos;

import com.evtavan.xtrip.common.gds.ibus.corteos.IbusCorteosContextKeys;
import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.server.ibus.components.AdviceOnExceptionCallback;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.io.IOException;

public class ShouldTryAgainProcessor extends BaseProcessor {

	@Override
	public void process(MessageContext ctx) throws Exception {
		ctx.putObject(IbusCorteosContextKeys.EXCEPTION_OCCURRED, true);
		AdviceOnExceptionCallback callback = ctx.getMandatoryObject(IBusStandardContextKeys.ADVICE_ON_EXCEPTION_CALLBACK);
		// Other exceptions are not marked handled by this step.
		if (!(callback.getException() instanceof IOException)) {// exception is not io exception, not need to try again
			ctx.putObject(IbusCorteosContextKeys.SHOULD_TRY_AGAIN, false);
			return;
		}
		Integer attempts = ctx.getObject(IBusStandardContextKeys.COUNT);
		attempts = attempts == null ? 1 : attempts + 1;
		ctx.putObject(IBusStandardContextKeys.COUNT, attempts);
		// COUNT goes 1, 2, 3 on successive IO failures, and each of those is marked handled; the
		// fourth sets the flag false and leaves the exception unhandled.
		if (attempts <= 3) {// up to 3 tries
			callback.exceptionHandled(true);
			ctx.putObject(IbusCorteosContextKeys.SHOULD_TRY_AGAIN, true);
		}
		else {
			ctx.putObject(IbusCorteosContextKeys.SHOULD_TRY_AGAIN, false);
		}
	}

}
