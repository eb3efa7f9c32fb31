/*
 * Returns true only for a WhileLoopOverflowException and false for any other exception; unlike the
 * NoMoreException handler, it leaves the message context unchanged.
 */
package com.evtavan.xtrip.server.gds.sabre.searchSchedule;

import com.evtavan.xtrip.server.ibus.components.BaseAdvice;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.ibus.components.WhileLoopOverflowException;

public class WhileLoopOverflowExceptionHandler extends BaseAdvice{

	public boolean handleException(Throwable exception, MessageContext ctx)
			throws Exception {
		if(exception instanceof WhileLoopOverflowException){
			return true;
		}
		return false;
	}

}
