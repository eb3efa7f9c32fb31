/*
 * Deletes one shipment from entity storage after detaching it from its links in both directions.
 * Billing items are dropped, and each resolvable correction shipment that points back to this
 * shipment loses that back reference. If the original shipment can be resolved, it stops listing
 * this shipment among its corrections. Only after all of that is the container deleted through the
 * storage context taken from the message context.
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

public class ShipmentsDeleteDeleteShipmentProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        EntityStorageContext storageContext = ctx.getMandatoryObject(IBusStandardContextKeys.ENTITY_STORAGE_CONTEXT);
        EntityContainer<Shipment> shipmentContainer = ctx.getMandatoryObject(IBusFinanceContextKeys.SHIPMENT_CONTAINER);
        shipmentContainer.getEntity().getBillingItems().clear();
        for (EntityReference<Shipment> correctionShipment : shipmentContainer.getEntity().getCorrectionShipments()) {
            EntityContainer<Shipment> correctionShipmentContainer = EntityStorageHelper.resolve(correctionShipment, storageContext);
            // Correction references that no longer resolve are skipped.
            if (correctionShipmentContainer != null) {
                // The back reference is cleared only when the correction actually names this
                // shipment as its original, so a correction linked to another shipment is left
                // untouched.
                if (shipmentContainer.toReference().equals(correctionShipmentContainer.getEntity().getOriginalShipment())) {
                    correctionShipmentContainer.getEntity().setOriginalShipment(null);
                }
            }
        }
        shipmentContainer.getEntity().getCorrectionShipments().clear();
        if (shipmentContainer.getEntity().getOriginalShipment() != null) {
            EntityContainer<Shipment> originalShipmentContainer = EntityStorageHelper.resolve(shipmentContainer.getEntity().getOriginalShipment(), storageContext);
            if (originalShipmentContainer != null) {
                // Removal relies on reference equality with this shipment's own reference, the
                // same comparison used for the corrections above.
                originalShipmentContainer.getEntity().getCorrectionShipments().remove(shipmentContainer.toReference());
            }
            // The shipment's own link is cleared even when the original could not be resolved.
            shipmentContainer.getEntity().setOriginalShipment(null);
        }
        // Deletion comes last, so every unlinking step above still works with the live container
        // and its reference.
        EntityStorageHelper.deleteContainer(shipmentContainer, storageContext);
    }
}
