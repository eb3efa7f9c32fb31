/*
 * Resolves the shipment reference from the context through the entity storage context and stores
 * the container under the shipment container key. The detach processor and the delete shipment
 * update processor read that key as mandatory, so this step has to come first.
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

public class FinanceDocumentsDetachLoadShipmentProcessor extends BaseProcessor {

	@Override
	public void process(MessageContext ctx) throws Exception {
		EntityStorageContext es = (EntityStorageContext) ctx
				.getMandatoryObject(IBusStandardContextKeys.ENTITY_STORAGE_CONTEXT);
		EntityReference<Shipment> sr = (EntityReference<Shipment>) ctx
				.getMandatoryObject(IBusFinanceContextKeys.SHIPMENT_REFERENCE);
		// The container is stored without a null check, whatever resolve returns.
		EntityContainer<Shipment> sc = EntityStorageHelper.resolve(sr, es);

		ctx.putObject(IBusFinanceContextKeys.SHIPMENT_CONTAINER, sc);
	}

}
