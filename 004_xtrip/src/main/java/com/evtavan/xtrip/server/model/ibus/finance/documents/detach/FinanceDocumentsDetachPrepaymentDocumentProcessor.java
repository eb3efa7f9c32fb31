/*
 * Detaches a prepayment finance document from one shipment. It drops the links between the two and
 * removes the payment items they share from the shipment and from each of the shipment's finance
 * documents. It then unlinks every payment document of the prepayment document that no longer
 * shares a payment item with the shipment or with a given finance document. References and
 * containers all come from the context as mandatory objects, so the load processors must run
 * first, and entities are changed in place.
 */
package com.evtavan.xtrip.server.model.ibus.finance.documents.detach;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.NestedEntityReference;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.entity.EntityStorageContext;
import com.evtavan.xtrip.common.model.entity.EntityStorageHelper;
import com.evtavan.xtrip.common.model.finance.BasePaymentDocument;
import com.evtavan.xtrip.common.model.finance.FinanceDocument;
import com.evtavan.xtrip.common.model.finance.PaymentItem;
import com.evtavan.xtrip.common.model.finance.PaymentItemsList;
import com.evtavan.xtrip.common.model.finance.Shipment;
import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Set;
import java.util.stream.Collectors;

public class FinanceDocumentsDetachPrepaymentDocumentProcessor extends BaseProcessor {

	@Override
	public void process(MessageContext ctx) throws Exception {
		EntityStorageContext es = (EntityStorageContext) ctx
				.getMandatoryObject(IBusStandardContextKeys.ENTITY_STORAGE_CONTEXT);
		EntityReference<FinanceDocument> fdr = (EntityReference<FinanceDocument>) ctx
				.getMandatoryObject(IBusFinanceContextKeys.FINANCE_DOCUMENT_PREPAYMENT_REFERENCE);
		EntityContainer<FinanceDocument> fdc = (EntityContainer<FinanceDocument>) ctx
				.getMandatoryObject(IBusFinanceContextKeys.FINANCE_DOCUMENT_PREPAYMENT_CONTAINER);
		EntityReference<Shipment> sr = (EntityReference<Shipment>) ctx
				.getMandatoryObject(IBusFinanceContextKeys.SHIPMENT_REFERENCE);
		EntityContainer<Shipment> sc = (EntityContainer<Shipment>) ctx
				.getMandatoryObject(IBusFinanceContextKeys.SHIPMENT_CONTAINER);
		FinanceDocument fd = fdc.getEntity();
		Shipment s = sc.getEntity();

		s.getPrepaymentFinanceDocuments().remove(fdr);
		fd.getRelatedShipments().remove(sr);
		// payment items shared by the prepayment document and the shipment
		Set<NestedEntityReference<PaymentItemsList, PaymentItem>> pii = fd.getPaymentItems().stream()
				.filter(r -> s.getPaymentItems().contains(r)).collect(Collectors.toSet());
		s.getPaymentItems().removeAll(pii);
		// unlink payment documents that no longer share any payment item with the shipment
		for (EntityReference<? extends BasePaymentDocument> dr : fd.getPaymentDocuments()) {
			EntityContainer<? extends BasePaymentDocument> dc = EntityStorageHelper.resolve(dr, es);
			if (dc != null) {
				// For example, if the shipment still holds item X and the payment document lists
				// X, both links stay; if nothing overlaps, including when the shipment has no
				// items left, the shipment drops the payment document and the document drops the
				// shipment.
				if (s.getPaymentItems().stream().noneMatch(it -> dc.getEntity().getPaymentItems().contains(it))) {
					s.getPaymentDocuments().remove(dr);
					dc.getEntity().getRelatedShipments().remove(sr);
				}
			}
		}
		// The same unlinking is applied to each finance document of the shipment, and the payment
		// documents are resolved again for each one.
		for (EntityReference<FinanceDocument> fdr2 : s.getFinanceDocuments()) {
			EntityContainer<FinanceDocument> fdc2 = EntityStorageHelper.resolve(fdr2, es);
			if (fdc2 != null) {
				fdc2.getEntity().getPaymentItems().removeAll(pii);
				for (EntityReference<? extends BasePaymentDocument> dr : fd.getPaymentDocuments()) {
					EntityContainer<? extends BasePaymentDocument> dc = EntityStorageHelper.resolve(dr, es);
					if (dc != null) {
						// The overlap is checked after the shared items were removed just above,
						// so only items the finance document still holds keep a payment document
						// linked.
						if (fdc2.getEntity().getPaymentItems().stream()
								.noneMatch(it -> dc.getEntity().getPaymentItems().contains(it))) {
							fdc2.getEntity().getPaymentDocuments().remove(dr);
							// Both sides of the link are removed together, so the finance document
							// and the payment document no longer refer to each other.
							dc.getEntity().getFinanceDocuments().remove(fdr2);
						}
					}
				}
			}
		}
	}

}
