/*
 * Stamps each flight in the message context with the GDS account and its GDS, the technical
 * provider profile and the flight search parameters. This covers both the FLIGHTS collection and
 * the single FLIGHT entry. All values are read once in process, and the same ones are applied to
 * every flight.
 */
package com.evtavan.xtrip.server.gds.ibus;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.model.BaseAirGdsAccount;
import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.gds.model.FlightSearchParameters;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.helpers.ProfileHelper;

import java.util.Collection;

/**
 *  Updates GDS account, technical provider and search parameters in flight/list of flights.
 */
public class UpdateFlightsParametersProcessor extends BaseProcessor{
    @Override
    public void process(MessageContext ctx)throws Exception{
        EntityContainer<BaseAirGdsAccount> accountCtr = ctx.getObject(IBusMidofficeContextKeys.GDS_ACCOUNT);
        FlightSearchParameters flightSearchParameters = ctx.getObject(IBusGdsContextKeys.FLIGHT_SEARCH_PARAMETERS);
        // The technical provider is looked up once per call and shared by the collection and the
        // single flight.
        EntityReference<Organization> techProvider = ProfileHelper.findTechnicalProviderProfile();
        Collection<Flight> flights = ctx.getObject(IBusGdsContextKeys.FLIGHTS);
        if(flights!=null){
            for(Flight flight : flights){
                updateFlight(flight, accountCtr, techProvider, flightSearchParameters);
            }
        }
        // The single flight is updated after the collection, whether or not a collection was
        // present; a null flight is ignored by updateFlight.
        Flight flight = ctx.getObject(IBusGdsContextKeys.FLIGHT);
        updateFlight(flight, accountCtr, techProvider, flightSearchParameters);
    }

    private void updateFlight(Flight flight, EntityContainer<BaseAirGdsAccount> accountCtr,
                                   EntityReference<Organization> techProvider, FlightSearchParameters flightSearchParameters){
        if(flight!=null){
            // Without an account in the context, the flight keeps its existing account and GDS.
            // The technical provider and search parameters are still written, even when they are
            // null.
            if(accountCtr!=null){
                flight.setGdsAccount(accountCtr.toReference());
                flight.setGds(accountCtr.getEntity().getGds());
            }
            flight.setTechnicalProvider(techProvider);
            flight.setSearchParameters(flightSearchParameters);
        }
    }
}
