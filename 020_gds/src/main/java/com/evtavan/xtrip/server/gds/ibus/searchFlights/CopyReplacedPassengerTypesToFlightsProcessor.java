/*
 * Copies the passenger-type replacements recorded in the flight search parameters into each found
 * flight's own replacement map. Each flight then carries which requested type was searched as
 * which other type.
 */
package com.evtavan.xtrip.server.gds.ibus.searchFlights;

import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.gds.model.FlightSearchParameters;
import com.evtavan.xtrip.common.model.booking.PassengerType;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collection;
import java.util.Map;

public class CopyReplacedPassengerTypesToFlightsProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) {
        Collection<Flight> flights = ctx.getObject(IBusGdsContextKeys.FLIGHTS);
        // With no flights in the context the step does nothing and does not even require the
        // search parameters.
        if (flights != null) {
            FlightSearchParameters parameters = ctx.getMandatoryObject(IBusGdsContextKeys.FLIGHT_SEARCH_PARAMETERS);
            Map<DictionaryReference<PassengerType>, DictionaryReference<PassengerType>> replacedPassengerTypes =  parameters.getReplacedPassengerTypes();
            // putAll merges into each flight's existing map, so a source type already present
            // there is overwritten by the target from the parameters.
            if (!replacedPassengerTypes.isEmpty()) {
                for (Flight flight : flights) {
                    flight.getReplacedPassengerTypes().putAll(replacedPassengerTypes);
                }
            }
        }
    }
}
