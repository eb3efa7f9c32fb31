/*
 * Merges the two flight lists from a fare multicall: the one stored under FLIGHTS and the one
 * stored under ADDITIONAL_FLIGHTS. Additional flights that carry no brand are appended to the
 * FLIGHTS list, and that list is then stored under FLIGHTS in the outer context. Each key must be
 * found in exactly one sub-context of the multicall result.
 */
package com.evtavan.xtrip.server.gds.sirena2000.search.flightFares;

import com.evtavan.xtrip.common.gds.helper.FlightHelper;
import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

public class AddAdditionalNonBrandedFaresFlightsProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        Map<String, MessageContext> multicallResult = ctx.getMandatoryObject("FLIGHT_FARES_MULTICALL_RESULT");
        List<Flight> brandedFlights = getFlights(multicallResult, IBusGdsContextKeys.FLIGHTS);
        List<Flight> nonBrandedFlights = getFlights(multicallResult, IBusGdsContextKeys.ADDITIONAL_FLIGHTS);

        for (Flight nonBrandedFlight : nonBrandedFlights) {
            // Only flights for which FlightHelper finds no brand on any part are added; branded
            // flights from the additional list are dropped.
            if (!FlightHelper.isFlightAnyBranded(nonBrandedFlight)) {
                brandedFlights.add(nonBrandedFlight);
            }
        }

        ctx.putObject(IBusGdsContextKeys.FLIGHTS, brandedFlights);
    }

    private List<Flight> getFlights(Map<String, MessageContext> multicallResult, IBusGdsContextKeys key) {
        List<List<Flight>> flightsLists = multicallResult.values().stream()
                .map(context -> (List<Flight>) context.getObject(key))
                .filter(Objects::nonNull)
                .collect(Collectors.toList());
        // Sub-contexts with a null value are filtered out first, so zero or two or more lists
        // fail; e.g. two sub-contexts both holding FLIGHTS give size 2 and throw.
        if (flightsLists.size() != 1) {
            throw Xeption.forDeveloper("illegal count of flights lists: " + flightsLists.size());
        }
        return flightsLists.get(0);
    }
}
