/*
 * Produces routing key "true" when the context holds a non-empty flight collection; an absent
 * entry or an empty collection gives "false".
 */
package com.evtavan.xtrip.server.gds.ibus;

import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collection;

public class HasFlightsProvider extends BaseRoutingKeyProvider {
    @Override
    public String getRoutingKey(MessageContext ctx) throws Exception {
        Collection<Flight> flights = ctx.getObject(IBusGdsContextKeys.FLIGHTS);
        return Boolean.toString(flights != null && !flights.isEmpty());
    }
}
