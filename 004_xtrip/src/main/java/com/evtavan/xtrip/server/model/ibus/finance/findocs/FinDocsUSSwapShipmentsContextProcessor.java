/*
 * Merges the shipment built in the message context into the stored shipment the batch refers to,
 * then makes the stored one the context's current shipment. When the batch has no stored shipment,
 * the context shipment is only recorded as changed. Otherwise copy clears out the stored
 * shipment's extra item list containers and its finance document links. It then copies the context
 * shipment's data over while keeping the stored numbering, and moves the billing and payment items
 * into the surviving lists. Afterwards the context shipment's container is forgotten and the
 * changed reference is recorded.
 */
package com.evtavan.xtrip.server.model.ibus.finance.findocs;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.NestedEntityReference;
import com.evtavan.xtrip.common.model.XCloneModelHelper;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.entity.EntityStorageContext;
import com.evtavan.xtrip.common.model.entity.EntityStorageHelper;
import com.evtavan.xtrip.common.model.finance.BillingItem;
import com.evtavan.xtrip.common.model.finance.BillingItemsList;
import com.evtavan.xtrip.common.model.finance.FinanceDocument;
import com.evtavan.xtrip.common.model.finance.PaymentItem;
import com.evtavan.xtrip.common.model.finance.PaymentItemsList;
import com.evtavan.xtrip.common.model.finance.Shipment;
import com.evtavan.xtrip.common.model.finance.ShipmentOperationProductBatch;
import com.evtavan.xtrip.common.model.finance.ShipmentsChangeData;
import com.evtavan.xtrip.common.model.helpers.SystemHelper;
import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

/**
 * Переносит данные нового Shipment-а в ранее существовавший и подменяет его в контексте
 */
public class FinDocsUSSwapShipmentsContextProcessor extends BaseProcessor {

    @SuppressWarnings("unchecked")
    @Override
    public void process(MessageContext ctx) throws Exception {
        EntityStorageContext sc = (EntityStorageContext)ctx.getMandatoryObject(IBusStandardContextKeys.ENTITY_STORAGE_CONTEXT);
        ShipmentOperationProductBatch data = (ShipmentOperationProductBatch) ctx.getMandatoryObject(IBusFinanceContextKeys.FINDOCS_SHIPMENT_DATA);
        Shipment shipment = (Shipment) ctx.getMandatoryObject(IBusFinanceContextKeys.FINDOCS_SHIPMENT);
        EntityContainer<Shipment> shipmentCtr = (EntityContainer<Shipment>) ctx.getMandatoryObject(IBusFinanceContextKeys.FINDOCS_SHIPMENT_CONTAINER);
        // Nothing stored to merge into: the context shipment stays as it is and is recorded as
        // changed.
        if(data.getShipment()==null){
            ShipmentsChangeData changeData = (ShipmentsChangeData) ctx.getMandatoryObject(IBusFinanceContextKeys.FINDOCS_SHIPMENTS_CHANGE_DATA);
            changeData.getChanged().add(shipmentCtr.toReference());
            return;
        }

        EntityReference<Shipment> newShipmentRef = data.getShipment();
        EntityContainer<Shipment> newShipmentCtr = EntityStorageHelper.resolve(newShipmentRef, sc);
        Shipment newShipment = newShipmentCtr.getEntity();
        // The merge runs before the context shipment's container is forgotten, because copy still
        // resolves that shipment's item references through the storage context.
        copy(newShipment, shipment, newShipmentRef, sc);
        EntityStorageHelper.forget(shipmentCtr, sc);
        // The container, reference and entity keys are replaced together so that later steps see
        // one consistent shipment, the stored one.
        ctx.putObject(IBusFinanceContextKeys.FINDOCS_SHIPMENT_CONTAINER, newShipmentCtr);
        ctx.putObject(IBusFinanceContextKeys.FINDOCS_SHIPMENT_REFERENCE, newShipmentRef);
        ctx.putObject(IBusFinanceContextKeys.FINDOCS_SHIPMENT, newShipment);
        // The stored shipment's reference, not the discarded context one, is what gets recorded as
        // changed.
        ShipmentsChangeData changeData = (ShipmentsChangeData) ctx.getMandatoryObject(IBusFinanceContextKeys.FINDOCS_SHIPMENTS_CHANGE_DATA);
        changeData.getChanged().add(newShipmentRef);
        ctx.addMessage(SystemHelper.createMessage(MessageType.MESSAGE, "shipment {0} is changed", new Object[]{newShipmentRef}));
    }

    /**
     * Overwrites toShipment with fromShipment's data while keeping toShipment's number, prefix and
     * suffix and one container for each of its item lists. Each item list container is resolved by
     * casting the nested item reference to a plain reference, which yields the owning list
     * container rather than the item.
     */
    @SuppressWarnings("unchecked")
    private void copy(Shipment toShipment, Shipment fromShipment, EntityReference<Shipment> toShipmentRef, EntityStorageContext sc) throws Exception
    {
        // оставляем один контейнер списка позиций счёта, остальные удаляем
        EntityContainer<BillingItemsList> billingItemsListCtr = null;
        // The first resolvable billing list container is kept, and any other, different container
        // is deleted, so the target ends with a single list.
        for (NestedEntityReference<BillingItemsList, BillingItem> itemRef: toShipment.getBillingItems()) {
            EntityContainer<BillingItemsList> billingItemsListCtr2 = EntityStorageHelper.resolve((EntityReference) itemRef, sc);
            if(null==billingItemsListCtr2){
                continue;
            }
            if(null==billingItemsListCtr){
                billingItemsListCtr=billingItemsListCtr2;
                continue;
            }
            // Containers are compared by identity, so items already in the kept container leave it
            // alone.
            if (billingItemsListCtr2 != billingItemsListCtr) {
                EntityStorageHelper.deleteContainer(billingItemsListCtr2, sc);
            }
        }

        // Payment item lists get the same treatment: keep the first resolvable container and
        // delete the rest.
        EntityContainer<PaymentItemsList> paymentItemsListCtr = null;
        for (NestedEntityReference<PaymentItemsList, PaymentItem> itemRef: toShipment.getPaymentItems()) {
            EntityContainer<PaymentItemsList> paymentItemsListCtr2 = EntityStorageHelper.resolve((EntityReference) itemRef, sc);
            if(null==paymentItemsListCtr2){
                continue;
            }
            if(null==paymentItemsListCtr){
                paymentItemsListCtr=paymentItemsListCtr2;
                continue;
            }
            if (paymentItemsListCtr2 != paymentItemsListCtr) {
                EntityStorageHelper.deleteContainer(paymentItemsListCtr2, sc);
            }
        }
        // Each finance document linked to the target drops its link to it. A document left with no
        // related shipments is deleted.
        for(EntityReference<FinanceDocument> itemRef: toShipment.getFinanceDocuments()){
            EntityContainer<FinanceDocument> item = EntityStorageHelper.resolve(itemRef, sc);
            if(null==item){
                continue;
            }
            FinanceDocument document = item.getEntity();
            document.getRelatedShipments().remove(toShipmentRef);
            if(document.getRelatedShipments().isEmpty()){
                EntityStorageHelper.deleteContainer(item, sc);
            }
        }
        // The number fields are read before the copy and written back after it, so the target
        // keeps its own numbering whatever the copy sets.
        String number = toShipment.getNumber();
        String numberPrefix = toShipment.getNumberPrefix();
        String numberSuffix = toShipment.getNumberSuffix();
        XCloneModelHelper.copy(fromShipment, toShipment);
        toShipment.setNumber(number);
        toShipment.setNumberPrefix(numberPrefix);
        toShipment.setNumberSuffix(numberSuffix);
        // Without a surviving billing list nothing is moved, and the target's billing references
        // stay as the copy left them.
        if(billingItemsListCtr !=null){
            BillingItemsList billingItemsList = billingItemsListCtr.getEntity();
            // The kept list and the target's references are emptied, then refilled only with
            // fromShipment's items.
            billingItemsList.getData().clear();
            toShipment.getBillingItems().clear();
            for (NestedEntityReference<BillingItemsList, BillingItem> itemRef: fromShipment.getBillingItems()) {
                BillingItem item = EntityStorageHelper.resolve(itemRef, sc);
                // Each item is taken out of its source list before it goes into the survivor, so
                // it never sits in two lists, and is referenced from there. The source list
                // container is forgotten once its last item is taken out.
                EntityContainer<BillingItemsList> list = EntityStorageHelper.resolve((EntityReference) itemRef, sc);
                (list.getEntity()).getData().remove(item);
                billingItemsList.getData().add(item);
                // The new reference points through the kept container, not through the item's
                // former list.
                toShipment.getBillingItems().add(new NestedEntityReference<>(billingItemsListCtr, item));
                if (list.getEntity().getData().isEmpty())
                    EntityStorageHelper.forget(list, sc);
            }
        }
        // Payment items move the same way: each leaves its source list, which is forgotten once
        // empty, and joins the kept list.
        if(paymentItemsListCtr !=null){
            PaymentItemsList paymentItemsList = paymentItemsListCtr.getEntity();
            paymentItemsList.getData().clear();
            toShipment.getPaymentItems().clear();
            for (NestedEntityReference<PaymentItemsList, PaymentItem> itemRef: fromShipment.getPaymentItems()) {
                PaymentItem item = EntityStorageHelper.resolve(itemRef, sc);
                EntityContainer<PaymentItemsList> list = EntityStorageHelper.resolve((EntityReference) itemRef, sc);
                (list.getEntity()).getData().remove(item);
                paymentItemsList.getData().add(item);
                toShipment.getPaymentItems().add(new NestedEntityReference<>(paymentItemsListCtr, item));
                if (list.getEntity().getData().isEmpty())
                    EntityStorageHelper.forget(list, sc);
            }
        }
    }
}
