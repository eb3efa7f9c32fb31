/*
 * Returns the ticket masks of the itinerary that an earlier step stored under AVIA_ITINERARY as
 * this provider's targets.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.rest.order.avia;

import com.evtavan.xtrip.common.gds.ibus.corteos.IbusCorteosContextKeys;
import com.evtavan.xtrip.server.gds.corteos.ibus.rest.model.order.avia.CorteosRestItinerary;
import com.evtavan.xtrip.server.gds.corteos.ibus.rest.model.order.avia.CorteosRestMask;
import com.evtavan.xtrip.server.ibus.components.BaseTargetsProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collection;

/**
 * поставляет маски авиабилетов из заказа
 * точки - CorteosRestMask
 */
public class CorteosRestAviaMaskTargetProvider extends BaseTargetsProvider<CorteosRestMask> {

    @SuppressWarnings("unchecked")
    @Override
    public Collection<CorteosRestMask> getTargets(MessageContext ctx) throws Exception {
        CorteosRestItinerary itinerary = ctx.getMandatoryObject(IbusCorteosContextKeys.AVIA_ITINERARY);
        // The itinerary's mask list is returned as is, with no filtering, so an empty list gives
        // no targets.
        return itinerary.getMasks();
    }

}
