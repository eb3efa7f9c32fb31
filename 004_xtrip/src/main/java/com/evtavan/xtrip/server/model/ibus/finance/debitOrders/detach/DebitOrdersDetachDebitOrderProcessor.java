/*
 * Detaches one finance document from a debit order. It finds the payment items the document and
 * the order share and removes them from the document. For a non-prepayment document it also
 * removes them from each shipment linked to both; a shipment left with none of the order's items
 * drops its link to the order, and the order drops the shipment. Each shared item that no
 * resolvable document of the order still lists is removed from its payment-item list and from the
 * order. Finally, the document and the order drop their references to each other.
 */
package com.evtavan.xtrip.server.model.ibus.finance.debitOrders.detach;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.NestedEntityReference;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.entity.EntityStorageContext;
import com.evtavan.xtrip.common.model.entity.EntityStorageHelper;
import com.evtavan.xtrip.common.model.finance.DebitBankTransferOrder;
import com.evtavan.xtrip.common.model.finance.FinanceDocument;
import com.evtavan.xtrip.common.model.finance.PaymentItem;
import com.evtavan.xtrip.common.model.finance.PaymentItemsList;
import com.evtavan.xtrip.common.model.finance.Shipment;
import com.evtavan.xtrip.common.model.helpers.FinanceDocumentsHelper;
import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

public class DebitOrdersDetachDebitOrderProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        EntityStorageContext storageContext = (EntityStorageContext) ctx.getMandatoryObject(IBusStandardContextKeys.ENTITY_STORAGE_CONTEXT);
        final EntityContainer<DebitBankTransferOrder> orderContainer = (EntityContainer<DebitBankTransferOrder>) ctx.getMandatoryObject(IBusFinanceContextKeys.DEBIT_ORDER_CONTAINER);
        final EntityReference<FinanceDocument> financeDocumentReference = (EntityReference<FinanceDocument>) ctx.getMandatoryObject(IBusFinanceContextKeys.FINANCE_DOCUMENT_REFERENCE);
        final EntityContainer<FinanceDocument> financeDocumentContainer = (EntityContainer<FinanceDocument>) ctx.getMandatoryObject(IBusFinanceContextKeys.FINANCE_DOCUMENT_CONTAINER);
        EntityReference<DebitBankTransferOrder> orderReference = orderContainer.toReference();
        FinanceDocument financeDocument = financeDocumentContainer.getEntity();
        DebitBankTransferOrder order = orderContainer.getEntity();
        // Only items present in both the document and the order are detached; the document's items
        // that belong to other orders stay. The stream is fully collected into a set before
        // removeAll, so the document's list is not changed while it is being streamed.
        Set<NestedEntityReference<PaymentItemsList, PaymentItem>> paymentItems = financeDocument.getPaymentItems().stream()
                .filter(order.getPaymentItems()::contains)
                .collect(Collectors.toSet());
        financeDocument.getPaymentItems().removeAll(paymentItems);
        boolean prepayment = FinanceDocumentsHelper.isPrepayment(financeDocument.getType());
        // For a prepayment document, shipment payment items and links are not touched.
        if (!prepayment) {
            for (EntityReference<Shipment> shipmentReference : financeDocument.getRelatedShipments()) {
                // Shipments linked only to the document and not to the order are skipped, as are
                // shipments that do not resolve.
                if (!order.getRelatedShipments().contains(shipmentReference)) {
                    continue;
                }
                EntityContainer<Shipment> shipmentContainer = EntityStorageHelper.resolve(shipmentReference, storageContext);
                if (shipmentContainer == null) {
                    continue;
                }
                shipmentContainer.getEntity().getPaymentItems().removeAll(paymentItems);
                // The check uses the order's full item list, not just the detached set. Example:
                // the shipment held order items P and Q and only P was detached, so Q keeps the
                // shipment linked to the order.
                if (shipmentContainer.getEntity().getPaymentItems().stream().noneMatch(order.getPaymentItems()::contains)) {
                    shipmentContainer.getEntity().getPaymentDocuments().remove(orderReference);
                    order.getRelatedShipments().remove(shipmentReference);
                }
            }
        }
        for (NestedEntityReference<PaymentItemsList, PaymentItem> paymentItem : paymentItems) {
            // The current document is still in the order's finance document list at this point, so
            // the check also looks at it. An item is cleared only when no resolvable document of
            // the order lists it.
            if (!isDeletablePaymentItem(paymentItem, orderContainer, storageContext)) {
                continue;
            }
            EntityContainer<PaymentItemsList> paymentItemsListContainer = EntityStorageHelper.resolve((EntityReference) paymentItem, storageContext);
            if (paymentItemsListContainer != null) {
                // The item is removed by its nested uid from the list that holds it, and the list
                // is deleted from storage once it is empty.
                paymentItemsListContainer.getEntity().getData().removeIf(item -> MiscUtil.equals(item.getUid(), paymentItem.getNestedEntityUid()));
                if (paymentItemsListContainer.getEntity().getData().isEmpty()) {
                    EntityStorageHelper.deleteContainer(paymentItemsListContainer, storageContext);
                }
            }
            // The item leaves the order even when its payment-item list does not resolve.
            order.getPaymentItems().remove(paymentItem);
        }
        // The two-way link is cut only after item cleanup; isDeletablePaymentItem above still
        // walks the order's finance document list, including this document.
        financeDocument.getPaymentDocuments().remove(orderReference);
        order.getFinanceDocuments().remove(financeDocumentReference);
    }

    /**
     * Returns true when no finance document of the order that resolves in storage lists the item.
     * Unresolved document references are ignored, and an order with no documents gives true.
     */
    private boolean isDeletablePaymentItem(NestedEntityReference<PaymentItemsList, PaymentItem> paymentItem,
                                           EntityContainer<DebitBankTransferOrder> orderContainer,
                                           EntityStorageContext storageContext) {

        return orderContainer.getEntity().getFinanceDocuments().stream()
                .map(doc -> EntityStorageHelper.resolve(doc, storageContext))
                .filter(Objects::nonNull)
                .noneMatch(doc -> doc.getEntity().getPaymentItems().contains(paymentItem));
    }
}
