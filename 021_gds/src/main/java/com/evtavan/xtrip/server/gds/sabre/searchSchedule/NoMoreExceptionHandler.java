/*
 * When handed a NoMoreException, sets the schedule loop-break flag in the message context to
 * Boolean.TRUE and returns true; any other exception returns false and leaves the context
 * untouched.
 */
package com.evtavan.xtrip.server.gds.sabre.searchSchedule;

import com.evtavan.xtrip.common.gds.sabre.exceptions.NoMoreException;
import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseAdvice;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class NoMoreExceptionHandler extends BaseAdvice{

	public boolean handleException(Throwable exception, MessageContext ctx)
			throws Exception {
		if(exception instanceof NoMoreException){
			ctx.putObject(IBusGdsSabreContextKeys.SCHEDULE_LOOP_BREAK, Boolean.TRUE);
			return true;
		}
		return false;
	}
}
