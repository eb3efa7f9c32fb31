/*
 * Halts the Express pipeline by throwing when earlier steps have left an ERROR message in the
 * context.
 */
package com.evtavan.xtrip.server.railway.ibus.parsers.express;

import com.evtavan.xtrip.common.model.helpers.MessageHelper;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.parsers.model.IBusParsersContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class ExpressValidateRailwayProductExchangeDataProcessor extends BaseProcessor {

	@Override
	public void process(MessageContext context) throws Exception {
		ExpressRailwayProductData data = context.getMandatoryObject(IBusParsersContextKeys.EXCHANGE_DOCUMENT_DATA);
		// Only ERROR messages stop processing and warnings alone pass; the thrown exception
		// carries a fixed message, not the collected errors.
		if (MessageHelper.hasMessages(context.getMessagesReadOnly(), MessageType.ERROR))
			throw new Exception("processing interrupted");
	}

}
