/*
 * Builds the AirBookRQParameters for creating a reservation. It sets the total seat count from
 * GDSHelper.getTotalSeats and the flight's segments flattened across all tariffs in order, then
 * stores the object under AIR_BOOK_RQ_PARAMETERS.
 */
package com.evtavan.xtrip.server.gds.sabre.createReservation;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.model.FlightSegmentTariff;
import com.evtavan.xtrip.common.gds.model.GdsReservationCreationParameters;
import com.evtavan.xtrip.common.gds.sabre.model.AirBookRQParameters;
import com.evtavan.xtrip.server.gds.helper.GDSHelper;
import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class CreateReservationAirBookRQParametersProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        GdsReservationCreationParameters parameters = ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION_CREATION_PARAMETERS);
        AirBookRQParameters params = new AirBookRQParameters();
        params.setTotalSeatCount(GDSHelper.getTotalSeats(parameters));
        // Segments are appended to the list that the new parameters object already holds, keeping
        // tariff order and then segment order within each tariff.
        for (FlightSegmentTariff fst : parameters.getFlight().getSegmentTariffs())
            params.getSegments().addAll(fst.getSegments());
        ctx.putObject(IBusGdsSabreContextKeys.AIR_BOOK_RQ_PARAMETERS, params);
    }
}
