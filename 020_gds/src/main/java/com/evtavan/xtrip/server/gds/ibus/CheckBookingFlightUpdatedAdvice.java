/*
 * Advice around reservation creation that detects whether the flight segments changed. Before, it
 * stores comparison data built from the flight in the GDS creation parameters and the travellers
 * under its own context key. After, it builds the same kind of data from the resulting reservation
 * and sets RESERVATION_UPDATED when the two differ. Parameters that are not GDS parameters, or
 * that carry no flight, skip both halves.
 */
package com.evtavan.xtrip.server.gds.ibus;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.gds.model.GdsReservationCreationParameters;
import com.evtavan.xtrip.common.midoffice.model.BaseReservationCreationParameters;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.server.gds.helper.SegmentUpdateHelper;
import com.evtavan.xtrip.server.ibus.components.BaseAdvice;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

@SuppressWarnings("unchecked")
public class CheckBookingFlightUpdatedAdvice extends BaseAdvice {

    /**
     * Built from the class name, so the snapshot sits under its own context key.
     */
    private static final String DATA_KEY = CheckBookingFlightUpdatedAdvice.class.getName().concat(".data");

    @Override
    public void before(MessageContext ctx) throws Exception {
        BaseReservationCreationParameters parameters = ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION_CREATION_PARAMETERS);
        Flight flight = getFlight(parameters);
        if(flight == null) return;
        Collection<Traveller> travellers = ctx.getMandatoryObject(IBusMidofficeContextKeys.TRAVELLERS);
        ctx.putObject(DATA_KEY, SegmentUpdateHelper.getDataToCompare(flight, travellers));
    }

    @Override
    public void after(MessageContext ctx) throws Exception {
        BaseReservationCreationParameters parameters = ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION_CREATION_PARAMETERS);
        Flight flight = getFlight(parameters);
        if(flight == null) return;
        Reservation reservation = ctx.getObject(IBusMidofficeContextKeys.RESERVATION);
        if(reservation == null) return;
        // removeObject both fetches the snapshot and clears it from the context; this relies on
        // before having stored it for the same parameters.
        var oldData = (Map<String, Set<List<SegmentUpdateHelper.SegmentEssentials>>>)ctx.removeObject(DATA_KEY);
        var  newData = SegmentUpdateHelper.getDataToCompare(reservation);
        // Any difference, such as a segment changed by the booking, sets the flag; this advice
        // never sets it to false.
        if(!oldData.equals(newData)){
            ctx.putObject(IBusMidofficeContextKeys.RESERVATION_UPDATED, true);
        }

    }

    /**
     * Returns null when the parameters are not GdsReservationCreationParameters or hold no flight.
     */
    private static Flight getFlight(BaseReservationCreationParameters parameters){
        return Optional.of(parameters).filter(GdsReservationCreationParameters.class::isInstance)
                .map(GdsReservationCreationParameters.class::cast).map(GdsReservationCreationParameters::getFlight).orElse(null);
    }
}
