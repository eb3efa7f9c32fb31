/*
 * Returns the order items of the container stored under RAILWAY_ORDER_CONTAINER as targets,
 * keeping only items that have at least one blank.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.order.railway;

import com.evtavan.xtrip.common.gds.ibus.corteos.IbusCorteosContextKeys;
import com.evtavan.xtrip.server.gds.corteos.ibus.order.model.railway.CorteosOrderContainer;
import com.evtavan.xtrip.server.gds.corteos.ibus.order.model.railway.CorteosOrderItem;
import com.evtavan.xtrip.server.ibus.components.BaseTargetsProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collection;
import java.util.stream.Collectors;

public class CorteosRailwayOrderItemsTargetProvider extends BaseTargetsProvider<CorteosOrderItem> {
    @Override
    public Collection<CorteosOrderItem> getTargets(MessageContext ctx) throws Exception {
        var orderContainer = (CorteosOrderContainer) ctx.getMandatoryObject(IbusCorteosContextKeys.RAILWAY_ORDER_CONTAINER);
        // Items with an empty blank list are dropped, which is the same test the validity key
        // provider applies. For example, a container of three items where one has no blanks yields
        // two targets. A new list is collected, so the container's own list is not changed.
        return orderContainer.getOrderItems().stream()
                .filter(i -> !i.getBlanks().isEmpty())
                .collect(Collectors.toList());
    }
}
