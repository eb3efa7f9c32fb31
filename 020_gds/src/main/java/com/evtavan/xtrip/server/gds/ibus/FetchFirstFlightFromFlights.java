/*
 * Puts the first flight of the mandatory flight collection into the context as the single current
 * flight.
 */
package com.evtavan.xtrip.server.gds.ibus;

import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collection;

public class FetchFirstFlightFromFlights extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        Collection<Flight> flights = (Collection<Flight>) ctx.getMandatoryObject(IBusGdsContextKeys.FLIGHTS);
        // Which flight is first follows the collection's iteration order; an empty collection
        // makes next() throw NoSuchElementException.
        ctx.putObject(IBusGdsContextKeys.FLIGHT, flights.iterator().next());
    }
}
