/*
 * Hands back the shipment containers that the load step stored under SHIPMENT_CONTAINERS as
 * targets, so the flow processes each resolved, deduplicated shipment in turn. It returns the same
 * collection, not a copy.
 */
package com.evtavan.xtrip.server.model.ibus.finance.shipments.delete;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.finance.Shipment;
import com.evtavan.xtrip.server.ibus.components.BaseTargetsProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collection;

public class ShipmentsDeleteShipmentsTargetProvider extends BaseTargetsProvider<EntityContainer<Shipment>> {
    @Override
    public Collection<EntityContainer<Shipment>> getTargets(MessageContext context) throws Exception {
        return context.getMandatoryObject(IBusFinanceContextKeys.SHIPMENT_CONTAINERS);
    }
}
