/*
 * Drops every billing item, payment item and finance document reference from the shipment in
 * context. Only the reference lists are cleared; no container is deleted and no back-reference is
 * touched.
 */
package com.evtavan.xtrip.server.model.ibus.finance.findocs;

import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.finance.Shipment;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class FinDocsClearShipmentReferencesProcessor extends BaseProcessor {

	@Override
	public void process(MessageContext ctx) throws Exception {
		Shipment shipment = (Shipment)ctx.getMandatoryObject(IBusFinanceContextKeys.FINDOCS_SHIPMENT);
		shipment.getBillingItems().clear();
		shipment.getPaymentItems().clear();
		shipment.getFinanceDocuments().clear();
	}

}
