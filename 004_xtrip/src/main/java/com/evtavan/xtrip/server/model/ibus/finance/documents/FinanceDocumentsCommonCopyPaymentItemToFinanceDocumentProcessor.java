/*
 * Attaches a payment item to a finance document, capping the item at the document's unpaid amount.
 * Any surplus moves to a new remaining payment item. That item is added to the prepayment
 * document, to the shipment's other finance documents and to the prepayment's payment documents
 * that already hold the original item. Afterwards, each of the prepayment's payment documents that
 * contains the original item is linked both ways with the finance document. It reads the same
 * context entries as the matching routing key provider, plus the payment items list, and here the
 * payment item is mandatory.
 */
package com.evtavan.xtrip.server.model.ibus.finance.documents;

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

import java.math.BigDecimal;
import java.util.Objects;

public class FinanceDocumentsCommonCopyPaymentItemToFinanceDocumentProcessor extends BaseProcessor {
	@SuppressWarnings("unchecked")
	@Override
	public void process(MessageContext ctx) throws Exception {
		EntityStorageContext storageContext = (EntityStorageContext) ctx.getMandatoryObject(IBusStandardContextKeys.ENTITY_STORAGE_CONTEXT);
		EntityContainer<FinanceDocument> prepaymentDocumentContainer = (EntityContainer<FinanceDocument>) ctx.getMandatoryObject(IBusFinanceContextKeys.FINANCE_DOCUMENT_PREPAYMENT_CONTAINER);
		EntityContainer<Shipment> shipmentContainer = (EntityContainer<Shipment>) ctx.getMandatoryObject(IBusFinanceContextKeys.SHIPMENT_CONTAINER);
		EntityContainer<FinanceDocument> financeDocumentContainer = (EntityContainer<FinanceDocument>) ctx.getMandatoryObject(IBusFinanceContextKeys.FINANCE_DOCUMENT_CONTAINER);
		NestedEntityReference<PaymentItemsList, PaymentItem> paymentItemReference = (NestedEntityReference<PaymentItemsList, PaymentItem>) ctx.getMandatoryObject(IBusFinanceContextKeys.PAYMENT_ITEM_REFERENCE);
		EntityContainer<PaymentItemsList> paymentItemsList = (EntityContainer<PaymentItemsList>) ctx.getMandatoryObject(IBusFinanceContextKeys.PAYMENT_ITEMS_LIST_CONTAINER);
		PaymentItem paymentItem = (PaymentItem) ctx.getMandatoryObject(IBusFinanceContextKeys.PAYMENT_ITEM);
		FinanceDocument prepaymentDocument = prepaymentDocumentContainer.getEntity();
		Shipment shipment = shipmentContainer.getEntity();
		FinanceDocument financeDocument = financeDocumentContainer.getEntity();
		// The unpaid amount is taken before the item is added, so the cap reflects the document's
		// state before this payment.
		BigDecimal financeDocumentAmount = FinanceDocumentsIbusHelper.calculateFinanceDocumentUnpaidAmount(financeDocumentContainer, storageContext);
		BigDecimal paymentAmount = paymentItem.getAmount().getValue();
		// A payment equal to the unpaid amount takes this branch whole. Example: unpaid 100 and
		// payment 150 go to the else branch, where the item is cut to 100 and a remaining item of
		// 50 is created.
		if (paymentAmount.compareTo(financeDocumentAmount) <= 0) {
			financeDocument.getPaymentItems().add(paymentItemReference);
		} else {
			// The item's amount value is overwritten to the unpaid amount. The surplus below uses
			// the amount saved before this change.
			paymentItem.getAmount().setValue(financeDocumentAmount);
			financeDocument.getPaymentItems().add(paymentItemReference);
			// the part of the payment above the unpaid amount moves to a new payment item
			NestedEntityReference<PaymentItemsList, PaymentItem> remainPaymentItemReference = FinanceDocumentsIbusHelper.createRemainPaymentItemReference(paymentItemsList,
					paymentItem,
					paymentAmount.subtract(financeDocumentAmount));
			prepaymentDocument.getPaymentItems().add(remainPaymentItemReference);
			// Other finance documents of the shipment that carry the original item also receive
			// the remaining item, so they keep referring to the whole original sum. The current
			// document is excluded because it keeps only the capped part.
			shipment.getFinanceDocuments().stream()
					.map(reference -> EntityStorageHelper.resolve(reference, storageContext))
					.filter(Objects::nonNull)
					.filter(document -> !document.equals(financeDocumentContainer))
					.filter(document -> document.getEntity().getPaymentItems().contains(paymentItemReference))
					.forEach(document -> document.getEntity().getPaymentItems().add(remainPaymentItemReference));
			// Payment documents of the prepayment that hold the original item get the remaining
			// item as well.
			prepaymentDocument.getPaymentDocuments().stream()
					.map(reference -> EntityStorageHelper.resolve((EntityReference<BasePaymentDocument>) reference, storageContext))
					.filter(Objects::nonNull)
					.filter(order -> order.getEntity().getPaymentItems().contains(paymentItemReference))
					.forEach(order -> order.getEntity().getPaymentItems().add(remainPaymentItemReference));
		}
		// This runs in both branches. The contains check stops the finance document from listing
		// the same payment document twice. The finance document reference added to each payment
		// document keeps the two sides linked.
		for (EntityReference<? extends BasePaymentDocument> orderReference : prepaymentDocument.getPaymentDocuments()) {
			EntityContainer<? extends BasePaymentDocument> orderContainer = EntityStorageHelper.resolve(orderReference, storageContext);
			if (orderContainer != null
					&& orderContainer.getEntity().getPaymentItems().contains(paymentItemReference)
					&& !financeDocument.getPaymentDocuments().contains(orderReference)) {
				financeDocument.getPaymentDocuments().add(orderReference);
				orderContainer.getEntity().getFinanceDocuments().add(financeDocumentContainer.toReference());
			}
		}
	}
}
