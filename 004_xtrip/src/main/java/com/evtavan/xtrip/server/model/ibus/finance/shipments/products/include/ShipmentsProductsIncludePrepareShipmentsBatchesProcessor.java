/*
 * Trims every shipment batch in the context down to its first shipment, changing the batches in
 * place.
 */
package com.evtavan.xtrip.server.model.ibus.finance.shipments.products.include;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.finance.Shipment;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.ibus.finance.documents.FinanceDocumentsIbusHelper;

import java.util.Collection;
import java.util.Collections;

public class ShipmentsProductsIncludePrepareShipmentsBatchesProcessor extends BaseProcessor {

    @Override
    @SuppressWarnings("unchecked")
    public void process(MessageContext ctx) throws Exception {
        Collection<FinanceDocumentsIbusHelper.ShipmentsBatch> shipmentsBatches = (Collection<FinanceDocumentsIbusHelper.ShipmentsBatch>) ctx.getMandatoryObject(IBusFinanceContextKeys.SHIPMENTS_BATCHES);
        for (FinanceDocumentsIbusHelper.ShipmentsBatch shipmentsBatch : shipmentsBatches) {
            // keep only the first shipment of each batch
            Collection<EntityContainer<Shipment>> shipmentContainers = Collections.singletonList(shipmentsBatch.getShipments().get(0));
            // The first container is copied into its own list before clear, otherwise it would be
            // lost. Each batch's shipment list must be modifiable and non-empty, because get(0) on
            // an empty list throws.
            shipmentsBatch.getShipments().clear();
            shipmentsBatch.getShipments().addAll(shipmentContainers);
        }
    }
}
