/*
 * Accepts every billing item by writing true to the accepted flag unconditionally, with no other
 * context read.
 */
package com.evtavan.xtrip.server.model.ibus.finance.findocs;

import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class FinDocsCheckOtherDocumentTypesProcessor extends BaseProcessor {

	@Override
	public void process(MessageContext ctx) throws Exception {
		ctx.putObject(IBusFinanceContextKeys.FINDOCS_BILLING_ITEM_ACCEPTED_FLAG, true);
	}

}
