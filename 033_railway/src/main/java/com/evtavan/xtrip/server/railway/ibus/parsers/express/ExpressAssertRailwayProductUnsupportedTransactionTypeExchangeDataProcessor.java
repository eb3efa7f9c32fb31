/*
 * Always rejects the exchange data. It adds an error about an unsupported transaction type to the
 * context and then throws, so processing stops.
 */
package com.evtavan.xtrip.server.railway.ibus.parsers.express;

import com.evtavan.xtrip.common.model.helpers.MessageHelper;
import com.evtavan.xtrip.common.railway.l10n.Messages;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class ExpressAssertRailwayProductUnsupportedTransactionTypeExchangeDataProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext context) throws Exception {
        // Added first, because the throw ends the method.
        context.addMessage(MessageHelper.createErrorMessage(Messages.ExpressExchangeProcessor_unsupportedTransactionType));
        throw new Exception("verification failed");
    }
}
