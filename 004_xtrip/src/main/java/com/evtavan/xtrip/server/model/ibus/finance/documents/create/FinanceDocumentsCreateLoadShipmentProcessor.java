/*
 * Loads the shipment named by a mandatory reference in the message context. It resolves the
 * reference through the storage context, which is also required, and puts the container under the
 * shipment container key for later steps. Both inputs are read with getMandatoryObject, so a
 * missing one stops processing before resolving.
 */
package com.evtavan.xtrip.server.model.ibus.finance.documents.create;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.entity.EntityStorageContext;
import com.evtavan.xtrip.common.model.entity.EntityStorageHelper;
import com.evtavan.xtrip.common.model.finance.Shipment;
import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

@SuppressWarnings("unchecked")
public class FinanceDocumentsCreateLoadShipmentProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext context) throws Exception {
        EntityStorageContext storageContext = context.getMandatoryObject(IBusStandardContextKeys.ENTITY_STORAGE_CONTEXT);
        EntityReference<Shipment> shipmentReference = context.getMandatoryObject(IBusFinanceContextKeys.SHIPMENT_REFERENCE);
        EntityContainer<Shipment> shipmentContainer = EntityStorageHelper.resolve(shipmentReference, storageContext);
        context.putObject(IBusFinanceContextKeys.SHIPMENT_CONTAINER, shipmentContainer);
    }
}
