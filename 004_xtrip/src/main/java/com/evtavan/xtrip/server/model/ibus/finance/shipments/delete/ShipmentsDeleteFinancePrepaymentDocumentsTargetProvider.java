/*
 * Supplies the prepayment finance document references of the shipment held under
 * SHIPMENT_CONTAINER as targets for the flow, one target per referenced document.
 */
package com.evtavan.xtrip.server.model.ibus.finance.shipments.delete;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.finance.FinanceDocument;
import com.evtavan.xtrip.common.model.finance.Shipment;
import com.evtavan.xtrip.server.ibus.components.BaseTargetsProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ShipmentsDeleteFinancePrepaymentDocumentsTargetProvider extends BaseTargetsProvider<EntityReference<FinanceDocument>> {
    @Override
    public Collection<EntityReference<FinanceDocument>> getTargets(MessageContext context) throws Exception {
        EntityContainer<Shipment> shipmentContainer = context.getMandatoryObject(IBusFinanceContextKeys.SHIPMENT_CONTAINER);
        // The copied list keeps the targets fixed if the shipment's collection changes during
        // processing. An empty collection yields no targets.
        List<EntityReference<FinanceDocument>> references = new ArrayList<>(shipmentContainer.getEntity().getPrepaymentFinanceDocuments());
        return references;
    }
}
