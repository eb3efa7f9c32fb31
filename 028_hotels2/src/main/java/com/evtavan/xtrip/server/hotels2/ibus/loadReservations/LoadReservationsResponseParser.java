/*
 * Passes the aggregator's reservation list from HOTELS_AGGREGATOR_RESPONSE on to
 * HOTELS_LOAD_RESERVATIONS_RESULT.
 */
package com.evtavan.xtrip.server.hotels2.ibus.loadReservations;

import com.evtavan.hotels.web.ws.ReservationResult;
import com.evtavan.xtrip.server.hotels2.ibus.IBusHotelsContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.List;

public class LoadReservationsResponseParser extends BaseProcessor {

    @SuppressWarnings("unchecked")
    @Override
    public void process(MessageContext ctx) throws Exception {
        List<ReservationResult> response = (List<ReservationResult>) ctx.getMandatoryObject(IBusHotelsContextKeys.HOTELS_AGGREGATOR_RESPONSE);
        // The same list instance is stored under the result key, with no copy, filtering or
        // conversion.
        ctx.putObject(IBusHotelsContextKeys.HOTELS_LOAD_RESERVATIONS_RESULT, response);
    }
}
