/*
 * Adds svc entries to a Sirena pricing variant query so that prices come back per kind of seat.
 * Free seats from every traveller's seat map are reduced to one svc per distinct combination of
 * rfisc, service type and seat characteristics. The query is also asked to regroup its answer.
 */
package com.evtavan.xtrip.server.gds.sirena2000.seatsMap;

import com.evtavan.xtrip.common.gds.model.AircraftSeat;
import com.evtavan.xtrip.common.gds.model.AircraftSeatsMap;
import com.evtavan.xtrip.common.gds.sirena2000.SirenaRequest;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.sirena2000.IBusGdsSirenaContextKeys;
import com.evtavan.xtrip.server.gds.sirena2000.model.PricingVariantQuery;
import com.evtavan.xtrip.server.gds.sirena2000.model.Svc;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

public class PricingVariantAddSvcProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        SirenaRequest<PricingVariantQuery> request = ctx.getMandatoryObject(IBusGdsSirenaContextKeys.SIRENA_REQUEST);
        AircraftSeatsMap seatsMap = ctx.getMandatoryObject(IBusGdsContextKeys.AIRCRAFT_SEATS_MAP);
        List<AircraftSeat> seats = seatsMap.getSeatsMapsByTravellers().stream()
                .flatMap(travellerAircraftSeatsMap -> travellerAircraftSeatsMap.getDecks().stream())
                .flatMap(deck -> deck.getSeatsRows().stream())
                .flatMap(row -> row.getSeats().stream())
                .collect(Collectors.toList());
        // Deduplication relies on SvcProperties equality. For example, three free seats where two
        // share all properties add two svcs.
        Set<SvcProperties> seatsSvcProperties = new HashSet<>();
        // one svc per distinct set of free seat properties
        for (AircraftSeat seat : seats) {
            if (seat.isOccupied() || seat.isNoSeat())
                continue;
            SvcProperties svcProperties = new SvcProperties(seat);
            // add returns true only the first time a set of properties is seen, so each svc is
            // appended once.
            if (seatsSvcProperties.add(svcProperties))
                request.getQuery().getAnswerParams().getSvcs().add(buildSvc(svcProperties));
        }
        // Regroup is set even when no free seat added any svc.
        request.getQuery().getAnswerParams().setRegroup(Boolean.TRUE);
    }

    /**
     * Carries over exactly the three properties that GetSeatsPriceFromPricingVariantAnswer later
     * uses to match svcs back to seats.
     */
    private Svc buildSvc(SvcProperties svcProperties) {
        Svc svc = new Svc();
        svc.setRfisc(svcProperties.getRfisc());
        svc.setServiceType(svcProperties.getServiceType());
        svc.setSeatCharacteristics(svcProperties.getSeatCharacteristics());
        return svc;
    }
}
