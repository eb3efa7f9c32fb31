/*
 * Supplies as iteration targets the tickets of the itinerary stored under AVIA_ITINERARY,
 * returning the itinerary's ticket collection as is, without any filtering.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.order.avia;

import com.evtavan.xtrip.common.gds.ibus.corteos.IbusCorteosContextKeys;
import com.evtavan.xtrip.server.gds.corteos.ibus.order.model.avia.CorteosItinerary;
import com.evtavan.xtrip.server.gds.corteos.ibus.order.model.avia.CorteosTicket;
import com.evtavan.xtrip.server.ibus.components.BaseTargetsProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collection;

public class CorteosAviaTicketsTargetProvider extends BaseTargetsProvider<CorteosTicket> {

    @SuppressWarnings("unchecked")
    @Override
    public Collection<CorteosTicket> getTargets(MessageContext ctx) throws Exception {
        CorteosItinerary itinerary = (CorteosItinerary) ctx.getMandatoryObject(IbusCorteosContextKeys.AVIA_ITINERARY);
        return itinerary.getTickets();
    }
}
