/*
 * Removes from the shipment in context every finance document whose type has no entry in the
 * settings list, plus references that no longer resolve. A removed document also loses its
 * back-reference to this shipment. Its container is deleted once no shipment refers to it. The
 * shipment, its reference, the storage context and the settings list must already be in the
 * context.
 */
package com.evtavan.xtrip.server.model.ibus.finance.findocs;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.entity.EntityStorageContext;
import com.evtavan.xtrip.common.model.entity.EntityStorageHelper;
import com.evtavan.xtrip.common.model.finance.FinanceDocument;
import com.evtavan.xtrip.common.model.finance.Shipment;
import com.evtavan.xtrip.common.model.profile.FinanceDocumentSettings;
import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.ArrayList;
import java.util.List;

public class FinDocsCleanupRedundantFinanceDocumentProcessor extends BaseProcessor {
	@Override
	public void process(MessageContext ctx) throws Exception {
		EntityStorageContext sc = (EntityStorageContext)ctx.getMandatoryObject(IBusStandardContextKeys.ENTITY_STORAGE_CONTEXT);
		Shipment shipment = (Shipment)ctx.getMandatoryObject(IBusFinanceContextKeys.FINDOCS_SHIPMENT);
		EntityReference<Shipment> shipmentRef = (EntityReference<Shipment>)ctx.getMandatoryObject(IBusFinanceContextKeys.FINDOCS_SHIPMENT_REFERENCE);
		List<FinanceDocumentSettings> documents = (List<FinanceDocumentSettings>)ctx.getMandatoryObject(IBusFinanceContextKeys.FINDOCS_DOCUMENTS_SETTINGS_LIST);
		// The loop iterates a copy because it removes from the shipment's own list, so removals do
		// not disturb iteration.
		for (EntityReference<FinanceDocument> ref : new ArrayList<EntityReference<FinanceDocument>>(shipment.getFinanceDocuments())) {
			EntityContainer<FinanceDocument> financeDocumentCtr = EntityStorageHelper.resolve(ref, sc);
			// An unresolvable reference skips the type check and falls through to removal, with
			// nothing further to unlink.
			if (financeDocumentCtr != null) {
				boolean found = false;
				for (FinanceDocumentSettings settings : documents) {
					// Types are compared with ==. A document with a null type therefore matches
					// only a settings entry whose type is also null.
					if (settings.getType() == financeDocumentCtr.getEntity().getType()) {
						found = true;
						break;
					}
				}
				if (found) {
					continue;
				}
			}
			shipment.getFinanceDocuments().remove(ref);
			if (financeDocumentCtr != null) {
				financeDocumentCtr.getEntity().getRelatedShipments().remove(shipmentRef);
				// A document still tied to other shipments is kept; only the link to this shipment
				// is dropped.
				if (financeDocumentCtr.getEntity().getRelatedShipments().isEmpty()) {
					EntityStorageHelper.deleteContainer(financeDocumentCtr, sc);
				}
			}
		}
	}
}
