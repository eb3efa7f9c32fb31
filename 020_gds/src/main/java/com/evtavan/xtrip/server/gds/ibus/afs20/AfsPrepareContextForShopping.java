/*
 * Builds the search parameters from the products in PRODUCTS, with one SeatPreferences per
 * distinct passenger type and a count equal to the number of products of that type. The result is
 * stored under FLIGHT_SEARCH_PARAMETERS.
 */
package com.evtavan.xtrip.server.gds.ibus.afs20;

import com.evtavan.xtrip.common.gds.model.FlightSearchParameters;
import com.evtavan.xtrip.common.gds.model.SeatPreferences;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collection;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Creates context objects necessary for shopping calls
 */
public class AfsPrepareContextForShopping extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {

        Collection<Product> products = ctx.getMandatoryObject(IBusGdsContextKeys.PRODUCTS);
        FlightSearchParameters fsp = new FlightSearchParameters();

        // For example, products of types ADT, ADT and CHD give the seats ADT×2 and CHD×1.
        // groupingBy rejects a null passenger type, and the group order is not fixed. Entries are
        // added straight into the list returned by getSeats().
        products.stream()
                .collect(Collectors.groupingBy(Product::getPassengerType))
                .entrySet()
                .stream()
                .map(entry -> {
                    SeatPreferences sp = new SeatPreferences();
                    sp.setPassengerType(entry.getKey());
                    sp.setCount(entry.getValue().size());
                    return sp;
                })
                .forEach(fsp.getSeats()::add);

        ctx.putObject(IBusGdsContextKeys.FLIGHT_SEARCH_PARAMETERS, fsp);
    }
}
