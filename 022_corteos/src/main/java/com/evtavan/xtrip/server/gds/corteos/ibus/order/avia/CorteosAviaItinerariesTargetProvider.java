/*
 * Supplies as iteration targets the itineraries of the stored multi-itinerary that have at least
 * one ticket.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.order.avia;

import com.evtavan.xtrip.common.gds.ibus.corteos.IbusCorteosContextKeys;
import com.evtavan.xtrip.server.gds.corteos.ibus.order.model.avia.CorteosBLMultiItinerary;
import com.evtavan.xtrip.server.gds.corteos.ibus.order.model.avia.CorteosItinerary;
import com.evtavan.xtrip.server.ibus.components.BaseTargetsProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collection;
import java.util.stream.Collectors;

public class CorteosAviaItinerariesTargetProvider extends BaseTargetsProvider<CorteosItinerary> {
    @SuppressWarnings("unchecked")
    @Override
    public Collection<CorteosItinerary> getTargets(MessageContext ctx) throws Exception {
        CorteosBLMultiItinerary multiItinerary = (CorteosBLMultiItinerary) ctx.getMandatoryObject(IbusCorteosContextKeys.AVIA_MULTI_ITINERARY);
        // Uses the same non-empty-tickets filter as the validity key provider, which stores
        // AVIA_MULTI_ITINERARY only on YES, so on that route this list has at least one entry.
        return multiItinerary.getItineraries().stream().filter(it -> !it.getTickets().isEmpty()).collect(Collectors.toList());
    }
}
