/*
 * Builds one cabin-type/airlines combination per cabin type as the targets for later processing.
 * It reads three mandatory context objects: the applicable airlines, the flight search parameters,
 * and the cabin types. The cabin types are stored under CABIN_TYPES by the class-of-service
 * conversion processor, so that step must run before this one. Every combination gets the same
 * airline set, or none when the route already fixes an airline.
 */
package com.evtavan.xtrip.server.gds.sabre.searchFlights;

import com.evtavan.sabre.bfm.CabinType;
import com.evtavan.xtrip.common.gds.model.FlightSearchParameters;
import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseTargetsProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class CabinTypeAirlinesCombinationsProvider extends BaseTargetsProvider<CabinTypeAirlinesCombination>{

    public Collection<CabinTypeAirlinesCombination> getTargets(MessageContext ctx) throws Exception {
         Collection<DictionaryReference<Airline>> airlines=ctx.getMandatoryObject(IBusGdsContextKeys.APPLICABLE_AIRLINES);
        List<CabinType> cabinTypes=ctx.getMandatoryObject(IBusGdsSabreContextKeys.CABIN_TYPES);
        FlightSearchParameters fsp=ctx.getMandatoryObject(IBusGdsContextKeys.FLIGHT_SEARCH_PARAMETERS);
        // when a route segment names its own airline, no applicable-airlines restriction is passed on
        boolean hasRouteSegmentAirline=fsp.getRoute().stream().anyMatch(rs->rs.getFlightNumber()==null && rs.getAirline()!=null);
        return getCabinTypeAirlinesCombinations(hasRouteSegmentAirline ? Collections.emptyList() : airlines, cabinTypes);
    }

    /**
     * Result size always equals the number of cabin types, and an empty cabin type list gives an
     * empty result. For example, cabin types [ECONOMY, PREMIUM_ECONOMY] with two airlines give two
     * combinations, each holding both airlines.
     */
    private Collection<CabinTypeAirlinesCombination> getCabinTypeAirlinesCombinations(Collection<DictionaryReference<Airline>> airlines,
                                                                                      List<CabinType> cabinTypes){
       List<CabinTypeAirlinesCombination> result=new ArrayList<>();
        for (CabinType cabinType : cabinTypes) {
            CabinTypeAirlinesCombination combination=new CabinTypeAirlinesCombination();
            combination.setCabinType(cabinType);
            // addAll copies the references into each combination's own list, so later changes to
            // one combination's list do not affect the others.
            combination.getAirlines().addAll(airlines);
            result.add(combination);
        }
        return result;

    }
}
