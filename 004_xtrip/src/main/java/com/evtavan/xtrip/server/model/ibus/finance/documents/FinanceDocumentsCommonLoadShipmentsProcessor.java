/*
 * Resolves each shipment reference from the message context against the storage context. It
 * publishes the resolved containers, without duplicates, under SHIPMENT_CONTAINERS. References
 * that do not resolve are skipped rather than failing the message.
 */
package com.evtavan.xtrip.server.model.ibus.finance.documents;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.entity.EntityStorageContext;
import com.evtavan.xtrip.common.model.entity.EntityStorageHelper;
import com.evtavan.xtrip.common.model.finance.Shipment;
import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collection;
import java.util.HashSet;

public class FinanceDocumentsCommonLoadShipmentsProcessor extends BaseProcessor {
    /**
     * Processes incoming message.
     *
     * @param context context
     */
    @SuppressWarnings("unchecked")
    public void process(MessageContext context) throws Exception {
        EntityStorageContext storageContext = (EntityStorageContext) context.getMandatoryObject(IBusStandardContextKeys.ENTITY_STORAGE_CONTEXT);
        // The unchecked cast is not verified here; an element of another type surfaces as a
        // ClassCastException inside the loop.
        Collection<EntityReference<Shipment>> shipmentReferences = (Collection) context.getMandatoryObject(IBusFinanceContextKeys.SHIPMENT_REFERENCES);
        Collection<EntityContainer<Shipment>> shipmentContainers = new HashSet<EntityContainer<Shipment>>();
        for (EntityReference<Shipment> shipmentReference : shipmentReferences) {
            EntityContainer<Shipment> shipmentContainer = EntityStorageHelper.resolve(shipmentReference, storageContext);
            // Null containers are dropped, and duplicates are detected by the container's equals
            // and hashCode.
            if(shipmentContainer != null && !shipmentContainers.contains(shipmentContainer)) {
                shipmentContainers.add(shipmentContainer);
            }
        }
        context.putObject(IBusFinanceContextKeys.SHIPMENT_CONTAINERS, shipmentContainers);
    }

}
