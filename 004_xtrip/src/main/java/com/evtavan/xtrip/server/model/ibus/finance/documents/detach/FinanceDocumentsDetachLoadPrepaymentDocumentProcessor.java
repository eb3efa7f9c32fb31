/*
 * Resolves the reference stored under the prepayment reference key through the entity storage
 * context and puts the resulting container under the prepayment container key.
 * FinanceDocumentsDetachPrepaymentDocumentProcessor reads that key as mandatory, so this step has
 * to run before it.
 */
package com.evtavan.xtrip.server.model.ibus.finance.documents.detach;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.entity.EntityStorageContext;
import com.evtavan.xtrip.common.model.entity.EntityStorageHelper;
import com.evtavan.xtrip.common.model.finance.Shipment;
import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class FinanceDocumentsDetachLoadPrepaymentDocumentProcessor extends BaseProcessor {

	@Override
	public void process(MessageContext ctx) throws Exception {
		EntityStorageContext es = (EntityStorageContext) ctx
				.getMandatoryObject(IBusStandardContextKeys.ENTITY_STORAGE_CONTEXT);
		EntityReference<Shipment> fdr = (EntityReference<Shipment>) ctx
				.getMandatoryObject(IBusFinanceContextKeys.FINANCE_DOCUMENT_PREPAYMENT_REFERENCE);
		// There is no null check, so the result of resolve is stored exactly as returned.
		EntityContainer<Shipment> fdc = EntityStorageHelper.resolve(fdr, es);

		ctx.putObject(IBusFinanceContextKeys.FINANCE_DOCUMENT_PREPAYMENT_CONTAINER, fdc);
	}

}
