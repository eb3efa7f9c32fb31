/*
 * Replaces the flight chosen for an exchange with the matching flight from the FLIGHTS list in the
 * message context. process reads both mandatory objects and scans the list with areSameFlights. It
 * then writes the match back under EXCHANGE_SELECTED_FLIGHT, so later steps work with the instance
 * from the list rather than the one passed in.
 */
package com.evtavan.xtrip.server.gds.ibus.exchange;

import com.evtavan.xtrip.common.gds.exceptions.ExchangeFlightNotFoundException;
import com.evtavan.xtrip.common.gds.helper.FlightHelper;
import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.gds.model.FlightSegment;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.List;

public class FindFlightProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) {
        Flight selectedFlight = ctx.getMandatoryObject(IBusGdsContextKeys.EXCHANGE_SELECTED_FLIGHT);
        List<Flight> flights = ctx.getMandatoryObject(IBusGdsContextKeys.FLIGHTS);
        // The first flight whose segments all match wins. If none match,
        // ExchangeFlightNotFoundException stops processing and the context keeps the old selected
        // flight.
        Flight foundedFlight = flights.stream()
                .filter(fl -> areSameFlights(fl, selectedFlight))
                .findFirst()
                .orElseThrow(ExchangeFlightNotFoundException::new);
        ctx.putObject(IBusGdsContextKeys.EXCHANGE_SELECTED_FLIGHT, foundedFlight);
    }

    private boolean areSameFlights(Flight flight1, Flight flight2) {
        List<FlightSegment> segments1 = FlightHelper.getSegments(flight1);
        List<FlightSegment> segments2 = FlightHelper.getSegments(flight2);
        // Segments are compared by position, so the same segments in another order count as a
        // different flight. Differing segment counts fail at once without comparing fields.
        if (segments1.size() != segments2.size())
            return false;
        for (int i = 0; i < segments1.size(); i++) {
            FlightSegment seg1 = segments1.get(i);
            FlightSegment seg2 = segments2.get(i);
            if (!areSameSegments(seg1, seg2)) {
                return false;
            }
        }
        return true;
    }

    private boolean areSameSegments(FlightSegment seg1, FlightSegment seg2) {
        // Only flight number, airline, departure date and booking class decide a match; locations,
        // arrival dates and fares are not compared.
        return MiscUtil.equals(seg1.getFlightNumber(), seg2.getFlightNumber())
                && MiscUtil.equals(seg1.getAirline(), seg2.getAirline())
                && MiscUtil.equals(seg1.getDateBegin(), seg2.getDateBegin())
                && MiscUtil.equals(seg1.getBookingClass(), seg2.getBookingClass());
    }
}
