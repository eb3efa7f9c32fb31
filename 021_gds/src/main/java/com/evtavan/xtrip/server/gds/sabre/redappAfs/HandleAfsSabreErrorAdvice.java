/*
 * Turns an exception thrown by the advised step into an Error message on the shared
 * REDAPP_MESSAGES list, prefixed with the current AFS type, and then returns true.
 */
package com.evtavan.xtrip.server.gds.sabre.redappAfs;

import com.evtavan.xtrip.server.ibus.components.BaseAdvice;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.parsers2.redapp.IBusRedAppContextKeys;
import com.evtavan.xtrip.server.parsers2.redapp.service.RedAppServiceHelper;
import com.evtavan.xtrip.server.web.rest.redapp.service.model.RedappMessage;
import com.evtavan.xtrip.server.web.rest.redapp.service.model.RedappMessageType;

import java.util.List;

public class HandleAfsSabreErrorAdvice extends BaseAdvice {

	@Override
	public boolean handleException(Throwable e, MessageContext ctx) throws Exception {
		List<RedappMessage> messages = (List<RedappMessage>) ctx.getMandatoryObject(IBusRedAppContextKeys.REDAPP_MESSAGES);
		String afsType = (String) ctx.getMandatoryObject(IBusRedAppContextKeys.REDAPP_AFS_TYPE);
		// With AFS type X and a null exception message, String.format writes the text as 'X:
		// null'. Both context keys are read with getMandatoryObject, so they must be set before
		// this runs.
		messages.add(RedAppServiceHelper.buildMessage(RedappMessageType.Error, String.format("%s: %s", afsType, e.getMessage())));
		return true;
	}
}
