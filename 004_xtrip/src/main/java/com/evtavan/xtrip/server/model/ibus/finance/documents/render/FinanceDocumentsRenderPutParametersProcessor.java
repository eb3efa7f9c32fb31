/*
 * Puts a new, empty HashMap in the message context under the finance PARAMETERS key.
 */
package com.evtavan.xtrip.server.model.ibus.finance.documents.render;

import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.HashMap;
import java.util.Map;

public class FinanceDocumentsRenderPutParametersProcessor extends BaseProcessor
{

	@Override
	public void process(final MessageContext context) throws Exception
	{
		// A new map is made on every call, so one processing run never reuses another run's
		// parameter map.
		final Map<String, Object> parameters = new HashMap<String, Object>();
		
		context.putObject(IBusFinanceContextKeys.PARAMETERS, parameters);
	}

}
