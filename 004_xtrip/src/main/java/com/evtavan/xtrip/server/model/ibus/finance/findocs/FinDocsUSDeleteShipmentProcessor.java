/*
 * Deletes the current batch's shipment from storage together with what hangs off it. The shipment
 * is first resolved and forgotten along with its items and documents. Its reference is then
 * resolved again, and that container goes to delete, which removes the shipment, takes its billing
 * and payment items out of their lists, unlinks it from booking files and finance documents, and
 * deletes lists and documents left empty. Finally the reference is recorded as deleted in the
 * shipments change data, the current-shipment keys are cleared from the context, and a message
 * reports the deletion.
 */
package com.evtavan.xtrip.server.model.ibus.finance.findocs;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.NestedEntityReference;
import com.evtavan.xtrip.common.model.booking.BookingFile;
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
import com.evtavan.xtrip.common.model.finance.ShipmentOperationProductBatch;
import com.evtavan.xtrip.common.model.finance.ShipmentsChangeData;
import com.evtavan.xtrip.common.model.helpers.SystemHelper;
import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.HashSet;
import java.util.Set;

public class FinDocsUSDeleteShipmentProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        EntityStorageContext sc = (EntityStorageContext) ctx.getMandatoryObject(IBusStandardContextKeys.ENTITY_STORAGE_CONTEXT);

        ShipmentOperationProductBatch data = (ShipmentOperationProductBatch) ctx.getMandatoryObject(IBusFinanceContextKeys.FINDOCS_SHIPMENT_DATA);

        // If the shipment cannot be resolved, nothing is forgotten.
        EntityContainer<Shipment> shipmentCtr = EntityStorageHelper.resolve(data.getShipment(), sc);
        if (shipmentCtr != null) {
            forget(shipmentCtr, sc);
        }

        EntityReference<Shipment> newShipmentRef = data.getShipment();
        if (newShipmentRef != null) {
            // The same reference is resolved again after the forget, and this second container is
            // the one deleted.
            EntityContainer<Shipment> newShipmentCtr = EntityStorageHelper.resolve(newShipmentRef, sc);
            if (newShipmentCtr != null) {
                delete(newShipmentCtr, newShipmentRef, sc);
            }
        }

        ShipmentsChangeData changeData = (ShipmentsChangeData) ctx.getMandatoryObject(IBusFinanceContextKeys.FINDOCS_SHIPMENTS_CHANGE_DATA);
        // The reference is recorded as deleted even when it is null or no container was found for
        // it.
        changeData.getDeleted().add(newShipmentRef);

        // Clearing these entries means later steps no longer find the deleted shipment under the
        // current-shipment keys.
        ctx.removeObject(IBusFinanceContextKeys.FINDOCS_SHIPMENT_CONTAINER);
        ctx.removeObject(IBusFinanceContextKeys.FINDOCS_SHIPMENT_REFERENCE);
        ctx.removeObject(IBusFinanceContextKeys.FINDOCS_SHIPMENT);
        ctx.addMessage(SystemHelper.createMessage(MessageType.MESSAGE, "shipment {0} deleted", newShipmentRef));
    }

    /**
     * Deletes the shipment container first and then its dependents. The entity is still read from
     * the container after deleteContainer.
     */
    private void delete(EntityContainer<Shipment> shipmentCtr, EntityReference<Shipment> shipmentRef, EntityStorageContext sc) {

        EntityStorageHelper.deleteContainer(shipmentCtr, sc);

        Shipment shipment = shipmentCtr.getEntity();
        // Booking files are collected only through the FOPs of resolvable billing items, so only
        // files reached that way lose their link to the shipment.
        Set<BookingFile> bookingFiles = new HashSet<>();

        // The lists are gathered in a set so each is checked for emptiness once, after all of this
        // shipment's items have been taken out of it.
        Set<EntityContainer<BillingItemsList>> bils = new HashSet<>();
        for (NestedEntityReference<BillingItemsList, BillingItem> itemRef : shipment.getBillingItems()) {
            // resolve the containing list rather than the nested item
            EntityContainer<BillingItemsList> billingItemsList = EntityStorageHelper.resolve((EntityReference<BillingItemsList>) itemRef, sc);
            // When the list cannot be resolved, the item is skipped and the booking files of its
            // FOPs are not collected.
            if (null == billingItemsList)
                continue;
            bils.add(billingItemsList);

            BillingItem item = EntityStorageHelper.resolve(itemRef, sc);

            if (item != null) {

                for (NestedEntityReference<BookingFile, Fop> fopRef : item.getFops()) {
                    // Casting the FOP reference to its booking file reference resolves the booking
                    // file that owns the FOP.
                    EntityContainer<BookingFile> bookingFile = EntityStorageHelper.resolve((EntityReference<BookingFile>) fopRef, sc);
                    if (bookingFile != null) {
                        bookingFiles.add(bookingFile.getEntity());
                    }
                }

                billingItemsList.getEntity().getData().remove(item);
            }
        }

        // Example: a list holding items A and B, both on this shipment, is empty after the loop
        // and gets deleted. A list that also holds an item C from another shipment is kept.
        for (EntityContainer<BillingItemsList> item : bils) {
            if (item.getEntity().getData().isEmpty()) {
                EntityStorageHelper.deleteContainer(item, sc);
            }
        }

        for (BookingFile bookingFile : bookingFiles)
            bookingFile.getShipments().remove(shipmentRef);

        Set<EntityContainer<PaymentItemsList>> pils = new HashSet<>();

        // Payment items are handled like billing items, except that no booking files are collected
        // from them.
        for (NestedEntityReference<PaymentItemsList, PaymentItem> itemRef : shipment.getPaymentItems()) {
            EntityContainer<PaymentItemsList> paymentItemsList = EntityStorageHelper.resolve((EntityReference<PaymentItemsList>) itemRef, sc);
            if (null == paymentItemsList)
                continue;
            pils.add(paymentItemsList);

            PaymentItem item = EntityStorageHelper.resolve(itemRef, sc);
            if (item != null) {
                paymentItemsList.getEntity().getData().remove(item);
            }
        }

        for (EntityContainer<PaymentItemsList> item : pils) {
            if (item.getEntity().getData().isEmpty()) {
                EntityStorageHelper.deleteContainer(item, sc);
            }
        }

        for (EntityReference<FinanceDocument> itemRef : shipment.getFinanceDocuments()) {
            EntityContainer<FinanceDocument> item = EntityStorageHelper.resolve(itemRef, sc);
            if (null == item)
                continue;

            FinanceDocument document = item.getEntity();

            // Example: a document related to shipments S1 and S2 keeps S2 when S1 is deleted. The
            // document itself is deleted only when its last related shipment is removed.
            document.getRelatedShipments().remove(shipmentRef);
            if (document.getRelatedShipments().isEmpty()) {
                EntityStorageHelper.deleteContainer(item, sc);
            }
        }
    }

    /**
     * Same forgetting as in the cleanup step: the container, then each billing item, payment item
     * and finance document reference it lists.
     */
    private void forget(EntityContainer<Shipment> shipmentCtr, EntityStorageContext sc) {
        EntityStorageHelper.forget(shipmentCtr, sc);
        Shipment shipment = shipmentCtr.getEntity();
        for (NestedEntityReference<BillingItemsList, BillingItem> itemRef : shipment.getBillingItems())
            EntityStorageHelper.forget(itemRef, sc);
        for (NestedEntityReference<PaymentItemsList, PaymentItem> itemRef : shipment.getPaymentItems())
            EntityStorageHelper.forget(itemRef, sc);
        for (EntityReference<FinanceDocument> itemRef : shipment.getFinanceDocuments())
            EntityStorageHelper.forget(itemRef, sc);
    }

}
