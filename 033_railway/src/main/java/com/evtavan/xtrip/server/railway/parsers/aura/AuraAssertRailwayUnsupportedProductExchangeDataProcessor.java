/*
 * Rejects the exchange unconditionally: it records an error message in the context saying the
 * railway transaction type is unsupported, then throws a generic exception so that this processing
 * step always fails.
 */
package com.evtavan.xtrip.server.railway.parsers.aura;

import com.evtavan.xtrip.common.model.helpers.MessageHelper;
import com.evtavan.xtrip.common.railway.l10n.Messages;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class AuraAssertRailwayUnsupportedProductExchangeDataProcessor extends BaseProcessor {

	@Override
	public void process(MessageContext context) throws Exception {
		context.addMessage(MessageHelper.createErrorMessage(Messages.AuraExchangeProcessor_unsupportedTransactionType_railway));
        throw new Exception("verification failed");
	}

}
