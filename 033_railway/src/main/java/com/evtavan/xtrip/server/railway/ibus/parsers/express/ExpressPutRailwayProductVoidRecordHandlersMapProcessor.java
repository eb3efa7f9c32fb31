/*
 * Builds a map from record type to record handler out of every constant of
 * ExpressVoidRecordHandlers and puts it into the message context under RECORD_HANDLERS_MAP, where
 * later void-parsing steps can look up a handler for each record type.
 */
package com.evtavan.xtrip.server.railway.ibus.parsers.express;

import com.evtavan.xtrip.common.parsers.model.IBusParsersContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.HashMap;
import java.util.Map;

public class ExpressPutRailwayProductVoidRecordHandlersMapProcessor extends BaseProcessor{
	
	@Override
	public void process(MessageContext context) throws Exception {
		Map<ExpressHelper.RecordType, ExpressHelper.RecordHandler<ExpressRailwayProductData>> handlers = new HashMap();
	    handlers.clear();
	    // Every enum constant is a handler; if two constants report the same record type,
	    // HashMap.put keeps the later one in declaration order.
	    ExpressVoidRecordHandlers[] recordHandlers = ExpressVoidRecordHandlers.values();
	    int length = recordHandlers.length;

		for (int i = 0; i < length; ++i) {
			ExpressHelper.RecordHandler<ExpressRailwayProductData> recordHandler = recordHandlers[i];
		      handlers.put(recordHandler.getRecordType(), recordHandler);
		 }
		 context.putObject(IBusParsersContextKeys.RECORD_HANDLERS_MAP, handlers);
	}	 
	

}
