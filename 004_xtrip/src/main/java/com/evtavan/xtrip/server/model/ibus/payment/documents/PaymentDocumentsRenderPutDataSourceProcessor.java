/*
 * Creates an empty, mutable list of row maps and stores it under DATA_SOURCE, so later processors
 * sharing this context can add rows to that same list.
 */
package com.evtavan.xtrip.server.model.ibus.payment.documents;

import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PaymentDocumentsRenderPutDataSourceProcessor extends BaseProcessor {

	@Override
	public void process(MessageContext context) throws Exception {
		List<Map<String,?>> dataSource = new ArrayList<Map<String,?>>();
		context.putObject(IBusFinanceContextKeys.DATA_SOURCE, dataSource);
	}

}
