/*
 * Turns the Aeroexpress ticket data held in the message context into a UFSExchangeDocument and
 * appends it to the context's list of documents to register. process pulls the data, checksum,
 * source exchange file and target list from the context and fills the document's file-level
 * fields. updateDocumentData then adds the ticket-level ones.
 */
package com.evtavan.xtrip.server.railway.ibus.parsers.ufs;

import com.evtavan.xtrip.common.model.booking.commission.ProductType;
import com.evtavan.xtrip.common.model.system.ContentType;
import com.evtavan.xtrip.common.parsers.model.BaseExchangeDocument;
import com.evtavan.xtrip.common.parsers.model.ExchangeFile;
import com.evtavan.xtrip.common.parsers.model.IBusParsersContextKeys;
import com.evtavan.xtrip.common.railway.parsers.UFSExchangeDocument;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.List;

public class UFSAeroexpressTicketCreateExchangeDocumentProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext context) throws Exception {
        // The data must carry content, because getBytes on a null content throws a
        // NullPointerException before anything is added to the list.
        UFSAeroexpressData data = context.getMandatoryObject(IBusParsersContextKeys.EXCHANGE_DOCUMENT_DATA);
        UFSExchangeDocument exchangeDocument = new UFSExchangeDocument();
        String checkSum = context.getMandatoryObject(IBusParsersContextKeys.CHECK_SUM);
        ExchangeFile file = context.getMandatoryObject(IBusParsersContextKeys.EXCHANGE_FILE);
        List<BaseExchangeDocument> exchangeDocumentsList = context.getMandatoryObject(IBusParsersContextKeys.REGISTRING_DOCUMENTS_LIST);
        exchangeDocument.setCheckSum(checkSum);
        // Content is stored as the UTF-8 bytes of the text, so a non-ASCII character takes more
        // than one byte.
        exchangeDocument.setContent(data.getContent().getBytes("utf-8"));
        // Creation time and location come from the exchange file, so every document split out of
        // one file shares them.
        exchangeDocument.setCreated(file.getCreated());
        exchangeDocument.setLocation(file.getLocation());
        exchangeDocument.setType(UFSExchangeDocument.class.getName());
        exchangeDocument.setContentType(ContentType.XML);
        exchangeDocument.setProductType(ProductType.AEROEXPRESS);
        updateDocumentData(exchangeDocument, data);
        // The document is added last, so an exception in any earlier step leaves the list
        // unchanged.
        exchangeDocumentsList.add(exchangeDocument);
    }

    private void updateDocumentData(UFSExchangeDocument exchangeDocument, UFSAeroexpressData data) {
        exchangeDocument.setSystemNumber(data.getTicketId());
        exchangeDocument.setTransactionType(data.getTransactionType());
        exchangeDocument.setIssued(data.getIssueDate());
        // A null traveller and a blank name both leave the travellers list untouched; otherwise
        // the list is cleared and holds exactly that one name.
        if (data.getTraveller() != null && TextUtil.nonBlank(data.getTraveller().getName())) {
            exchangeDocument.getTravellers().clear();
            exchangeDocument.getTravellers().add(data.getTraveller().getName());
        }
    }
}
