/*
 * Supplies, as separate targets, the billing-item references of the shipment found under
 * SHIPMENT_CONTAINER. An earlier step must have stored that container, and it is read with
 * getMandatoryObject. Each returned NestedEntityReference pairs a BillingItemsList with one
 * BillingItem inside it, which is the form the billing-list loader expects.
 */
package com.evtavan.xtrip.server.model.ibus.finance.shipments.update;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.NestedEntityReference;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.finance.BillingItem;
import com.evtavan.xtrip.common.model.finance.BillingItemsList;
import com.evtavan.xtrip.common.model.finance.Shipment;
import com.evtavan.xtrip.server.ibus.components.BaseTargetsProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collection;

public class ShipmentsUpdateBillingItemListsTargetProvider
        extends BaseTargetsProvider<NestedEntityReference<BillingItemsList, BillingItem>> {
    @Override
    public Collection<NestedEntityReference<BillingItemsList, BillingItem>> getTargets(MessageContext context)
            throws Exception {
        EntityContainer<Shipment> shipmentContainer = context
                .getMandatoryObject(IBusFinanceContextKeys.SHIPMENT_CONTAINER);
        // The targets are exactly the shipment entity's billing-item collection.
        return shipmentContainer.getEntity()
                .getBillingItems();
    }
}
