/*
 * Prepares the AirBookRQParameters for booking the flight and stores them under
 * AIR_BOOK_RQ_PARAMETERS. The seat count is the total over the flight's seat preferences, via
 * GDSHelper.getTotalSeats. Segments are every segment of every segment tariff.
 */
package com.evtavan.xtrip.server.gds.sabre.selectFlight;

import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.gds.model.FlightSegmentTariff;
import com.evtavan.xtrip.common.gds.sabre.model.AirBookRQParameters;
import com.evtavan.xtrip.server.gds.helper.GDSHelper;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class SelectFlightAirBookRQParametersProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        Flight flight=(Flight) ctx.getMandatoryObject(IBusGdsContextKeys.FLIGHT);
        AirBookRQParameters parameters=new AirBookRQParameters();
        parameters.setTotalSeatCount(GDSHelper.getTotalSeats(flight.getSeats()));
        // Segments are appended in tariff order and then in each tariff's own order; a segment
        // found in two tariffs is added twice.
        for(FlightSegmentTariff fst:flight.getSegmentTariffs()){
            parameters.getSegments().addAll(fst.getSegments());
        }
        ctx.putObject(IBusGdsSabreContextKeys.AIR_BOOK_RQ_PARAMETERS,parameters);
    }
}
