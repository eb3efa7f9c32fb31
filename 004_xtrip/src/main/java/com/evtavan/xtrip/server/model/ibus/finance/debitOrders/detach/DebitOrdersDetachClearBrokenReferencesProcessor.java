/*
 * Cleans up an order that has no live links left. When none of the order's related shipments and
 * none of its finance documents resolve in storage, but the order still lists payment items, each
 * listed item is removed from its payment-item list and the order's three reference lists are
 * emptied. A payment-item list that ends up empty is deleted from storage. If any shipment or
 * document still resolves, or the order has no payment items, the order is left untouched.
 */
package com.evtavan.xtrip.server.model.ibus.finance.debitOrders.detach;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.NestedEntityReference;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.entity.EntityStorageContext;
import com.evtavan.xtrip.common.model.entity.EntityStorageHelper;
import com.evtavan.xtrip.common.model.finance.DebitBankTransferOrder;
import com.evtavan.xtrip.common.model.finance.PaymentItem;
import com.evtavan.xtrip.common.model.finance.PaymentItemsList;
import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Objects;

public class DebitOrdersDetachClearBrokenReferencesProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        EntityStorageContext storageContext = (EntityStorageContext) ctx.getMandatoryObject(IBusStandardContextKeys.ENTITY_STORAGE_CONTEXT);
        final EntityContainer<DebitBankTransferOrder> orderContainer = (EntityContainer<DebitBankTransferOrder>)
                ctx.getMandatoryObject(IBusFinanceContextKeys.DEBIT_ORDER_CONTAINER);
        // anyMatch stops at the first reference that resolves, so lookups end there. An empty list
        // gives false and counts as having no live links.
        boolean hasResolvedShipments = orderContainer.getEntity().getRelatedShipments()
                .stream().map(ref -> EntityStorageHelper.resolve((EntityReference) ref, storageContext)).anyMatch(Objects::nonNull);
        boolean hasResolvedFinanceDocuments = orderContainer.getEntity().getFinanceDocuments()
                .stream().map(ref -> EntityStorageHelper.resolve((EntityReference) ref, storageContext)).anyMatch(Objects::nonNull);
        if (!hasResolvedFinanceDocuments && !hasResolvedShipments && !orderContainer.getEntity().getPaymentItems().isEmpty()) {
            for (NestedEntityReference<PaymentItemsList, PaymentItem> paymentItem : orderContainer.getEntity().getPaymentItems()) {
                // The nested reference is cast to a plain reference, so it resolves to the whole
                // payment-item list that holds the item. The item is then matched by its nested
                // uid. Example: a list with items X and Y loses X and stays stored with Y; once Y
                // is removed as well, the list is deleted.
                EntityContainer<PaymentItemsList> paymentItemsListContainer = EntityStorageHelper.resolve((EntityReference) paymentItem, storageContext);
                if (paymentItemsListContainer != null) {
                    paymentItemsListContainer.getEntity().getData().removeIf(item -> MiscUtil.equals(item.getUid(), paymentItem.getNestedEntityUid()));
                    if (paymentItemsListContainer.getEntity().getData().isEmpty()) {
                        EntityStorageHelper.deleteContainer(paymentItemsListContainer, storageContext);
                    }
                }
            }
            // The order's own payment item references are cleared together with the document and
            // shipment links.
            orderContainer.getEntity().getPaymentItems().clear();
            orderContainer.getEntity().getFinanceDocuments().clear();
            orderContainer.getEntity().getRelatedShipments().clear();
        }
    }
}
