/*
 * After the wrapped step runs, stores a pair of the found flight count and the current epoch
 * milliseconds under the flight search statistics key.
 */
package com.evtavan.xtrip.server.gds.ibus.searchFlights;

import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseAdvice;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collection;

public class PutFlightSearchStatisticsAdvice extends BaseAdvice {

    @Override
    public void after(MessageContext ctx) throws Exception {
        Collection<Flight> flights = ctx.getObject(IBusGdsContextKeys.FLIGHTS);
        // A missing or empty flight collection counts as 0, and the timestamp is taken when this
        // advice runs.
        ctx.putObject(IBusGdsContextKeys.FLIGHT_SEARCH_STATISTICS, new MiscUtil.Pair<>(
                (flights == null || flights.isEmpty()) ? 0 : flights.size(), System.currentTimeMillis()
        ));
    }
}
