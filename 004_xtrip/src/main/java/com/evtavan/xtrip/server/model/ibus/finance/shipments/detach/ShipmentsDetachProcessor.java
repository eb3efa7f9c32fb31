/*
 * Detaches a set of shipments from a finance document. It removes the document reference from each
 * shipment's finance documents and removes every billing item of those shipments from the
 * document. It then removes the shipment references from the document's related shipments. Only
 * the entities taken from the context are changed; nothing is stored by this processor.
 */
package com.evtavan.xtrip.server.model.ibus.finance.shipments.detach;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.finance.FinanceDocument;
import com.evtavan.xtrip.common.model.finance.Shipment;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collection;
import java.util.stream.Collectors;

public class ShipmentsDetachProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        EntityReference<FinanceDocument> financeDocumentReference = ctx.getMandatoryObject(IBusFinanceContextKeys.FINANCE_DOCUMENT_REFERENCE);
        EntityContainer<FinanceDocument> financeDocumentContainer = ctx.getMandatoryObject(IBusFinanceContextKeys.FINANCE_DOCUMENT_CONTAINER);
        Collection<EntityReference<Shipment>> shipmentReferences = ctx.getMandatoryObject(IBusFinanceContextKeys.SHIPMENT_REFERENCES);
        Collection<EntityContainer<Shipment>> shipmentContainers = ctx.getMandatoryObject(IBusFinanceContextKeys.SHIPMENT_CONTAINERS);
        FinanceDocument financeDocument = financeDocumentContainer.getEntity();
        shipmentContainers.forEach(shipmentCtr -> shipmentCtr.getEntity().getFinanceDocuments().remove(financeDocumentReference));
        // Billing items of all shipments are flattened into one list: shipments holding {a, b} and
        // {c} give removeAll of [a, b, c].
        financeDocument.getBillingItems().removeAll(shipmentContainers.stream()
                .map(EntityContainer::getEntity)
                .map(Shipment::getBillingItems)
                .flatMap(Collection::stream)
                .collect(Collectors.toList()));
        // This uses the reference collection, not the containers, so related shipments are pruned
        // by whatever references the context lists.
        financeDocument.getRelatedShipments().removeAll(shipmentReferences);
    }
}
