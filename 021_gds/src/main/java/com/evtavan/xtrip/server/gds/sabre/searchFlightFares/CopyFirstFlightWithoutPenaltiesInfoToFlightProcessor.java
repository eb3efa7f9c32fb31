/*
 * Puts the first flight of the stored flights-without-penalties-info collection into the context
 * as the current flight, so later steps that read the single flight work on it.
 */
package com.evtavan.xtrip.server.gds.sabre.searchFlightFares;

import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collection;
import java.util.Iterator;

public class CopyFirstFlightWithoutPenaltiesInfoToFlightProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        Collection<Flight> flights = (Collection<Flight>) ctx.getMandatoryObject(IBusGdsSabreContextKeys.FLIGHTS_WITHOUT_PENALTIES_INFO);
        Iterator<Flight> iter = flights.iterator();
        // The collection must hold at least one flight, or next throws NoSuchElementException.
        ctx.putObject(IBusGdsContextKeys.FLIGHT, iter.next());
    }
}
