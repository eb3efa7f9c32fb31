/*
 * Resolves the shipment reference in the context through entity storage and stores the container
 * under SHIPMENT_CONTAINER. The billing-item and finance-document target providers read that key,
 * so this step has to run before either of them.
 */
package com.evtavan.xtrip.server.model.ibus.finance.shipments.products.exclude;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.entity.EntityStorageContext;
import com.evtavan.xtrip.common.model.entity.EntityStorageHelper;
import com.evtavan.xtrip.common.model.finance.Shipment;
import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class ShipmentsProductsExcludeLoadShipmentProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext context) throws Exception {
        EntityStorageContext storageContext = context.getMandatoryObject(IBusStandardContextKeys.ENTITY_STORAGE_CONTEXT);
        EntityReference<Shipment> shipmentReference =
                context.getMandatoryObject(IBusFinanceContextKeys.SHIPMENT_REFERENCE);
        EntityContainer<Shipment> shipmentContainer = EntityStorageHelper.resolve(shipmentReference, storageContext);
        // The container itself is stored, not the entity; readers call getEntity() on it.
        context.putObject(IBusFinanceContextKeys.SHIPMENT_CONTAINER, shipmentContainer);
    }
}
