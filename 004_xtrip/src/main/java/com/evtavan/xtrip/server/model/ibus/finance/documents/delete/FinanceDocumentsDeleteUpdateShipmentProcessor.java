/*
 * Removes a deleted finance document's reference from the shipment in the context.
 * FinanceDocumentsHelper decides which list is used: the prepayment finance documents for
 * prepayment types, the ordinary finance documents otherwise.
 */
package com.evtavan.xtrip.server.model.ibus.finance.documents.delete;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.finance.FinanceDocument;
import com.evtavan.xtrip.common.model.finance.Shipment;
import com.evtavan.xtrip.common.model.helpers.FinanceDocumentsHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class FinanceDocumentsDeleteUpdateShipmentProcessor extends BaseProcessor {

	@Override
	public void process(MessageContext ctx) throws Exception {
		EntityContainer<FinanceDocument> fdc = (EntityContainer<FinanceDocument>) ctx
				.getMandatoryObject(IBusFinanceContextKeys.FINANCE_DOCUMENT_CONTAINER);
		EntityContainer<Shipment> sc = (EntityContainer<Shipment>) ctx
				.getMandatoryObject(IBusFinanceContextKeys.SHIPMENT_CONTAINER);
		FinanceDocument fd = fdc.getEntity();
		boolean prepayment = FinanceDocumentsHelper.isPrepayment(fd.getType());
		// Only one list is changed, so a reference that sits in the other list is left in place.
		if (!prepayment)
			sc.getEntity().getFinanceDocuments().remove(fdc.toReference());
		else
			sc.getEntity().getPrepaymentFinanceDocuments().remove(fdc.toReference());
	}

}
