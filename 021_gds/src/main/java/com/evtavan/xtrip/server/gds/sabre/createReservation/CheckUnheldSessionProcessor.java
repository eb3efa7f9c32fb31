/*
 * Verifies that the reservation held in the current Sabre session corresponds to the flight being
 * booked. Any mismatch throws a developer Xeption "wrong sabre session". The session is rejected
 * if the reservation already lists passengers, if its air segment count differs from the flight's
 * segment count, or if a segment at the same position differs in marketing airline code or flight
 * number. The comparison is positional, so both sequences must be in the same order.
 */
package com.evtavan.xtrip.server.gds.sabre.createReservation;

import com.evtavan.xtrip.common.gds.helper.FlightHelper;
import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.gds.model.FlightSegment;
import com.evtavan.xtrip.common.gds.sabre.helpers.SabreHelper;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.gds.sabre.getReservation.GetReservationHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.zendanix.webservices.pnrbuilder.v119.AirType;
import com.zendanix.webservices.pnrbuilder.v119.GetReservationRSType;
import com.zendanix.webservices.pnrbuilder.v119.PassengerReservationPNRB;

import java.util.List;

public class CheckUnheldSessionProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        Flight flight = ctx.getMandatoryObject(IBusGdsContextKeys.FLIGHT);
        List<FlightSegment> segments = FlightHelper.getSegments(flight);
        GetReservationRSType response = ctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_WS_RESPONSE_PAYLOAD);
        PassengerReservationPNRB passengerReservation = response.getReservation().getReservationChoiceGroup().getPassengerReservation();
        // A null at any level of the passenger path counts as having no passengers. Only a
        // non-empty passenger list fails the check.
        if (passengerReservation != null && passengerReservation.getPassengers() != null && passengerReservation.getPassengers().getPassengerList() != null
                && !passengerReservation.getPassengers().getPassengerList().isEmpty())
            throw Xeption.forDeveloper("wrong sabre session");
        List<AirType> airs = GetReservationHelper.getAirs(response);
        // Checking the counts first keeps the positional loop from indexing past the end of the
        // airs list.
        if (segments.size() != airs.size())
            throw Xeption.forDeveloper("wrong sabre session");
        for (int i = 0; i < segments.size(); i++) {
            FlightSegment segment = segments.get(i);
            AirType gdsSegment = airs.get(i);
            // The flight's airline is converted to its Sabre code before comparison with the
            // response's marketing airline code.
            if (!SabreHelper.getNativeCode(segment.getAirline()).equals(gdsSegment.getMarketingAirlineCode()))
                throw Xeption.forDeveloper("wrong sabre session");
            // The flight number is compared with the number that GetReservationHelper extracts
            // from the response segment.
            if (!segment.getFlightNumber().equals(GetReservationHelper.getFlightNumber(gdsSegment)))
                throw Xeption.forDeveloper("wrong sabre session");
        }
    }
}
