/*
 * Creates an empty InmobRailwayMcoProductData and stores it under EXCHANGE_DOCUMENT_DATA, where
 * the later MCO parse and search-context steps fill it and read it.
 */
package com.evtavan.xtrip.server.railway.ibus.parsers.inmob;

import com.evtavan.xtrip.common.parsers.model.IBusParsersContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class InmobPutRailwayMcoProductExchangeDataProcessor extends BaseProcessor {

	@Override
	public void process(MessageContext context) throws Exception {
		InmobRailwayMcoProductData data = new InmobRailwayMcoProductData();
		context.putObject(IBusParsersContextKeys.EXCHANGE_DOCUMENT_DATA, data);
	}

}
