/*
 * For each shipment in SHIPMENTS_BATCH, looks up its applied rules in the SHIPMENT_APPLIED_RULES
 * map, merges them, and creates product applied rules through FinanceDocumentsIbusHelper with the
 * storage context. Shipments with no map entry are skipped.
 */
package com.evtavan.xtrip.server.model.ibus.finance.documents;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.AppliedRule;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.entity.EntityStorageContext;
import com.evtavan.xtrip.common.model.finance.Shipment;
import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.List;
import java.util.Map;

/**
 * Creates product applied rules for the shipments of the batch from their merged applied rules.
 */
public class FinanceDocumentsCommonCreateShipmentProductAppliedRulesProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext context) throws Exception {
        EntityStorageContext storageContext = context.getMandatoryObject(IBusStandardContextKeys.ENTITY_STORAGE_CONTEXT);
        FinanceDocumentsIbusHelper.ShipmentsBatch shipmentsBatch = context.getMandatoryObject(IBusFinanceContextKeys.SHIPMENTS_BATCH);
        // Read as optional; when absent, no shipment in the batch has rules to create.
        Map<EntityReference<Shipment>, List<AppliedRule>> appliedRulesMap = context.getObject(IBusFinanceContextKeys.SHIPMENT_APPLIED_RULES);
        if (appliedRulesMap == null) {
            return;
        }
        for (EntityContainer<Shipment> shipment : shipmentsBatch.getShipments()) {
            // The lookup uses the shipment's reference as the map key, so it depends on
            // EntityReference equality matching the keys the map was built with.
            List<AppliedRule> appliedRules = appliedRulesMap.get(shipment.toReference());
            if (appliedRules != null) {
                // The rules are merged first, so the creation step receives the merged list rather
                // than the raw per-shipment entries.
                FinanceDocumentsIbusHelper.createShipmentProductAppliedRules(FinanceDocumentsIbusHelper.mergeAppliedRules(appliedRules), shipment.toReference(), storageContext);
            }
        }
    }
}
