/*
 * Ends processing of a transaction whose type has no handler by recording a localized error
 * message and then failing.
 */
package com.evtavan.xtrip.server.railway.ibus.parsers.ufs;

import com.evtavan.xtrip.common.model.helpers.MessageHelper;
import com.evtavan.xtrip.common.railway.l10n.Messages;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class UFSUnsupportedProductTypeProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        // The message is added before the throw, so it is already on the context when the
        // exception propagates.
        ctx.addMessage(MessageHelper.createErrorMessage(Messages.UFSExchangeProcessor_transactionTypeNotSupported));
    	throw new Exception("Transaction type unsupported");
    }
}
