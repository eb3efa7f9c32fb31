/*
 * Supplies the shipment references given in the request under SHIPMENT_REFERENCES as the targets
 * to process one by one. This is the same collection the lock advice locks.
 */
package com.evtavan.xtrip.server.model.ibus.finance.shipments.update;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.finance.Shipment;
import com.evtavan.xtrip.server.ibus.components.BaseTargetsProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collection;

public class ShipmentsUpdateShipmentsTargetProvider extends BaseTargetsProvider<EntityReference<Shipment>>{
    @Override
    public Collection<EntityReference<Shipment>> getTargets(MessageContext context) throws Exception {
        // Returns the context's own collection as the target list.
        return context.getMandatoryObject(IBusFinanceContextKeys.SHIPMENT_REFERENCES);
    }
}
