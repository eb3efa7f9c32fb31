/*
 * Scans the FLIGHTS in context for the first one whose itinerary, brands and booking classes match
 * every product in PRODUCTS. It stores that flight under FLIGHT, or leaves FLIGHT absent when none
 * matches.
 */
package com.evtavan.xtrip.server.gds.ibus.afs20;

import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collection;

public class AfsFindFlightFareProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {

        // FLIGHT is cleared first so that a flight from an earlier pass cannot remain when no
        // flight matches this time.
        ctx.removeObject(IBusGdsContextKeys.FLIGHT);

        Collection<Product> products = ctx.getMandatoryObject(IBusGdsContextKeys.PRODUCTS);
        Collection<Flight> flights = ctx.getMandatoryObject(IBusGdsContextKeys.FLIGHTS);

        for (Flight flight : flights) {
            if (AfsHelper.flightAndFareMatches(flight, products)) {
                ctx.putObject(IBusGdsContextKeys.FLIGHT, flight);
                // Only the first match in the collection's iteration order is kept.
                break;
            }
        }
    }
}
