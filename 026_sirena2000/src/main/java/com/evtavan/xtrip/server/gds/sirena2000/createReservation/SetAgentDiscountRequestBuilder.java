/*
 * Builds the Sirena set-agent-discount request from the order answer's registration number,
 * version, passengers and segments, together with the flight's public fare discount. It then puts
 * the request in the context under SIRENA_REQUEST. The discount fields are read without null
 * checks, so this relies on the conditions that IsSetAgentDiscountRequestNeededProvider tests
 * having held.
 */
package com.evtavan.xtrip.server.gds.sirena2000.createReservation;

import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.gds.sirena2000.SirenaRequest;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.sirena2000.IBusGdsSirenaContextKeys;
import com.evtavan.xtrip.server.gds.sirena2000.model.OrderAnswer;
import com.evtavan.xtrip.server.gds.sirena2000.model.Pnr;
import com.evtavan.xtrip.server.gds.sirena2000.model.Regnum;
import com.evtavan.xtrip.server.gds.sirena2000.model.SetAgentDiscountQuery;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class SetAgentDiscountRequestBuilder extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        OrderAnswer orderAnswer = ctx.getMandatoryObject(IBusGdsSirenaContextKeys.SIRENA_ANSWER);
        Flight flight = ctx.getMandatoryObject(IBusGdsContextKeys.FLIGHT);
        ctx.putObject(IBusGdsSirenaContextKeys.SIRENA_REQUEST, buildRequest(orderAnswer, flight));
    }

    private SirenaRequest<SetAgentDiscountQuery> buildRequest(OrderAnswer orderAnswer, Flight flight) {
        SirenaRequest<SetAgentDiscountQuery> request = new SirenaRequest<>();
        request.setQuery(buildQuery(orderAnswer, flight));
        request.setSecure(false);
        request.setPrivileged(false);
        return request;
    }

    private SetAgentDiscountQuery buildQuery(OrderAnswer orderAnswer, Flight flight) {
        SetAgentDiscountQuery query = new SetAgentDiscountQuery();
        Regnum regnum = new Regnum();
        // The regnum element carries both the PNR number and its version from the order answer.
        regnum.setValue(orderAnswer.getPnr().getRegnum());
        regnum.setVersion(orderAnswer.getPnr().getVersion());
        query.setRegnum(regnum);
        // One unit is added for each passenger–segment pair, and all units carry the same ticket
        // designator and discount. For example, 2 passengers and 3 segments give 6 units.
        for (Pnr.Passengers.Passenger passenger : orderAnswer.getPnr().getPassengers().getPassengers()) {
            for (Pnr.Segments.Segment segment : orderAnswer.getPnr().getSegments().getSegments()) {
                SetAgentDiscountQuery.Unit unit = new SetAgentDiscountQuery.Unit();
                unit.setPassengerId(passenger.getId());
                unit.setSegmentId(segment.getId());
                SetAgentDiscountQuery.Unit.Fare fare = new SetAgentDiscountQuery.Unit.Fare();
                fare.setValue(flight.getTripartiteContractDetails().getPublicFareDiscount().getTicketDesignator());
                // The discount value is sent as the text produced by its toString.
                fare.setDiscount(flight.getTripartiteContractDetails().getPublicFareDiscount().getValue().toString());
                unit.setFare(fare);
                query.getUnits().add(unit);
            }
        }
        SetAgentDiscountQuery.RequestParams rp = new SetAgentDiscountQuery.RequestParams();
        rp.setTickSer("ETM");
        query.setRequestParams(rp);
        return query;
    }
}
