/*
 * Rejects an Inmob railway exchange document of an unsupported transaction type: process adds a
 * localized error message taken from the common parser messages and then throws a generic
 * verification exception, so this step fails every time it runs.
 */
package com.evtavan.xtrip.server.railway.ibus.parsers.inmob;

import com.evtavan.xtrip.common.model.helpers.MessageHelper;
import com.evtavan.xtrip.common.parsers.l10n.Messages;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class InmobAssertRailwayUnsupportedProductExchangeDataProcessor extends BaseProcessor {

	@Override
	public void process(MessageContext context) throws Exception {
		context.addMessage(MessageHelper.createErrorMessage(Messages.InmobExchangeProcessor_unsupportedTransactionType));
		throw new Exception("verification failed");
	}

}
