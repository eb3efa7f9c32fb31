/*
 * Returns the blanks of the order item stored under RAILWAY_ORDER_ITEM as the targets to process,
 * so each blank of the current item is handled in turn by the later steps.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.order.railway;

import com.evtavan.xtrip.common.gds.ibus.corteos.IbusCorteosContextKeys;
import com.evtavan.xtrip.server.gds.corteos.ibus.order.model.railway.CorteosOrderBlank;
import com.evtavan.xtrip.server.gds.corteos.ibus.order.model.railway.CorteosOrderItem;
import com.evtavan.xtrip.server.ibus.components.BaseTargetsProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collection;

public class CorteosRailwayOrderBlankTargetProvider extends BaseTargetsProvider<CorteosOrderBlank> {
    @Override
    public Collection<CorteosOrderBlank> getTargets(MessageContext ctx) throws Exception {
        CorteosOrderItem corteosOrderItem = (CorteosOrderItem) ctx.getMandatoryObject(IbusCorteosContextKeys.RAILWAY_ORDER_ITEM);
        return corteosOrderItem.getBlanks();
    }
}
