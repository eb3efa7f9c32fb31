/*
 * Creates an empty, mutable HashMap of named values and stores it under PARAMETERS, so later
 * processors sharing this context can add entries to that same map.
 */
package com.evtavan.xtrip.server.model.ibus.payment.documents;

import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.HashMap;
import java.util.Map;

public class PaymentDocumentsRenderPutParametersProcessor extends BaseProcessor {

	@Override
	public void process(MessageContext context) throws Exception {
		Map<String,Object> parameters = new HashMap<String, Object>();
		context.putObject(IBusFinanceContextKeys.PARAMETERS, parameters);
	}

}
