/*
 * Supplies the state-3 itineraries stored under AVIA_MULTI_ITINERARY as the targets to process one
 * by one, so it depends on the routing key provider's YES branch having stored them.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.rest.order.avia;

import com.evtavan.xtrip.common.gds.ibus.corteos.IbusCorteosContextKeys;
import com.evtavan.xtrip.server.gds.corteos.ibus.rest.model.order.avia.CorteosRestItineraries;
import com.evtavan.xtrip.server.gds.corteos.ibus.rest.model.order.avia.CorteosRestItinerary;
import com.evtavan.xtrip.server.ibus.components.BaseTargetsProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collection;
import java.util.stream.Collectors;

public class CorteosRestAviaItinerariesTargetProvider extends BaseTargetsProvider<CorteosRestItinerary> {
    @Override
    public Collection<CorteosRestItinerary> getTargets(MessageContext ctx) throws Exception {
        CorteosRestItineraries itineraries = ctx.getMandatoryObject(IbusCorteosContextKeys.AVIA_MULTI_ITINERARY);
        // Uses the same state filter as the routing key provider, so a YES route always yields at
        // least one target.
        return itineraries.getItineraries().stream()
                .filter(itinerary -> itinerary.getState() == 3)
                .collect(Collectors.toList());
    }
}
