/*
 * Attaches a payment item to a shipment, splitting the item when it is larger than what the
 * shipment still owes. In that case the item is cut down to the unpaid amount, and a new remainder
 * item goes to the prepayment document and to every document that already held the original. All
 * inputs come from the message context, and the entities are changed in place; nothing is put back
 * into the context. Finally, the payment documents of the prepayment document that hold the item
 * are linked to the shipment in both directions. The routing key provider in this package answers
 * "YES" for this step only for an unpaid shipment that does not yet list the item.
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

import static com.evtavan.xtrip.server.model.ibus.finance.documents.FinanceDocumentsIbusHelper.calculateShipmentUnpaidAmount;
import static com.evtavan.xtrip.server.model.ibus.finance.documents.FinanceDocumentsIbusHelper.createRemainPaymentItemReference;
import static java.util.Objects.nonNull;

public class FinanceDocumentsCommonCopyPaymentItemToShipmentProcessor
        extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {

        EntityStorageContext storageContext = ctx.getMandatoryObject(IBusStandardContextKeys.ENTITY_STORAGE_CONTEXT);

        EntityContainer<FinanceDocument> prepaymentDocumentContainer = ctx.getMandatoryObject(IBusFinanceContextKeys.FINANCE_DOCUMENT_PREPAYMENT_CONTAINER);
        EntityContainer<Shipment> shipmentContainer = ctx.getMandatoryObject(IBusFinanceContextKeys.SHIPMENT_CONTAINER);
        NestedEntityReference<PaymentItemsList, PaymentItem> paymentItemReference = ctx.getMandatoryObject(IBusFinanceContextKeys.PAYMENT_ITEM_REFERENCE);
        EntityContainer<PaymentItemsList> paymentItemsList = ctx.getMandatoryObject(IBusFinanceContextKeys.PAYMENT_ITEMS_LIST_CONTAINER);
        PaymentItem paymentItem = ctx.getMandatoryObject(IBusFinanceContextKeys.PAYMENT_ITEM);

        FinanceDocument prepaymentDocument = prepaymentDocumentContainer.getEntity();
        Shipment shipment = shipmentContainer.getEntity();

        BigDecimal shipmentAmount = calculateShipmentUnpaidAmount(shipmentContainer, storageContext);
        BigDecimal paymentItemAmount = paymentItem.getAmount().getValue();

        // With an item of 50 and an unpaid amount of 60, or with both at 60, the item is attached
        // whole. With an item of 100 and an unpaid amount of 60, the else branch keeps 60 on this
        // item and creates a remainder of 40.
        if (paymentItemAmount.compareTo(shipmentAmount) <= 0) {
            shipment.getPaymentItems().add(paymentItemReference);
        } else {
            // The item object is changed in place, so anything that holds this same object sees
            // the reduced value from now on.
            paymentItem.getAmount().setValue(shipmentAmount);
            shipment.getPaymentItems().add(paymentItemReference);

            // paymentItemAmount was read before setValue and BigDecimal is immutable, so it still
            // holds the original 100 and the remainder comes out as 100 - 60 = 40.
            NestedEntityReference<PaymentItemsList, PaymentItem> remainPaymentItemReference =
                    createRemainPaymentItemReference(paymentItemsList, paymentItem, paymentItemAmount.subtract(shipmentAmount));
            // The prepayment document then lists both parts, 60 and 40, which together equal the
            // original amount.
            prepaymentDocument.getPaymentItems().add(remainPaymentItemReference);

            // Each finance document of the shipment that resolves and already lists the original
            // item also receives the remainder. References that resolve to null are skipped.
            shipment.getFinanceDocuments().stream()
                    .map(financeDocumentReference -> EntityStorageHelper.resolve(financeDocumentReference, storageContext))
                    .filter(Objects::nonNull)
                    .filter(financeDocument -> financeDocument.getEntity().getPaymentItems().contains(paymentItemReference))
                    .forEach(financeDocument -> financeDocument.getEntity().getPaymentItems().add(remainPaymentItemReference));

            // Does the same for the prepayment document's payment documents, so each one holding
            // the original item also holds the remainder.
            prepaymentDocument.getPaymentDocuments().stream()
                    .map(orderReference -> EntityStorageHelper.resolve(orderReference, storageContext))
                    .filter(Objects::nonNull)
                    .filter(order -> order.getEntity().getPaymentItems().contains(paymentItemReference))
                    .forEach(order -> order.getEntity().getPaymentItems().add(remainPaymentItemReference));
        }

        // This loop runs in both branches and only looks for the original reference, not the
        // remainder.
        for (EntityReference<? extends BasePaymentDocument> orderReference : prepaymentDocument.getPaymentDocuments()) {
            EntityContainer<? extends BasePaymentDocument> orderContainer = EntityStorageHelper.resolve(orderReference, storageContext);

            if (nonNull(orderContainer)) {
                if (orderContainer.getEntity().getPaymentItems().contains(paymentItemReference)) {
                    // The contains check stops the shipment from listing a payment document twice.
                    // When the document is already linked, the shipment reference is also not
                    // added again to that document's related shipments.
                    if (!shipment.getPaymentDocuments().contains(orderReference)) {
                        shipment.getPaymentDocuments().add(orderReference);
                        orderContainer.getEntity().getRelatedShipments().add(shipmentContainer.toReference());
                    }
                }
            }
        }
    }
}
