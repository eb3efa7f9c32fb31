/*
 * Decodes the exchange document's stored bytes as UTF-8 text and puts that text in the context as
 * the exchange entry for the steps that follow.
 */
package com.evtavan.xtrip.server.railway.ibus.parsers.express;

import com.evtavan.xtrip.common.parsers.model.IBusParsersContextKeys;
import com.evtavan.xtrip.common.railway.parsers.ExpressExchangeDocument;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

/**
 * Извлечение данных входного файла
 */
public class ExpressExtractExchangeDocumentEntryProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext context) throws Exception {
        ExpressExchangeDocument exchangeDocument = context.getMandatoryObject(IBusParsersContextKeys.EXCHANGE_DOCUMENT);
        // UTF-8 matches how the registration advice stores content when it builds a document from
        // a failed file.
        String content = new String(exchangeDocument.getContent(), "utf-8");
        context.putObject(IBusParsersContextKeys.EXCHANGE_DOCUMENT_ENTRY, content);
    }
}
