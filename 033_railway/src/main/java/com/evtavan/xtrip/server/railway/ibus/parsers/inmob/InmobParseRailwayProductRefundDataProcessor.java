/*
 * Marks an Inmob railway ticket as a refund. process takes the exchange document and the
 * InmobRailwayProductData from the context, and parse sets both the product status and the
 * transaction type to REFUND. Nothing is read from the document, and the other fields of the data
 * object are left as they were.
 */
package com.evtavan.xtrip.server.railway.ibus.parsers.inmob;

import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.parsers.model.IBusParsersContextKeys;
import com.evtavan.xtrip.common.parsers.model.TransactionType;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import org.w3c.dom.Document;

public class InmobParseRailwayProductRefundDataProcessor extends BaseProcessor {

	@Override
	public void process(MessageContext ctx) throws Exception {
		Document document =  ctx.getMandatoryObject(IBusParsersContextKeys.EXCHANGE_DOCUMENT_ENTRY);
		InmobRailwayProductData data =  ctx.getMandatoryObject(IBusParsersContextKeys.EXCHANGE_DOCUMENT_DATA);
		parse(ctx, data,document);
	}

	private void parse(MessageContext context,InmobRailwayProductData data, Document document) throws Exception {
		data.setStatus(ProductStatus.REFUND);
		data.setTransactionType(TransactionType.REFUND);
	}

}
