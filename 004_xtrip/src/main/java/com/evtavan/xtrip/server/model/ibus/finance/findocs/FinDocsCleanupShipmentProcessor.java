/*
 * Resets a stored shipment before it is refilled. It loads the shipment and publishes it and its
 * container in the context. It then clears the header fields and adds the products behind its
 * billing items to the shared product list. One billing-items list container and one payment-items
 * list container are kept and emptied; the others are deleted. One finance document per type is
 * kept, with its contents cleared. Later processors read the shipment, its container and both list
 * containers from the context. A shipment that cannot be resolved ends with an end-user error.
 */
package com.evtavan.xtrip.server.model.ibus.finance.findocs;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.NestedEntityReference;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.FinanceDocumentType;
import com.evtavan.xtrip.common.model.booking.Fop;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.entity.EntityStorageContext;
import com.evtavan.xtrip.common.model.entity.EntityStorageHelper;
import com.evtavan.xtrip.common.model.finance.BillingItem;
import com.evtavan.xtrip.common.model.finance.BillingItemsList;
import com.evtavan.xtrip.common.model.finance.FinanceDocument;
import com.evtavan.xtrip.common.model.finance.PaymentItem;
import com.evtavan.xtrip.common.model.finance.PaymentItemsList;
import com.evtavan.xtrip.common.model.finance.Shipment;
import com.evtavan.xtrip.common.model.helpers.BookingHelper;
import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.EnumSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class FinDocsCleanupShipmentProcessor extends BaseProcessor {

	@Override
	public void process(MessageContext ctx) throws Exception {
		EntityStorageContext sc = (EntityStorageContext)ctx.getMandatoryObject(IBusStandardContextKeys.ENTITY_STORAGE_CONTEXT);
		EntityReference<Shipment> shipmentRef = (EntityReference<Shipment>)ctx.getMandatoryObject(IBusFinanceContextKeys.FINDOCS_SHIPMENT_REFERENCE);
		List<NestedEntityReference<BookingFile, BaseProduct>> productsRefs = (List<NestedEntityReference<BookingFile, BaseProduct>>)ctx.getMandatoryObject(IBusFinanceContextKeys.FINDOCS_PRODUCTS_REFERENCES);
		EntityContainer<Shipment> shipmentCtr = EntityStorageHelper.resolve(shipmentRef, sc);
		if (null == shipmentCtr) {
			throw Xeption.forEndUser("FinDocsCleanupShipmentProcessor_noShipmentFound", new Object[] {});
		}
		Shipment shipment = shipmentCtr.getEntity();
		// Published before the changes below. Later processors get this same instance, so they see
		// the cleared state.
		ctx.putObject(IBusFinanceContextKeys.FINDOCS_SHIPMENT_CONTAINER, shipmentCtr);
		ctx.putObject(IBusFinanceContextKeys.FINDOCS_SHIPMENT, shipment);
		shipment.setDate(null);
		shipment.setNotes(null);
		shipment.setSupplier(null);
		shipment.setCustomer(null);
		shipment.setPayer(null);
		shipment.setContract(null);
		shipment.setAgent(null);
		// This has to happen before the billing item references are cleared further down, because
		// they are the only route from the shipment to its products.
		for (NestedEntityReference<BillingItemsList, BillingItem> itemRef : shipment.getBillingItems()) {
			BillingItem item = EntityStorageHelper.resolve(itemRef, sc);
			for (NestedEntityReference<BookingFile, Fop> fopRef : item.getFops()) {
				BaseProduct baseProduct = BookingHelper.getProductByFop(fopRef, sc);
				if (null != baseProduct) {
					// The reference combines the form of payment's booking file uid and type with
					// the product uid. Duplicates are skipped through equals. The list from the
					// context is changed in place, so later processors see the added products.
					NestedEntityReference<BookingFile, BaseProduct> ref = new NestedEntityReference(fopRef.getUid(), fopRef.getType(), baseProduct.getUid(), baseProduct.getClass(), baseProduct.toString());
					if (!productsRefs.contains(ref)) {
						productsRefs.add(ref);
					}
				}
			}
		}
		EntityContainer<BillingItemsList> billingItemsList = null;
		for (NestedEntityReference<BillingItemsList, BillingItem> ref : shipment.getBillingItems()) {
			// The raw cast resolves the item reference to its enclosing list container rather than
			// to the item itself.
			EntityContainer<BillingItemsList> ctr = EntityStorageHelper.resolve((EntityReference)ref, sc);
			// The first container that resolves is kept. If the first reference resolves to null,
			// the next one that resolves is kept instead.
			if (null == billingItemsList) {
				billingItemsList = ctr;
			}
			// Example: references into lists L1, L1 and L2 keep L1 and delete L2. The identity
			// check spares a repeat of the kept container when resolve returns the same instance.
			if (ctr != null && ctr != billingItemsList) {
				EntityStorageHelper.deleteContainer(ctr, sc);
			}
		}
		if (null != billingItemsList) {
			// The kept list is emptied, not deleted, so it can be reused. The value put in the
			// context may be null if no list resolved.
			billingItemsList.getEntity().getData().clear();
		}
		ctx.putObject(IBusFinanceContextKeys.FINDOCS_BILLING_ITEMS_LIST_CONTAINER, billingItemsList);
		shipment.getBillingItems().clear();
		EntityContainer<PaymentItemsList> paymentItemsList = null;
		// Handles payment items the same way as billing items: the first resolved list container
		// is kept and emptied, and the others are deleted.
		for (NestedEntityReference<PaymentItemsList, PaymentItem> ref : shipment.getPaymentItems()) {
			EntityContainer<PaymentItemsList> ctr = EntityStorageHelper.resolve((EntityReference)ref, sc);
			if (null == paymentItemsList) {
				paymentItemsList = ctr;
			}
			if (ctr != null && ctr != paymentItemsList) {
				EntityStorageHelper.deleteContainer(ctr, sc);
			}
		}
		if (null != paymentItemsList) {
			paymentItemsList.getEntity().getData().clear();
		}
		ctx.putObject(IBusFinanceContextKeys.FINDOCS_PAYMENT_ITEMS_LIST_CONTAINER, paymentItemsList);
		shipment.getPaymentItems().clear();
		// Records the types already kept. The first resolvable document of each non-null type is
		// kept and reset. Later documents of the same type, null-type documents and unresolvable
		// references are removed.
		Set<FinanceDocumentType> types = EnumSet.noneOf(FinanceDocumentType.class);
		for (Iterator<EntityReference<FinanceDocument>> iterator = shipment.getFinanceDocuments().iterator(); iterator.hasNext();) {
			EntityReference<FinanceDocument> ref = iterator.next();
			EntityContainer<FinanceDocument> financeDocumentCtr = EntityStorageHelper.resolve(ref, sc);
			if (financeDocumentCtr != null && financeDocumentCtr.getEntity().getType() != null && !types.contains(financeDocumentCtr.getEntity().getType())) {
				FinanceDocument financeDocument = financeDocumentCtr.getEntity();
				types.add(financeDocument.getType());
				financeDocument.setDate(null);
				financeDocument.setSupplier(null);
				financeDocument.setCustomer(null);
				financeDocument.setPayer(null);
				financeDocument.setAgent(null);
				financeDocument.setTemplate(null);
				financeDocument.setName(null);
				financeDocument.setSupplierBankAccount(null);
				financeDocument.setPayerBankAccount(null);
				financeDocument.setContent(null);
				financeDocument.getBillingItems().clear();
				financeDocument.getPaymentItems().clear();
			}
			else {
				// Removes through the iterator so the list can change while it is being walked.
				iterator.remove();
				if (financeDocumentCtr != null) {
					financeDocumentCtr.getEntity().getRelatedShipments().remove(shipmentRef);
					// If the same reference is still in the list, the document stays linked, so
					// the back-reference just removed is restored. Example: document D listed
					// twice keeps its first entry, loses the second as a duplicate type, and keeps
					// its link to this shipment.
					if (!shipment.getFinanceDocuments().contains(ref)) {
						if (financeDocumentCtr.getEntity().getRelatedShipments().isEmpty()) {
							EntityStorageHelper.deleteContainer(financeDocumentCtr, sc);
						}
					}
					else {
						if (!financeDocumentCtr.getEntity().getRelatedShipments().contains(shipmentRef)) {
							financeDocumentCtr.getEntity().getRelatedShipments().add(shipmentRef);
						}
					}
				}
			}
		}
	}
}
