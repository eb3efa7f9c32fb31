/*
 * Returns the whole flights collection from the context, with no filtering on penalties info, as
 * the targets for the framework's iteration.
 */
package com.evtavan.xtrip.server.gds.sabre.searchFlightFares;

import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseTargetsProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collection;

public class FlightsWithoutPenaltiesInfoProvider extends BaseTargetsProvider<Flight> {

    @Override
    public Collection<Flight> getTargets(MessageContext ctx) throws Exception {
        return (Collection<Flight>) ctx.getObject(IBusGdsContextKeys.FLIGHTS);
    }
}
