/*
 * Rejects an Inmob railway MCO exchange document of an unsupported transaction type: process adds
 * the MCO-specific localized error message to the context and then throws, so this step fails
 * every time it runs.
 */
package com.evtavan.xtrip.server.railway.ibus.parsers.inmob;

import com.evtavan.xtrip.common.model.helpers.MessageHelper;
import com.evtavan.xtrip.common.railway.l10n.Messages;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class InmobAssertRailwayMcoUnsupportedProductExchangeDataProcessor extends BaseProcessor {

	@Override
	public void process(MessageContext context) throws Exception {
		context.addMessage(MessageHelper.createErrorMessage(Messages.InmobExchangeProcessor_unsupportedMcoTransactionType));
		throw new Exception("verification failed");
	}

}
