/*
 * Builds the product's segments and segment tariffs from the Corteos legs, and regroups them by a
 * parsed fare calculation line when one matches. getTicketSegmentTariffs makes one tariff per leg
 * with continuously numbered segments. isUseCalculationLine accepts the calculation line only when
 * its total segment count equals the ticket's. In that case process walks the line's tariffs,
 * hands out ticket segments in order and builds one fare per tariff. Otherwise it keeps the
 * per-leg grouping and adds no fares. Existing segment tariffs on the product are replaced, while
 * the new fares are appended to the ones already there.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.order.avia;

import com.evtavan.xtrip.common.gds.ibus.corteos.IbusCorteosContextKeys;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.booking.air.ProductFare;
import com.evtavan.xtrip.common.model.booking.air.Segment;
import com.evtavan.xtrip.common.model.booking.air.SegmentTariff;
import com.evtavan.xtrip.common.model.dict.Aircraft;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.GeoLocation;
import com.evtavan.xtrip.common.model.dict.LocationType;
import com.evtavan.xtrip.common.model.helpers.AirProductHelper;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.model.helpers.MoneyHelper;
import com.evtavan.xtrip.common.parsers.model.CalculationLineParsingResult;
import com.evtavan.xtrip.common.parsers.model.CalculationLineSegmentParsingResult;
import com.evtavan.xtrip.common.parsers.model.CalculationLineSegmentTariffParsingResult;
import com.evtavan.xtrip.common.parsers.model.IBusParsersContextKeys;
import com.evtavan.xtrip.server.gds.corteos.ibus.common.CorteosIbusHelper;
import com.evtavan.xtrip.server.gds.corteos.ibus.order.CorteosOrderHelper;
import com.evtavan.xtrip.server.gds.corteos.ibus.order.model.avia.CorteosFlight;
import com.evtavan.xtrip.server.gds.corteos.ibus.order.model.avia.CorteosLeg;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.math.BigDecimal;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.Queue;

public class CorteosAviaCreateSegmentsProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        // This is read with getObject rather than getMandatoryObject, so it may be null, and a
        // null result falls back to the per-leg grouping.
        CalculationLineParsingResult parsingResult = ctx.getObject(IBusParsersContextKeys.CALCULATION_LINE_PARSING_RESULT);

        List<CorteosLeg> legs = ctx.getMandatoryObject(IbusCorteosContextKeys.AVIA_LEGS);
        Product product = ctx.getMandatoryObject(IbusCorteosContextKeys.PRODUCT);

        List<ProductFare> fares = new ArrayList<>();
        List<SegmentTariff> ticketSegmentTariffs = getTicketSegmentTariffs(legs, product);
        List<SegmentTariff> segmentTariffs;
        if (isUseCalculationLine(ticketSegmentTariffs, parsingResult)) {
            segmentTariffs = new ArrayList<>();
            // Segments are assigned purely by position. Each calculation-line segment takes the
            // next ticket segment, and no city or flight is compared. Because the totals were
            // checked equal, remove() does not run past the end.
            Queue<Segment> segmentsQueue = new ArrayDeque<>(AirProductHelper.getSegments(ticketSegmentTariffs));
            boolean ignoreFares = false;
            // This currency decides whether a non-NUC tariff also counts as the equivalent fare.
            String equivalentCurrency = AirProductHelper.getGdsOrLocalCurrency(product);
            for (CalculationLineSegmentTariffParsingResult calculationLineSegmentTariff : parsingResult.getSegmentTariffs()) {
                SegmentTariff segmentTariff = new SegmentTariff();
                segmentTariffs.add(segmentTariff);

                ProductFare fare = new ProductFare();
                fares.add(fare);
                fare.setSegmentTariff(segmentTariff);
                BigDecimal tariff = calculationLineSegmentTariff.getTariff();
                // The tariff's own currency takes priority, and the line-wide calculation currency
                // is used only when the tariff has none.
                String currencyCode = calculationLineSegmentTariff.getCurrencyCode() != null
                        ? calculationLineSegmentTariff.getCurrencyCode()
                        : parsingResult.getCalculationCurrencyCode();
                if (currencyCode != null && tariff != null) {
                    // A NUC tariff stores the NUC amount and the line's rate of exchange instead
                    // of a base fare; for example, NUC 250.00 sets nucFare to 250.00 and roe to
                    // the parsed ROE, and leaves the base fare empty.
                    if ("NUC".equals(currencyCode)) {
                        fare.setNucFare(tariff);
                        fare.setRoe(parsingResult.getRoe());
                    } else {
                        fare.setBaseFare(MoneyHelper.buildMoney(tariff, currencyCode));
                        // For example, with an equivalent currency of RUB, a 5000 RUB tariff
                        // becomes both the base fare and the equivalent fare, while a 100 EUR
                        // tariff sets only the base fare.
                        if (equivalentCurrency.equals(currencyCode)) {
                            fare.setEquivalentFare(tariff);
                        }
                    }
                } else {
                    // A single tariff without an amount or currency marks every fare for
                    // discarding, but the segment regrouping still goes ahead.
                    ignoreFares = true;
                }

                for (CalculationLineSegmentParsingResult calculationLineSegment : calculationLineSegmentTariff.getSegments()) {
                    Segment segment = segmentsQueue.remove();
                    segmentTariff.getSegments().add(segment);
                }
            }
            // The segment tariffs are kept even when the fares are dropped, so the product keeps
            // the calculation-line grouping with no fares added.
            if (ignoreFares) {
                fares.clear();
            }
        } else {
            // The per-leg grouping is copied as it is, and fares stays empty in this branch.
            segmentTariffs = new ArrayList<>(ticketSegmentTariffs);
        }

        // Запись результата
        product.getSegmentTariffs().clear();
        // Segment tariffs are fully replaced, whereas fares are only appended, so fares already on
        // the product are kept and the per-tariff fares follow them.
        product.getSegmentTariffs().addAll(segmentTariffs);
        product.getFares().addAll(fares);
    }

    /**
     * Returns one tariff per leg, with record numbers running on across legs from 1; for example,
     * legs of 2 and 1 flights give segments 1 and 2 in the first tariff and 3 in the second.
     */
    private List<SegmentTariff> getTicketSegmentTariffs(List<CorteosLeg> legs, Product product) {

        List<SegmentTariff> segmentTariffs = new ArrayList<>();
        int segmentNumber = 1;
        for (CorteosLeg leg : legs) {
            SegmentTariff segmentTariff = new SegmentTariff();
            for (int i = 0; i < leg.getFlights().size(); i++) {
                CorteosFlight flight = leg.getFlights().get(i);

                Segment segment = new Segment();
                segmentTariff.getSegments().add(segment);

                segment.setRecordNumber(segmentNumber++);
                // Only the first flight of each leg is flagged as starting.
                segment.setStarting(i == 0);

                // The marketing and operating airlines are both resolved against the product's
                // issue date.
                segment.setAirline(CorteosIbusHelper.getAirline(flight.getAirline(), product.getIssueDate()));

                segment.setCodeShareCarrier(CorteosIbusHelper.getAirline(flight.getOperatingAirline(), product.getIssueDate()));
                // The code-share flag is set only when both carriers resolved and differ, and is
                // otherwise left at its default.
                if (segment.getAirline() != null && segment.getCodeShareCarrier() != null && !segment.getAirline().equals(segment.getCodeShareCarrier())) {
                    segment.setCodeShare(true);
                }

                // If the origin does not resolve, the departure location and city code stay unset.
                GeoLocation departureLocation = CorteosIbusHelper.getAirportOrCity(flight.getOrigin());

                if (departureLocation != null) {
                    segment.setDepartureLocation(departureLocation.toReference());
                    // A non-city location that has a parent, such as an airport, reports its
                    // parent's code as the city code; a city or a location without a parent
                    // reports its own code.
                    if (departureLocation.getType() != LocationType.CITY && departureLocation.getParent() != null) {
                        segment.setDepartCityCode(departureLocation.getParent().getCode());
                    } else {
                        segment.setDepartCityCode(departureLocation.getCode());
                    }
                }

                GeoLocation arrivalLocation = CorteosIbusHelper.getAirportOrCity(flight.getDestination());

                if (arrivalLocation != null) {
                    segment.setArriveLocation(arrivalLocation.toReference());
                    if (arrivalLocation.getType() != LocationType.CITY && arrivalLocation.getParent() != null) {
                        segment.setArriveCityCode(arrivalLocation.getParent().getCode());
                    } else {
                        segment.setArriveCityCode(arrivalLocation.getCode());
                    }
                }

                // The aircraft is set only when the dictionary finds a match by any of its codes.
                Aircraft aircraft = DictHelper.findAircraftByAnyCode(flight.getAirplaneCode());
                if (aircraft != null) {
                    segment.setBoard(aircraft.toReference());
                }

                segment.setLuggageInfo(CorteosOrderHelper.parseLuggageInfo(flight.getBaggage()));
                segment.setStartDate(flight.getDepartureDate());
                segment.setEndDate(flight.getArrivalDate());
                segment.setFlightNo(flight.getNumber());
                segment.setNoOfStops(flight.getNumOfStops());
                segment.setClassOfSvcCode(flight.getRbd());

                segment.setFareBasis(flight.getFareName());
                segment.setAirlineLocator(CorteosOrderHelper.extractLocator(flight.getAirlineLocator()));
                segment.setDepartTerminal(flight.getOriginTerminal());
                segment.setArriveTerminal(flight.getDestinationTerminal());
                segment.setFlightDuration(flight.getDurationMinutes());
            }
            segmentTariffs.add(segmentTariff);
        }
        return segmentTariffs;
    }

    /**
     * For example, 3 ticket segments against calculation-line tariffs of 2 and 1 segments give
     * true, while tariffs of 2 and 2 give false.
     */
    private boolean isUseCalculationLine(List<SegmentTariff> ticketsSegmentTariffs, CalculationLineParsingResult parsingResult) {
        if (parsingResult == null) {
            return false;
        }

        int ticketsSegmentsCount = ticketsSegmentTariffs
                .stream()
                .mapToInt(st -> st.getSegments().size())
                .sum();
        int calculationLineSegmentsCount = parsingResult.getSegmentTariffs()
                .stream()
                .mapToInt(st -> st.getSegments().size())
                .sum();

        return ticketsSegmentsCount == calculationLineSegmentsCount;
    }
}
