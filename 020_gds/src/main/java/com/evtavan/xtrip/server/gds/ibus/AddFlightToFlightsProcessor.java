package com.evtavan.xtrip.server.gds.ibus;

import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

/**
 * Добавляет в список рейсов новый рейс.
 * В конфигурации есть необязательный параметр "clear-flights": "true" или "false", который определяет,
 * нужно ли очищать список рейсов перед добавлением рейса.
 * По умолчанию - false
 */
public class AddFlightToFlightsProcessor extends BaseProcessor {
    /**
     * This stays false unless the configuration says "true" in any letter case; any other value
     * parses as false.
     */
    private boolean clearFlights = false;

    @Override
    public void configure(Map<String, String> params) {
        if (params.containsKey("clear-flights")) {
            clearFlights = Boolean.parseBoolean(params.get("clear-flights"));
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void process(final MessageContext ctx) throws Exception {
        Flight flight = (Flight) ctx.getMandatoryObject(IBusGdsContextKeys.FLIGHT);
        // If the list is missing it is created and put into the context, so later steps always
        // find FLIGHTS, even when no flight gets added.
        Collection<Flight> flights = (Collection<Flight>) ctx.getObject(IBusGdsContextKeys.FLIGHTS);
        if (flights == null) {
            flights = new ArrayList<>();
            ctx.putObject(IBusGdsContextKeys.FLIGHTS, flights);
        }
        // Clearing happens before the add, so with the flag set the list ends up holding only the
        // current flight, or nothing when the flight is null.
        if (clearFlights) {
            flights.clear();
        }
        if (flight != null) {
            flights.add(flight);
        }
    }
}
