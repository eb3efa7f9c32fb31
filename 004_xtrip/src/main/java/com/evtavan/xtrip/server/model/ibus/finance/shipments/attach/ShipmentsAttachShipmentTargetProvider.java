/*
 * Supplies the shipment containers to iterate over, read from the message context under
 * SHIPMENT_CONTAINERS.
 */
package com.evtavan.xtrip.server.model.ibus.finance.shipments.attach;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.finance.Shipment;
import com.evtavan.xtrip.server.ibus.components.BaseTargetsProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collection;

public class ShipmentsAttachShipmentTargetProvider extends BaseTargetsProvider<EntityContainer<Shipment>> {
    @SuppressWarnings("unchecked")
    @Override
    public Collection<EntityContainer<Shipment>> getTargets(MessageContext context) throws Exception {
        // The unchecked cast relies on whatever step stored SHIPMENT_CONTAINERS having put a
        // collection of shipment containers there; the cast itself does not check the element
        // type.
        return (Collection<EntityContainer<Shipment>>) context.getMandatoryObject(IBusFinanceContextKeys.SHIPMENT_CONTAINERS);
    }
}
