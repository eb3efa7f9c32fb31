/*
 * Builds a PrototypeResult from the REST parameters in the message context by copying the first
 * name, last name and age across, then stores it as the response.
 */
package com.evtavan.xtrip.server.web.rest.redapp.service.prototypeRestService;

import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.ibus.rest.IBusRestContextKeys;
import com.evtavan.xtrip.server.web.rest.redapp.service.model.PrototypeParameters;
import com.evtavan.xtrip.server.web.rest.redapp.service.model.PrototypeResult;

public class PrototypeRestResultConverter extends BaseProcessor {

	@Override
	public void process(MessageContext ctx) throws Exception {
		PrototypeParameters testParameters = (PrototypeParameters) ctx.getMandatoryObject(IBusRestContextKeys.REST_PARAMS);
		PrototypeResult testResult = new PrototypeResult();
		testResult.setFirstName(testParameters.getFirstName());
		testResult.setLastName(testParameters.getLastName());
		testResult.setAge(testParameters.getAge());
		// REST_RESULT is the same context key GetVersionsProcessor fills, so both services hand
		// back their output the same way.
		ctx.putObject(IBusRestContextKeys.REST_RESULT, testResult);
	}
}
