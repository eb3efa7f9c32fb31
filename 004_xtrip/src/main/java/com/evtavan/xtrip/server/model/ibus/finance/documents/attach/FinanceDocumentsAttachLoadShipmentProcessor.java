/*
 * Loads the shipment named by the single shipment reference in the message context and resolves it
 * through the entity storage context. It stores the container under the shipment container key.
 * The targets provider and the update shipment processor both read that key, so this step must
 * come before them.
 */
package com.evtavan.xtrip.server.model.ibus.finance.documents.attach;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.entity.EntityStorageContext;
import com.evtavan.xtrip.common.model.entity.EntityStorageHelper;
import com.evtavan.xtrip.common.model.finance.Shipment;
import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

/**
 * class that load related shipment document
 */
public class FinanceDocumentsAttachLoadShipmentProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext context) throws Exception {

        EntityStorageContext storageContext = context.getMandatoryObject(IBusStandardContextKeys.ENTITY_STORAGE_CONTEXT);

        // Only one reference is read here, unlike the lock advice, which reads the collection
        // under SHIPMENT_REFERENCES.
        EntityReference<Shipment> shipmentReference = context.getMandatoryObject(IBusFinanceContextKeys.SHIPMENT_REFERENCE);

        EntityContainer<Shipment> shipmentContainer = EntityStorageHelper.resolve(shipmentReference, storageContext);

        context.putObject(IBusFinanceContextKeys.SHIPMENT_CONTAINER, shipmentContainer);

    }

}
