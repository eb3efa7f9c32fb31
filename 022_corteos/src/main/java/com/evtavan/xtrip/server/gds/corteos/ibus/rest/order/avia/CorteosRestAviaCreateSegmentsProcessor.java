/*
 * Rebuilds the product's segment tariffs from the Corteos mask legs, replacing whatever tariffs
 * the product already held. Each leg becomes one segment tariff and each flight of a leg becomes
 * one segment. Segments are numbered consecutively across all legs. Airline, location and aircraft
 * codes are resolved through dictionary helpers, while times, flight number, booking class, fare
 * basis, terminals and duration are copied from the flight.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.rest.order.avia;

import com.evtavan.xtrip.common.gds.ibus.corteos.IbusCorteosContextKeys;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.booking.air.Segment;
import com.evtavan.xtrip.common.model.booking.air.SegmentTariff;
import com.evtavan.xtrip.common.model.dict.Aircraft;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.GeoLocation;
import com.evtavan.xtrip.common.model.dict.LocationType;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.server.gds.corteos.ibus.common.CorteosIbusHelper;
import com.evtavan.xtrip.server.gds.corteos.ibus.order.CorteosOrderHelper;
import com.evtavan.xtrip.server.gds.corteos.ibus.rest.CorteosRestHelper;
import com.evtavan.xtrip.server.gds.corteos.ibus.rest.model.order.avia.CorteosRestFlight;
import com.evtavan.xtrip.server.gds.corteos.ibus.rest.model.order.avia.CorteosRestLeg;
import com.evtavan.xtrip.server.gds.corteos.ibus.rest.model.order.avia.CorteosRestMask;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.ArrayList;
import java.util.List;

public class CorteosRestAviaCreateSegmentsProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        CorteosRestMask mask = ctx.getMandatoryObject(IbusCorteosContextKeys.AVIA_MASK);
        Product product = ctx.getMandatoryObject(IbusCorteosContextKeys.PRODUCT);
        // Segment building needs the product only for its issue date, which the airline lookups
        // use.
        List<SegmentTariff> ticketSegmentTariffs = getTicketSegmentTariffs(mask, product);
        List<SegmentTariff> segmentTariffs = new ArrayList<>(ticketSegmentTariffs);
        // The existing tariffs are dropped, so the result contains only the segments built from
        // this mask.
        product.getSegmentTariffs().clear();
        product.getSegmentTariffs().addAll(segmentTariffs);
    }

    private List<SegmentTariff> getTicketSegmentTariffs(CorteosRestMask mask, Product product) {
        List<SegmentTariff> segmentTariffs = new ArrayList<>();
        // The counter runs across all legs; legs with two flights and one flight give record
        // numbers 1, 2 and 3.
        int segmentNumber = 1;
        for (CorteosRestLeg leg : mask.getLegs()) {
            SegmentTariff segmentTariff = new SegmentTariff();

            for (int i = 0; i < leg.getFlights().size(); i++) {
                CorteosRestFlight flight = leg.getFlights().get(i);
                Segment segment = new Segment();
                segmentTariff.getSegments().add(segment);
                segment.setRecordNumber(segmentNumber++);
                // Only the first flight of each leg is marked as starting; later flights in the
                // same leg count as connections.
                segment.setStarting(i == 0);
                segment.setAirline(CorteosIbusHelper.getAirline(flight.getAirline(), product.getIssueDate()));
                segment.setCodeShareCarrier(CorteosIbusHelper.getAirline(flight.getOperatingCarrier(), product.getIssueDate()));
                // Codeshare is flagged only when both carriers resolve and differ; if either
                // lookup returns null the flag is left at its default.
                if (segment.getAirline() != null && segment.getCodeShareCarrier() != null
                        && !segment.getAirline().equals(segment.getCodeShareCarrier()))
                    segment.setCodeShare(true);
                // If neither city code nor airport name resolves, the departure location and
                // departure city code stay unset.
                GeoLocation departureLocation = CorteosRestHelper.getAirportOrCity(flight.getOriginCityCode(),
                        flight.getOriginAirportName());
                if (departureLocation != null) {
                    segment.setDepartureLocation((DictionaryReference) departureLocation.toReference());
                    // An airport with a parent reports its parent's code as the city code; a city,
                    // or an airport without a parent, reports its own code.
                    if (departureLocation.getType() != LocationType.CITY && departureLocation.getParent() != null) {
                        segment.setDepartCityCode(departureLocation.getParent().getCode());
                    } else {
                        segment.setDepartCityCode(departureLocation.getCode());
                    }
                }

                GeoLocation arrivalLocation = CorteosRestHelper.getAirportOrCity(flight.getDestinationCityCode(),
                        flight.getDestinationAirportName());
                if (arrivalLocation != null) {
                    segment.setArriveLocation((DictionaryReference) arrivalLocation.toReference());
                    if (arrivalLocation.getType() != LocationType.CITY && arrivalLocation.getParent() != null) {
                        segment.setArriveCityCode(arrivalLocation.getParent().getCode());
                    } else {
                        segment.setArriveCityCode(arrivalLocation.getCode());
                    }
                }
                // An unknown aircraft code leaves the segment's board unset instead of failing the
                // segment.
                Aircraft aircraft = DictHelper.findAircraftByAnyCode(flight.getAirplane());
                if (aircraft != null) {
                    segment.setBoard((DictionaryReference) aircraft.toReference());
                }
                segment.setLuggageInfo(CorteosOrderHelper.parseLuggageInfo(flight.getBaggage()));
                segment.setStartDate(flight.getDepart());
                segment.setEndDate(flight.getArrive());
                segment.setFlightNo(flight.getNumber());
                segment.setNoOfStops(flight.getNumOfStops());
                segment.setClassOfSvcCode(flight.getRbd());
                segment.setFareBasis(flight.getFareName());
                segment.setAirlineLocator(CorteosOrderHelper.extractLocator(flight.getAirlineLocator()));
                segment.setDepartTerminal(flight.getOriginTerminal());
                segment.setArriveTerminal(flight.getDestinationTerminal());
                segment.setFlightDuration(flight.getLegDurationMinutes());
            }
            // A leg with no flights still adds a segment tariff, which then has an empty segment
            // list.
            segmentTariffs.add(segmentTariff);
        }
        return segmentTariffs;
    }
}
