/*
 * Copies the cashier code of the exchange document held in the context into the context under the
 * agent code key.
 */
package com.evtavan.xtrip.server.railway.ibus.parsers.express;

import com.evtavan.xtrip.common.parsers.model.IBusParsersContextKeys;
import com.evtavan.xtrip.common.railway.parsers.ExpressExchangeDocument;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class ExpressExtractAgentCodeFromExchangeDocumentProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext context) throws Exception {
        // getMandatoryObject is used, so an earlier step must have put the document into the
        // context.
        ExpressExchangeDocument exchangeDocument = context.getMandatoryObject(IBusParsersContextKeys.EXCHANGE_DOCUMENT);
        String agentCode = exchangeDocument.getCashierCode();
        context.putObject(IBusParsersContextKeys.AGENT_CODE, agentCode);
    }
}
