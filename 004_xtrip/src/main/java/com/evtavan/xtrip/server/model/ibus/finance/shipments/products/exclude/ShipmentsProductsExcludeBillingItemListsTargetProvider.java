/*
 * Supplies the billing-item references of the shipment in the context as targets for the next
 * step. It reads the shipment container that the shipment load step stored under
 * SHIPMENT_CONTAINER.
 */
package com.evtavan.xtrip.server.model.ibus.finance.shipments.products.exclude;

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

public class ShipmentsProductsExcludeBillingItemListsTargetProvider
        extends BaseTargetsProvider<NestedEntityReference<BillingItemsList, BillingItem>> {
    @Override
    public Collection<NestedEntityReference<BillingItemsList, BillingItem>> getTargets(MessageContext context)
            throws Exception {
        EntityContainer<Shipment> shipmentContainer = context.getMandatoryObject(IBusFinanceContextKeys.SHIPMENT_CONTAINER);
        // A new list is returned, so removing an item from the shipment's own collection while
        // these targets are processed does not change this target list.
        return new ArrayList<>(shipmentContainer.getEntity().getBillingItems());
    }
}
