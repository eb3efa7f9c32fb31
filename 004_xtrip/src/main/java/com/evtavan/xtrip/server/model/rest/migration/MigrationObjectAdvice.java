/*
 * Turns an exception from a migration step into a failed MigrationOperationResponse placed under
 * REST_RESULT.
 */
package com.evtavan.xtrip.server.model.rest.migration;

import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.ibus.components.BaseAdvice;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.ibus.rest.IBusRestContextKeys;

public class MigrationObjectAdvice extends BaseAdvice{

	
	public boolean handleException(Throwable e, MessageContext ctx) throws Exception {
		MigrationOperationResponse result = new MigrationOperationResponse();
		result.setSuccessfull(false);
		// The message is a fixed Russian prefix, a newline, then the full stack trace text.
		result.setErrorMessage("произошла ошибка, \n"+TextUtil.getExceptionStackTrace(e));
		ctx.putObject(IBusRestContextKeys.REST_RESULT, result);
		return true;
	}
	
	
}
