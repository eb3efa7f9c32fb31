/*
 * Supplies, as separate targets, the finance-document references of the shipment already stored
 * under SHIPMENT_CONTAINER. It is the document counterpart of the billing-list target provider and
 * depends on the same earlier shipment load.
 */
package com.evtavan.xtrip.server.model.ibus.finance.shipments.update;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.finance.FinanceDocument;
import com.evtavan.xtrip.common.model.finance.Shipment;
import com.evtavan.xtrip.server.ibus.components.BaseTargetsProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collection;

public class ShipmentsUpdateFinanceDocumentsTargetProvider extends BaseTargetsProvider<EntityReference<FinanceDocument>> {
    @Override
    public Collection<EntityReference<FinanceDocument>> getTargets(MessageContext mc) throws Exception {
        EntityContainer<Shipment> shipmentContainer = mc.getMandatoryObject(IBusFinanceContextKeys.SHIPMENT_CONTAINER);
        // The targets are the shipment entity's own finance-document collection.
        return shipmentContainer.getEntity().getFinanceDocuments();
    }
}
