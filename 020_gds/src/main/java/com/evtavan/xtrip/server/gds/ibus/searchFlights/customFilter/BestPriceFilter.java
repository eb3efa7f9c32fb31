/*
 * Within each group of flights sharing the same flight-number string and client currency, keeps
 * only the one with the lowest client total price and removes the others from the flights
 * collection in the context. When tracing is active and set to save rule traces, each removed
 * flight is traced through the GDS tracing item builder.
 */
package com.evtavan.xtrip.server.gds.ibus.searchFlights.customFilter;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.bof.midoffice.ibus.gdsTracing.GdsTracingItemBuilder;
import com.evtavan.xtrip.common.gds.helper.FlightHelper;
import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.gds.model.GdsTracingSettings;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collection;
import java.util.Comparator;
import java.util.stream.Collectors;

public class BestPriceFilter extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        Collection<Flight> flights = ctx.getMandatoryObject(IBusGdsContextKeys.FLIGHTS);
        GdsTracingSettings gdsTracingSettings = ctx.getObject(IBusMidofficeContextKeys.GDS_TRACING_SETTINGS);
        boolean isSaveRulesTraces = gdsTracingSettings != null && gdsTracingSettings.isActive()
            && gdsTracingSettings.isSaveRulesTraces();
        GdsTracingItemBuilder<Flight> builder = ctx.getObject(IBusMidofficeContextKeys.GDS_TRACING_ITEM_BUILDER);

        // groupingBy ends the first stream and collects into separate lists, so removing from
        // flights inside forEach does not disturb the iteration. Sorting ascending by price and
        // skipping one keeps the cheapest; among equal prices sorted is stable, so the first one
        // met stays.
        flights.stream().collect(Collectors.groupingBy(BestPriceFilter::buildId)).values()
            .forEach(flightGroup -> flightGroup.stream()
                .sorted(Comparator.comparing(flight -> FlightHelper.calcTotalPrice(flight, ContractType.CLIENT)))
                .skip(1)
                .forEach(flight -> {
                    flights.remove(flight);
                    // The builder is read only when tracing is on, so it need not be in the
                    // context otherwise.
                    if (isSaveRulesTraces) {
                        builder.traceFlightLogic(flight, MessageType.MESSAGE,
                            String.format("excluded option from gds account %s", flight.getGdsAccount()));
                    }
                }));
    }

    /**
     * The key is the flight numbers string, an asterisk and the client currency, so the same
     * flights priced in two currencies form two groups.
     */
    private static String buildId(Flight flight) {
        return FlightHelper.buildFlightNumbersString(flight)
            .concat("*".concat(FlightHelper.getCurrency(flight, ContractType.CLIENT)));
    }
}
