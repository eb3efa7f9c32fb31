/*
 * Supplies the shipment holders to iterate over, taken as they stand from the context under
 * SHIPMENT_HOLDERS_SPLITTED.
 */
package com.evtavan.xtrip.server.model.ibus.finance.shipments.attach;

import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.finance.ShipmentHolder;
import com.evtavan.xtrip.server.ibus.components.BaseTargetsProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collection;

public class ShipmentsAttachShipmentHoldersTargetProvider extends BaseTargetsProvider<ShipmentHolder> {
    @Override
    public Collection<ShipmentHolder> getTargets(MessageContext context) throws Exception {
        // The mandatory lookup makes the step depend on an earlier step having stored this
        // collection.
        return context.getMandatoryObject(IBusFinanceContextKeys.SHIPMENT_HOLDERS_SPLITTED);
    }
}
