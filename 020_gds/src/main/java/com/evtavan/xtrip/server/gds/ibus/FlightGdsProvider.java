/*
 * Routes messages by the name of the flight's GDS value, so each GDS value selects its own route.
 */
package com.evtavan.xtrip.server.gds.ibus;

import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class FlightGdsProvider extends BaseRoutingKeyProvider {

    @Override
    public String getRoutingKey(MessageContext ctx) throws Exception {
        var flight = (Flight)ctx.getMandatoryObject(IBusGdsContextKeys.FLIGHT);
        return flight.getGds().name();
    }

}
