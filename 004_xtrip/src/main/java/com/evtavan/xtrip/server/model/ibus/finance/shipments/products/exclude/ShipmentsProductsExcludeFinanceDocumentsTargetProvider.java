/*
 * Returns, as targets, the finance-document references of the shipment whose container the
 * shipment load step stored under SHIPMENT_CONTAINER.
 */
package com.evtavan.xtrip.server.model.ibus.finance.shipments.products.exclude;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.finance.FinanceDocument;
import com.evtavan.xtrip.common.model.finance.Shipment;
import com.evtavan.xtrip.server.ibus.components.BaseTargetsProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.ArrayList;
import java.util.Collection;

public class ShipmentsProductsExcludeFinanceDocumentsTargetProvider extends BaseTargetsProvider<EntityReference<FinanceDocument>> {
    @Override
    public Collection<EntityReference<FinanceDocument>> getTargets(MessageContext context)
            throws Exception {
        EntityContainer<Shipment> shipmentContainer = context.getMandatoryObject(IBusFinanceContextKeys.SHIPMENT_CONTAINER);
        // A new list is returned, so the target collection is separate from the shipment's own
        // collection of document references.
        return new ArrayList<>(shipmentContainer.getEntity().getFinanceDocuments());
    }
}
