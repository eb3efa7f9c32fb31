/*
 * Builds one Express exchange document from the parsed data, the source file's metadata and the
 * checksum. It then appends the document to the shared registering-documents list. The document
 * also gets a copy of every message the context holds so far. Its status depends on those
 * messages: ERROR if any is an error, otherwise UNPROCESSED. Each call adds exactly one document.
 */
package com.evtavan.xtrip.server.railway.ibus.parsers.express;

import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.helpers.MessageHelper;
import com.evtavan.xtrip.common.model.system.ContentType;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.parsers.model.BaseExchangeDocument;
import com.evtavan.xtrip.common.parsers.model.ExchangeFile;
import com.evtavan.xtrip.common.parsers.model.IBusParsersContextKeys;
import com.evtavan.xtrip.common.parsers.model.ProcessingStatus;
import com.evtavan.xtrip.common.railway.parsers.ExpressExchangeDocument;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.List;

public class ExpressCreateExchangeDocumentProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext context) throws Exception {
        ExchangeFile file = context.getMandatoryObject(IBusParsersContextKeys.EXCHANGE_FILE);
        String checkSum = context.getMandatoryObject(IBusParsersContextKeys.CHECK_SUM);
        List<BaseExchangeDocument> exchangeDocumentsList = context.getMandatoryObject(IBusParsersContextKeys.REGISTRING_DOCUMENTS_LIST);
        ExpressData data = context.getMandatoryObject(IBusParsersContextKeys.EXCHANGE_DOCUMENT_DATA);
        // Optional, so the cashier code may be null.
        String agentCode = context.getObject(IBusParsersContextKeys.AGENT_CODE);

        ExpressExchangeDocument exchangeDocument = new ExpressExchangeDocument();
        exchangeDocument.setContentType(ContentType.TEXT);
        // Stores the parsed text as UTF-8 bytes, not the file's raw bytes.
        exchangeDocument.setContent(data.getContent().getBytes("utf-8"));
        exchangeDocument.setCreated(file.getCreated());
        exchangeDocument.setLocation(file.getLocation());
        exchangeDocument.setType(file.getType());
        exchangeDocument.setCheckSum(checkSum);

        exchangeDocument.setSystemNumber(data.getSystemNumber());
        exchangeDocument.setIssueDate(data.getIssueDate());
        exchangeDocument.setTransactionType(data.getTransactionType());
        exchangeDocument.setCashierCode(agentCode);
        // Cleared first so the document lists only this record's traveller names, in the data's
        // order.
        exchangeDocument.getTravellers().clear();
        for(Traveller traveller : data.getTravellers()) {
            exchangeDocument.getTravellers().add(traveller.getName());
        }
        exchangeDocument.getMessages().clear();
        // Includes messages from every earlier step on this context, not only those about this
        // record.
        exchangeDocument.getMessages().addAll(context.getMessagesReadOnly());
        // Example: one ERROR among several warnings gives ERROR. Warnings alone give UNPROCESSED.
        if (MessageHelper.hasMessages(exchangeDocument.getMessages(), MessageType.ERROR)){
            exchangeDocument.setStatus(ProcessingStatus.ERROR);
        }else{
            exchangeDocument.setStatus(ProcessingStatus.UNPROCESSED);
        }
        exchangeDocumentsList.add(exchangeDocument);
    }
}
