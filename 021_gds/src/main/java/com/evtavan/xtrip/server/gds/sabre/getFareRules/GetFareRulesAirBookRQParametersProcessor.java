/*
 * Prepares the air-book parameters for the fare-rules flow from the flight in the message context,
 * namely the total seat count and a flat list of all its segments, and stores them under the
 * air-book parameters key.
 */
package com.evtavan.xtrip.server.gds.sabre.getFareRules;

import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.gds.model.FlightSegmentTariff;
import com.evtavan.xtrip.common.gds.sabre.model.AirBookRQParameters;
import com.evtavan.xtrip.server.gds.helper.GDSHelper;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class GetFareRulesAirBookRQParametersProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        Flight flight = ctx.getMandatoryObject(IBusGdsContextKeys.FLIGHT);
        AirBookRQParameters parameters = new AirBookRQParameters();
        parameters.setTotalSeatCount(GDSHelper.getTotalSeats(flight.getSeats()));
        // Segments from every segment tariff are appended in the order the tariffs are listed, so
        // the parameters hold the whole itinerary in one list.
        for (FlightSegmentTariff fst : flight.getSegmentTariffs()) {
            parameters.getSegments().addAll(fst.getSegments());
        }
        ctx.putObject(IBusGdsSabreContextKeys.AIR_BOOK_RQ_PARAMETERS, parameters);
    }

}
