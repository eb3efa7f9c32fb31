/*
 * Takes the first flight from the FLIGHTS collection and stores it under the FLIGHT key. An empty
 * collection makes next() throw NoSuchElementException.
 */
package com.evtavan.xtrip.server.gds.mixvel.afs20;

import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collection;

public class MixvelAfsTakeFlightForFlightFaresSearchProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        Collection<Flight> flights = ctx.getMandatoryObject(IBusGdsContextKeys.FLIGHTS);
        ctx.putObject(IBusGdsContextKeys.FLIGHT, flights.iterator().next());
    }
}
