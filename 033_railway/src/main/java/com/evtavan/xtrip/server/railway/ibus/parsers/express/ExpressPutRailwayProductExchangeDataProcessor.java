/*
 * Puts a new, empty ExpressRailwayProductData into the context. The parse and search context
 * processors require it, so this step must run before them.
 */
package com.evtavan.xtrip.server.railway.ibus.parsers.express;

import com.evtavan.xtrip.common.parsers.model.IBusParsersContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class ExpressPutRailwayProductExchangeDataProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext context) throws Exception {
        ExpressRailwayProductData exchangeDocumentData = new ExpressRailwayProductData();
        context.putObject(IBusParsersContextKeys.EXCHANGE_DOCUMENT_DATA, exchangeDocumentData);
    }
}
