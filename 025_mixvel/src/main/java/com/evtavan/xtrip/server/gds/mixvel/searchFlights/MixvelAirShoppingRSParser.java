/*
 * Converts the Mixvel air-shopping response in the context into a list of flights stored under the
 * FLIGHTS key. The response data lists are indexed once, and each offer is converted against that
 * index together with its own copy of the requested seat preferences. Each resulting flight is
 * tagged with its offer ID. A failure converting one offer is logged and that offer skipped, so
 * the rest still come through. When the response has no data lists, an empty list is stored.
 */
package com.evtavan.xtrip.server.gds.mixvel.searchFlights;

import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.gds.model.FlightSearchParameters;
import com.evtavan.xtrip.common.gds.model.SeatPreferences;
import com.evtavan.xtrip.common.incidents.IncidentsLog;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.mixvel.DataListsIndex;
import com.evtavan.xtrip.server.gds.mixvel.IBusGdsMixvelContextKeys;
import com.evtavan.xtrip.server.gds.mixvel.MixvelCustomPropertiesHelper;
import com.evtavan.xtrip.server.gds.mixvel.MixvelHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import https.www_mixvel_com.api.xsd.mixvel._1_01.OfferType;
import https.www_mixvel_com.api.xsd.mixvel_airshoppingrs._1_00.DataListsType;
import https.www_mixvel_com.api.xsd.mixvel_airshoppingrs._1_00.MixvelAirShoppingRS;

import java.util.ArrayList;
import java.util.List;

public class MixvelAirShoppingRSParser extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        FlightSearchParameters fsp = (FlightSearchParameters) ctx.getMandatoryObject(IBusGdsContextKeys.FLIGHT_SEARCH_PARAMETERS);
        MixvelAirShoppingRS rs = ctx.getMandatoryObject(IBusGdsMixvelContextKeys.MIXVEL_RESPONSE);
        DataListsType dataLists = rs.getResponse().getDataLists();
        List<Flight> flights = new ArrayList<>();
        if (dataLists != null) {
            // Offers refer to shared data lists, so the index is built once and reused for every
            // offer.
            DataListsIndex index = new DataListsIndex(dataLists);
            for(OfferType offer : rs.getResponse().getOffer()) {
                // A new list of new SeatPreferences is built per offer, so flights do not share
                // seat objects.
                List<SeatPreferences> seats = new ArrayList<>();
                for (SeatPreferences seat : fsp.getSeats()) {
                    SeatPreferences sp = new SeatPreferences();
                    // The passenger type is mapped to its Mixvel code and resolved back, so each
                    // copy carries the type resolved from that code rather than the requested
                    // object.
                    sp.setPassengerType(MixvelHelper.resolvePassengerTypeCode(
                            MixvelHelper.getPassengerTypeCode(seat.getPassengerType())));
                    sp.setCount(seat.getCount());
                    seats.add(sp);
                }
                try {
                    Flight flight = MixvelHelper.convertOfferTypeToFlight(offer, index, seats);
                    MixvelCustomPropertiesHelper.setOfferId(flight, offer.getOfferID());
                    flights.add(flight);
                } catch (Exception ex) {
                    IncidentsLog.reportException(String.format("failed converting flight in MixVel (OfferID = %s)", offer.getOfferID()), ex);
                }
            }
        }
        // Stored on every run, even when empty, so later steps always find a list.
        ctx.putObject(IBusGdsContextKeys.FLIGHTS, flights);

    }
}
