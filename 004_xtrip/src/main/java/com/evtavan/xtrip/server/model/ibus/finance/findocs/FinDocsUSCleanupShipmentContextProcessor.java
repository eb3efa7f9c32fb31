/*
 * Ends work on one shipment whose batch left it unchanged. The shipment container held in the
 * context is forgotten by the storage context, together with the billing items, payment items and
 * finance documents it lists. Then the batch's shipment reference is resolved again, and the new
 * container, reference and entity replace the old context entries. A timestamped message reports
 * that the shipment is not changed.
 */
package com.evtavan.xtrip.server.model.ibus.finance.findocs;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.NestedEntityReference;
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
import com.evtavan.xtrip.common.model.helpers.SystemHelper;
import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

public class FinDocsUSCleanupShipmentContextProcessor extends BaseProcessor {

    /**
     * Timestamp pattern for the message: day, month, year, then time down to milliseconds.
     */
    protected static final DateTimeFormatter DTF = DateTimeFormatter.ofPattern("dd.MM.yyyy HH:mm:ss.SSS");

    @Override
    public void process(MessageContext ctx) throws Exception {
        EntityStorageContext sc = (EntityStorageContext) ctx.getMandatoryObject(IBusStandardContextKeys.ENTITY_STORAGE_CONTEXT);

        ShipmentOperationProductBatch data = (ShipmentOperationProductBatch) ctx.getMandatoryObject(IBusFinanceContextKeys.FINDOCS_SHIPMENT_DATA);

        EntityContainer<Shipment> shipmentCtr = (EntityContainer<Shipment>) ctx.getMandatoryObject(IBusFinanceContextKeys.FINDOCS_SHIPMENT_CONTAINER);
        // The container comes from an earlier step's context entry and is forgotten even when the
        // batch holds no shipment reference.
        forget(shipmentCtr, sc);

        EntityReference<Shipment> newShipmentRef = data.getShipment();
        if (newShipmentRef != null) {
            EntityContainer<Shipment> newShipmentCtr = EntityStorageHelper.resolve(newShipmentRef, sc);
            // The resolve must find the shipment here, because the container is used without a
            // null check.
            Shipment newShipment = newShipmentCtr.getEntity();
            ctx.putObject(IBusFinanceContextKeys.FINDOCS_SHIPMENT_CONTAINER, newShipmentCtr);
            ctx.putObject(IBusFinanceContextKeys.FINDOCS_SHIPMENT_REFERENCE, newShipmentRef);
            ctx.putObject(IBusFinanceContextKeys.FINDOCS_SHIPMENT, newShipment);
            ctx.addMessage(SystemHelper.createMessage(MessageType.MESSAGE, "[" + LocalDateTime.now().format(DTF) + "] shipment {0} is not changed", newShipmentRef));
        } else {
            // Without a reference the context entries are not replaced, so they still point at the
            // shipment just forgotten.
            log.error("newShipmentRef is null");
        }
    }

    /**
     * Forgets the container first, then each billing item, payment item and finance document
     * reference it lists. The entity is still read from the container after it is forgotten.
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
