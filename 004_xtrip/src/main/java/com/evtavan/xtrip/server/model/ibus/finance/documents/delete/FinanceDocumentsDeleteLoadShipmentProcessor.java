/*
 * Resolves the shipment reference in the context and stores its container under SHIPMENT_CONTAINER
 * for later steps.
 */
package com.evtavan.xtrip.server.model.ibus.finance.documents.delete;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.entity.EntityStorageContext;
import com.evtavan.xtrip.common.model.entity.EntityStorageHelper;
import com.evtavan.xtrip.common.model.finance.Shipment;
import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class FinanceDocumentsDeleteLoadShipmentProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext context) throws Exception {
        EntityStorageContext storageContext = (EntityStorageContext) context.getMandatoryObject(IBusStandardContextKeys.ENTITY_STORAGE_CONTEXT);
        EntityReference<Shipment> shipmentReference = (EntityReference<Shipment>) context.getMandatoryObject(IBusFinanceContextKeys.SHIPMENT_REFERENCE);
        // The result is stored without a null check, so later readers of SHIPMENT_CONTAINER get
        // whatever resolve returned.
        EntityContainer<Shipment> shipmentContainer = EntityStorageHelper.resolve(shipmentReference, storageContext);
        context.putObject(IBusFinanceContextKeys.SHIPMENT_CONTAINER, shipmentContainer);
    }

}
