/*
 * Produces the flight list for the fare search step from the flight already in the context. The
 * list is built from a copy of the requested flight whose fares and taxes are emptied, and it is
 * stored under the FLIGHTS key.
 */
package com.evtavan.xtrip.server.gds.farelogix.ibus.searchFlightFares;

import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.util.XCloneHelper;
import com.evtavan.xtrip.server.gds.farelogix.ibus.IBusGdsFarelogixContextKeys;
import com.evtavan.xtrip.server.gds.farelogix.model.AirAvailabilityRS;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.ArrayList;
import java.util.List;

public class FarelogixAirAvailabilityResponseParser extends BaseProcessor {

    public void process(MessageContext ctx) throws Exception {
        Flight flight = ctx.getMandatoryObject(IBusGdsContextKeys.FLIGHT);
        AirAvailabilityRS response = ctx.getMandatoryObject(IBusGdsFarelogixContextKeys.FARELOGIX_RESPONSE);
        ctx.putObject(IBusGdsContextKeys.FLIGHTS, buildFlights(flight, response));
    }

    private List<Flight> buildFlights(Flight template, AirAvailabilityRS response) throws Exception {
        List<Flight> result = new ArrayList<>();
        // Fares and taxes are cleared on the copy, so the returned flight carries none of them.
        Flight flight = XCloneHelper.clone(template, true);
        flight.getFares().clear();
        flight.getTaxes().clear();
        // The returned list always holds exactly one flight.
        result.add(flight);
        return result;
    }
}
