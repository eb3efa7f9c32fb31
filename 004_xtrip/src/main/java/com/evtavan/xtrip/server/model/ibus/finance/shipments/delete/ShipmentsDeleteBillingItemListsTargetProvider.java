/*
 * Supplies the billing item references of the shipment held under SHIPMENT_CONTAINER as targets,
 * so the flow can handle each referenced billing items list in turn. An empty billing item
 * collection yields no targets.
 */
package com.evtavan.xtrip.server.model.ibus.finance.shipments.delete;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.NestedEntityReference;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.finance.BillingItem;
import com.evtavan.xtrip.common.model.finance.BillingItemsList;
import com.evtavan.xtrip.common.model.finance.Shipment;
import com.evtavan.xtrip.server.ibus.components.BaseTargetsProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ShipmentsDeleteBillingItemListsTargetProvider extends BaseTargetsProvider<NestedEntityReference<BillingItemsList,
        BillingItem>> {
    @Override
    public Collection<NestedEntityReference<BillingItemsList, BillingItem>> getTargets(MessageContext context) throws Exception {
        EntityContainer<Shipment> shipmentContainer = context.getMandatoryObject(IBusFinanceContextKeys.SHIPMENT_CONTAINER);
        // Copying into a new list keeps the returned targets independent of later changes to the
        // shipment's own collection, such as the clear done in the delete processor.
        List<NestedEntityReference<BillingItemsList, BillingItem>> references = new ArrayList<>(shipmentContainer.getEntity().getBillingItems());
        return references;
    }
}
