/*
 * Copies parsed Express data into the exchange document record. It links the document to the
 * booking file found by the product search, refreshes the document's number, date, type and
 * traveller names, and derives the processing status from the messages gathered in the context so
 * far.
 */
package com.evtavan.xtrip.server.railway.ibus.parsers.express;

import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.helpers.MessageHelper;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.parsers.helpers.ProductSearchResult;
import com.evtavan.xtrip.common.parsers.model.IBusParsersContextKeys;
import com.evtavan.xtrip.common.parsers.model.ProcessingStatus;
import com.evtavan.xtrip.common.railway.parsers.ExpressExchangeDocument;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class ExpressUpdateExchangeDocumentProcessor extends BaseProcessor {

	@Override
	public void process(MessageContext context) throws Exception {
		ExpressExchangeDocument exchangeDocument = context.getMandatoryObject(IBusParsersContextKeys.EXCHANGE_DOCUMENT);
		ExpressData data = context.getMandatoryObject(IBusParsersContextKeys.EXCHANGE_DOCUMENT_DATA);
		ProductSearchResult searchResult = context.getMandatoryObject(IBusParsersContextKeys.SEARCH_RESULT);

		// Owner and related booking file both point at the same booking file reference.
		exchangeDocument.setOwner(searchResult.getBookingFile().toReference());
		exchangeDocument.setRelatedBookingFile(searchResult.getBookingFile().toReference());
		exchangeDocument.setSystemNumber(data.getSystemNumber());
		exchangeDocument.setIssueDate(data.getIssueDate());
		exchangeDocument.setTransactionType(data.getTransactionType());

		// Travellers and messages are cleared before refilling, so reprocessing the same document
		// replaces them rather than appending.
		exchangeDocument.getTravellers().clear();
		for (Traveller traveller : data.getTravellers()) {
			exchangeDocument.getTravellers().add(traveller.getName());
		}

		exchangeDocument.getMessages().clear();
		exchangeDocument.getMessages().addAll(context.getMessagesReadOnly());

		// ERROR wins over WARNING: a document with one message of each type ends as ERROR, and
		// only a document with neither is OK.
		if (MessageHelper.hasMessages(exchangeDocument.getMessages(), MessageType.ERROR)) {
			exchangeDocument.setStatus(ProcessingStatus.ERROR);
		} else if (MessageHelper.hasMessages(exchangeDocument.getMessages(), MessageType.WARNING)) {
			exchangeDocument.setStatus(ProcessingStatus.WARNING);
		} else {
			exchangeDocument.setStatus(ProcessingStatus.OK);
		}
	}
}
