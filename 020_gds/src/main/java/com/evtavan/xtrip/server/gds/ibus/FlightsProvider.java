/*
 * Hands the flights stored under FLIGHTS to the targets framework, and gives an empty set instead
 * of null when none are stored.
 */
package com.evtavan.xtrip.server.gds.ibus;

import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.server.ibus.components.BaseTargetsProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collection;
import java.util.Collections;

public class FlightsProvider extends BaseTargetsProvider<Flight> {
    @Override
    public Collection<Flight> getTargets(MessageContext ctx) throws Exception {
        Collection<Flight> flights = ctx.getObject(IBusGdsContextKeys.FLIGHTS);
        return flights != null ? flights : Collections.emptySet();
    }
}
