/*
 * Turns the requested shipment references under SHIPMENT_REFERENCES into a set of resolved
 * shipment containers under SHIPMENT_CONTAINERS. The routing key provider and the shipments target
 * provider read them from there.
 */
package com.evtavan.xtrip.server.model.ibus.finance.shipments.delete;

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

public class ShipmentsDeleteLoadShipmentsProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        EntityStorageContext storageContext = ctx.getMandatoryObject(IBusStandardContextKeys.ENTITY_STORAGE_CONTEXT);
        Collection<EntityReference<Shipment>> shipmentReferences = ctx.getMandatoryObject(IBusFinanceContextKeys.SHIPMENT_REFERENCES);
        // A HashSet holds each container once, even if several references resolve to it.
        Collection<EntityContainer<Shipment>> shipmentContainers = new HashSet<>();
        for (EntityReference<Shipment> shipmentReference : shipmentReferences) {
            EntityContainer<Shipment> shipmentContainer = EntityStorageHelper.resolve(shipmentReference, storageContext);
            // Unresolvable references are skipped and a container is added only once. For example,
            // three references where one fails to resolve and two resolve to the same shipment
            // yield a single container.
            if (shipmentContainer != null && !shipmentContainers.contains(shipmentContainer))
                shipmentContainers.add(shipmentContainer);
        }
        ctx.putObject(IBusFinanceContextKeys.SHIPMENT_CONTAINERS, shipmentContainers);
    }
}
