/*
 * Snapshots the context's flights into a new ArrayList under the flights-without-penalties-info
 * key, so that list keeps its own membership even if the original collection is later changed.
 */
package com.evtavan.xtrip.server.gds.sabre.searchFlightFares;

import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.ArrayList;
import java.util.Collection;

public class CopyFlightsToFlightsWithoutPenaltiesInfoProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        Collection<Flight> flights = (Collection<Flight>) ctx.getObject(IBusGdsContextKeys.FLIGHTS);
        // If getObject yields null, the ArrayList copy constructor throws NullPointerException.
        ctx.putObject(IBusGdsSabreContextKeys.FLIGHTS_WITHOUT_PENALTIES_INFO, new ArrayList<>(flights));
    }
}
