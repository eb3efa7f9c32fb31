/*
 * Resolves the shipment for the current SHIPMENT_REFERENCE target through the entity storage
 * context. It stores the container under SHIPMENT_CONTAINER. The document and billing-list target
 * providers and the billing-item update processor all read that key, so this load has to come
 * before them.
 */
package com.evtavan.xtrip.server.model.ibus.finance.shipments.update;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.entity.EntityStorageContext;
import com.evtavan.xtrip.common.model.entity.EntityStorageHelper;
import com.evtavan.xtrip.common.model.finance.Shipment;
import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class ShipmentsUpdateLoadShipmentProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext context) throws Exception {
        EntityStorageContext storageContext = context.getMandatoryObject(IBusStandardContextKeys.ENTITY_STORAGE_CONTEXT);
        EntityReference<Shipment> shipmentUnit = context.getMandatoryObject(IBusFinanceContextKeys.SHIPMENT_REFERENCE);
        EntityContainer<Shipment> shipmentContainer = EntityStorageHelper.resolve(shipmentUnit, storageContext);
        // Whatever resolve returned is stored here, including null.
        context.putObject(IBusFinanceContextKeys.SHIPMENT_CONTAINER, shipmentContainer);
    }
}
