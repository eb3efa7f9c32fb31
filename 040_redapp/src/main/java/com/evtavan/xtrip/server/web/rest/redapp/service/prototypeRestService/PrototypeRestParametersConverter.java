/*
 * Reads the incoming REST parameters from the message context and casts them to
 * PrototypeParameters.
 */
package com.evtavan.xtrip.server.web.rest.redapp.service.prototypeRestService;

import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.ibus.rest.IBusRestContextKeys;
import com.evtavan.xtrip.server.web.rest.redapp.service.model.PrototypeParameters;

public class PrototypeRestParametersConverter extends BaseProcessor {

	@Override
	public void process(MessageContext ctx) throws Exception {

		// The cast throws ClassCastException if the object under REST_PARAMS is not a
		// PrototypeParameters.
		PrototypeParameters testParameters = (PrototypeParameters) ctx.getMandatoryObject(IBusRestContextKeys.REST_PARAMS);
	}
}
