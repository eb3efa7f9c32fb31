package com.evtavan.xtrip.server.gds.ibus.corteos;

import com.evtavan.xtrip.common.gds.ibus.corteos.IbusCorteosContextKeys;
import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

/**
 * Clears retry state once a call has ended, either in success or with a final failure.
 */
public class RemoveAttemptsAmountProcessor extends BaseProcessor {

	@Override
	public void process(MessageContext ctx) throws Exception {
		Boolean shouldTry = ctx.getObject(IbusCorteosContextKeys.SHOULD_TRY_AGAIN);
		Boolean exceptionOccurred = ctx.getObject(IbusCorteosContextKeys.EXCEPTION_OCCURRED);
		ctx.removeObject(IbusCorteosContextKeys.EXCEPTION_OCCURRED);
		// also remove count as count should be counted for each search attempt
		if (exceptionOccurred == null) {
			// request is ok, it shouldn`t try again, and there is no need to clean SHOULD
			// TRY AGAIN either, just delete count
			ctx.putObject(IbusCorteosContextKeys.SHOULD_TRY_AGAIN, false);
			ctx.removeObject(IBusStandardContextKeys.COUNT);
		} // no exception occurred, so request is ok
		else if (!shouldTry) {
			ctx.removeObject(IbusCorteosContextKeys.SHOULD_TRY_AGAIN);
			ctx.removeObject(IBusStandardContextKeys.COUNT);
		} // not should try again, so need to remove all references to attempt counting
	}

}
