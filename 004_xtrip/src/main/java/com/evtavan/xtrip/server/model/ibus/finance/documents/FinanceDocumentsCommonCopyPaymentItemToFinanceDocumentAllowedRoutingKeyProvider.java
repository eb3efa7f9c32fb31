/*
 * Decides whether a payment item may be copied onto a finance document, answering "YES" only when
 * all four checks pass and "NO" otherwise. The item must be present with an amount value, and the
 * finance document must still have a positive unpaid amount. The document must not already list
 * the payment item reference, and no other shipment related to the prepayment document may list
 * it.
 */
package com.evtavan.xtrip.server.model.ibus.finance.documents;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.NestedEntityReference;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.entity.EntityStorageContext;
import com.evtavan.xtrip.common.model.entity.EntityStorageHelper;
import com.evtavan.xtrip.common.model.finance.FinanceDocument;
import com.evtavan.xtrip.common.model.finance.PaymentItem;
import com.evtavan.xtrip.common.model.finance.PaymentItemsList;
import com.evtavan.xtrip.common.model.finance.Shipment;
import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.math.BigDecimal;
import java.util.Objects;

public class FinanceDocumentsCommonCopyPaymentItemToFinanceDocumentAllowedRoutingKeyProvider extends BaseRoutingKeyProvider {
	@SuppressWarnings("unchecked")
	@Override
	public String getRoutingKey(MessageContext ctx) throws Exception {
		EntityStorageContext storageContext = (EntityStorageContext) ctx.getMandatoryObject(IBusStandardContextKeys.ENTITY_STORAGE_CONTEXT);
		EntityContainer<FinanceDocument> prepaymentDocumentContainer = (EntityContainer<FinanceDocument>) ctx.getMandatoryObject(IBusFinanceContextKeys.FINANCE_DOCUMENT_PREPAYMENT_CONTAINER);
		EntityContainer<Shipment> shipmentContainer = (EntityContainer<Shipment>) ctx.getMandatoryObject(IBusFinanceContextKeys.SHIPMENT_CONTAINER);
		EntityContainer<FinanceDocument> financeDocumentContainer = (EntityContainer<FinanceDocument>) ctx.getMandatoryObject(IBusFinanceContextKeys.FINANCE_DOCUMENT_CONTAINER);
		NestedEntityReference<PaymentItemsList, PaymentItem> paymentItemReference = (NestedEntityReference<PaymentItemsList, PaymentItem>) ctx.getMandatoryObject(IBusFinanceContextKeys.PAYMENT_ITEM_REFERENCE);
		// Read with the optional getter, so a missing item yields "NO" rather than an error.
		PaymentItem paymentItem = (PaymentItem) ctx.getObject(IBusFinanceContextKeys.PAYMENT_ITEM);
		boolean validPaymentItem = paymentItem != null && paymentItem.getAmount() != null && paymentItem.getAmount().getValue() != null;
		// A document counts as paid when its unpaid amount is zero or below. For example, an
		// unpaid amount of 0 or -5 answers "NO".
		boolean financeDocumentPayed = FinanceDocumentsIbusHelper.calculateFinanceDocumentUnpaidAmount(financeDocumentContainer, storageContext).compareTo(BigDecimal.ZERO) <= 0;
		boolean includedToThisFinanceDocument = financeDocumentContainer.getEntity().getPaymentItems().contains(paymentItemReference);
		// The current shipment is excluded by container equality, and related shipment references
		// that do not resolve are skipped.
		boolean includedToAnyOtherShipment = prepaymentDocumentContainer.getEntity().getRelatedShipments().stream()
				.map(reference -> EntityStorageHelper.resolve(reference, storageContext))
				.filter(Objects::nonNull)
				.filter(shipment -> !shipment.equals(shipmentContainer))
				.anyMatch(shipment -> shipment.getEntity().getPaymentItems().contains(paymentItemReference));
		return validPaymentItem && !financeDocumentPayed && !includedToThisFinanceDocument && !includedToAnyOtherShipment ? "YES" : "NO";
	}
}
