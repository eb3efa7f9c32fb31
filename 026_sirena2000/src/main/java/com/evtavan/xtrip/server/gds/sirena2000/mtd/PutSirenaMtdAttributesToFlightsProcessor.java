/*
 * Stamps each flight in the context's flight collection with the MTD fare settings chosen for its
 * carrier, the shared MTD search parameters, and a flag that disables the fares search for that
 * flight.
 */
package com.evtavan.xtrip.server.gds.sirena2000.mtd;

import com.evtavan.xtrip.common.gds.model.BaseMtdFareSettings;
import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.gds.model.MtdSearchParameters;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collection;
import java.util.Map;

public class PutSirenaMtdAttributesToFlightsProcessor extends BaseProcessor {
    @Override
    @SuppressWarnings("unchecked")
    public void process(MessageContext ctx) throws Exception {
        // Keyed by airline reference, so the lookup by carrier below needs an entry for every
        // carrier that appears among the flights.
        final Map<DictionaryReference<Airline>, EntityContainer<BaseMtdFareSettings>> settingsGroup = (Map<DictionaryReference<Airline>, EntityContainer<BaseMtdFareSettings>>) ctx.getMandatoryObject(IBusGdsSirenaMtdContextKeys.SIRENA_MTD_FARE_SETTINGS_GROUP);
        final MtdSearchParameters mtdParameters = (MtdSearchParameters) ctx.getMandatoryObject(IBusGdsContextKeys.MTD_FLIGHT_SEARCH_PARAMETERS);
        Collection<Flight> flights = (Collection<Flight>) ctx.getMandatoryObject(IBusGdsContextKeys.FLIGHTS);
        for (Flight flight : flights) {
            // Only a reference to the settings container is stored on the flight, not the
            // container itself.
            flight.setMtdSettings(settingsGroup.get(flight.getCarrier()).toReference());
            flight.setMtdParameters(mtdParameters);
            // Set to true for every flight, whatever its carrier or settings.
            flight.setFlightFaresSearchDisabled(true);
        }
    }
}
