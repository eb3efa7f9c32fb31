/*
 * Deletes the applied rule records of one shipment that belong to the product being excluded. It
 * acts only when the shipment is in the update set filled by the product processor. For that
 * shipment it loads every rule record and collapses each record's applied rules to their product
 * uid. Records whose uid equals the product's uid are deleted.
 */
package com.evtavan.xtrip.server.model.ibus.finance.shipments.products.exclude;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.AppliedRule;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.finance.Shipment;
import com.evtavan.xtrip.common.model.finance.ShipmentProductAppliedRules;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.ibus.finance.documents.FinanceDocumentsIbusHelper;

import java.util.Set;
import java.util.stream.Collectors;

public class ShipmentsProductsExcludeUpdateShipmentAppliedRulesProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext context) throws Exception {
        BaseProduct product = context.getMandatoryObject(IBusFinanceContextKeys.PRODUCT);
        EntityReference<Shipment> shipmentReference = context.getMandatoryObject(IBusFinanceContextKeys.SHIPMENT_REFERENCE);
        Set<EntityReference<Shipment>> shipmentReferencesToUpdate = context.getMandatoryObject(IBusFinanceContextKeys.SHIPMENT_REFERENCES_TO_UPDATE_APPLIED_RULES);
        // Shipments the product never touched through fop components are skipped, so their rule
        // records stay untouched.
        if (shipmentReferencesToUpdate.contains(shipmentReference)) {
            Set<EntityContainer<ShipmentProductAppliedRules>> shipmentAppliedRules = FinanceDocumentsIbusHelper.getShipmentProductAppliedRules(shipmentReference);
            for (EntityContainer<ShipmentProductAppliedRules> shipmentAppliedRuleCtr : shipmentAppliedRules) {
                ShipmentProductAppliedRules shipmentAppliedRule = shipmentAppliedRuleCtr.getEntity();
                // The product uids of all applied rules in one record are gathered into a set, so
                // duplicates collapse, and CollectionUtil.single takes the value from it.
                String productUid = CollectionUtil.single(shipmentAppliedRule.getAppliedRules().stream()
                        .map(AppliedRule::getProductUid).collect(Collectors.toSet()));
                if (MiscUtil.equals(product.getUid(), productUid)) {
                    // Deletion goes through the global EntityStorage instance, not through a
                    // storage context.
                    EntityStorage.get().delete(shipmentAppliedRuleCtr);
                }
            }
        }
    }
}
