/*
 * Links the UFS exchange document to the booking file found by the search step and records the
 * outcome of processing on it. process sets both the owner and the related booking file to a
 * reference to the search result's booking file. It then replaces the document's messages with the
 * context's messages and derives the document status from them.
 */
package com.evtavan.xtrip.server.railway.ibus.parsers.ufs;

import com.evtavan.xtrip.common.model.helpers.MessageHelper;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.parsers.helpers.ProductSearchResult;
import com.evtavan.xtrip.common.parsers.model.IBusParsersContextKeys;
import com.evtavan.xtrip.common.parsers.model.ProcessingStatus;
import com.evtavan.xtrip.common.railway.parsers.UFSExchangeDocument;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

/**
 * Обновляет запрос обмена для переданного контекста сообщения. Данное сообщение обеспечивает связывание  в базе данных
 * запросов обмена и продуктов, соответствующих этим запросам
 */
public class UFSUpdateExchangeDocumentProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext context) throws Exception {
        UFSExchangeDocument exchangeDocument = (UFSExchangeDocument) context.getMandatoryObject(IBusParsersContextKeys.EXCHANGE_DOCUMENT);
        ProductSearchResult searchResult = (ProductSearchResult) context.getMandatoryObject(IBusParsersContextKeys.SEARCH_RESULT);
        exchangeDocument.setOwner(searchResult.getBookingFile().toReference());    
        exchangeDocument.setRelatedBookingFile(searchResult.getBookingFile().toReference());    
        // Clearing first means the document holds only this context's messages, not the ones it
        // carried before.
        exchangeDocument.getMessages().clear();
        exchangeDocument.getMessages().addAll(context.getMessagesReadOnly());
        // ERROR outranks WARNING: with one warning and one error the status is ERROR, and OK
        // requires neither.
        if (MessageHelper.hasMessages(exchangeDocument.getMessages(), MessageType.ERROR)) {
            exchangeDocument.setStatus(ProcessingStatus.ERROR);
        } else if (MessageHelper.hasMessages(exchangeDocument.getMessages(), MessageType.WARNING)) {
            exchangeDocument.setStatus(ProcessingStatus.WARNING);
        } else {
            exchangeDocument.setStatus(ProcessingStatus.OK);
        }
    }
}
