/*
 * Builds a Sabre StructureFareRulesRQ for an existing reservation from the GetReservation response
 * and the reservation model in the context. Price quote details are grouped by passenger type,
 * flight segments come from the first air product, and products are counted per passenger type.
 * Each segment becomes one origin-destination option carrying the fare basis of every passenger
 * type, and then marriage markers are set by position. The request, a fixed version and the
 * service action code are stored in the context for the web service call.
 */
package com.evtavan.xtrip.server.gds.sabre.autorefund;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.helper.PccHelper;
import com.evtavan.xtrip.common.gds.sabre.helpers.SabreHelper;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.booking.air.Segment;
import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.dict.ProductCategory;
import com.evtavan.xtrip.common.model.profile.Pcc;
import com.evtavan.xtrip.server.gds.helper.GDSHelper;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.gds.sabre.getReservation.GetReservationHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.zendanix.ns.ticketing.pqs.PriceQuoteDetails;
import com.zendanix.ns.ticketing.pqs.PriceQuoteDetailsFareComponent;
import com.zendanix.webservices.pnrbuilder.v119.GetReservationRSType;
import com.zendanix.webservices.sabrexml.StructureFareRulesRQ;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class StructureFareRulesRQBuilder extends BaseProcessor {
    /**
     * ISO_LOCAL_DATE_TIME prints no fraction once nanos are zeroed, so every date below is sent to
     * whole seconds.
     */
    private static final DateTimeFormatter dateTimeFormatter = DateTimeFormatter.ISO_LOCAL_DATE_TIME;

    @Override
    public void process(MessageContext ctx) {
        GetReservationRSType response = (GetReservationRSType) ctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_WS_RESPONSE_PAYLOAD);
        Reservation res = (Reservation) ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
        // Each passenger type code maps to all price quote details for that type; this key is what
        // collectPaxTypeInformation later writes as the passenger type.
        Map<String, List<PriceQuoteDetails>> priceQuoteByPassengerType =
                response.getPriceQuote().getPriceQuoteInfo().getGetResultsChoiceCG().getDetailList().stream()
                        .collect(Collectors.groupingBy(GetReservationHelper::deteminePassengerTypeCode));
        List<Product> products = GDSHelper.getProducts(res, ProductCategory.AIR);
        // Only the first air product's segments are used, in segment tariff then segment order;
        // that order fixes the option indexes that checkOnMarriageSegments relies on. With no air
        // products, get(0) throws.
        List<Segment> segments = products.get(0).getSegmentTariffs().stream()
                .flatMap(segmentTariff -> segmentTariff.getSegments().stream()).collect(Collectors.toList());
        // Counts products per passenger native code by merging with Integer::sum: two products of
        // one type and one of another give counts 2 and 1.
        Map<String, Integer> countByPassengerTypeMap = products.stream()
                .collect(Collectors.toMap(product -> SabreHelper.getNativeCode(product.getPassengerType()),
                        product -> 1, Integer::sum));
        StructureFareRulesRQ request = new StructureFareRulesRQ();
        // The ticketing PCC and its time zone come from the first product; the zone is used for
        // the booking and buying dates.
        Pcc ticketingPcc = PccHelper.findPcc(products.get(0).getSalesPoint(), products.get(0).getPcc(), GdsName.SABRE);
        ZoneId pccTimeZone = GDSHelper.getPccTimeZone(ticketingPcc);
        request.setPriceRequestInformation(getPriceRequestInformation(countByPassengerTypeMap, products.get(0), pccTimeZone));
        List<StructureFareRulesRQ.OriginDestinationOption> originDestinationOptions = getOriginDestinationOptions(res, segments, priceQuoteByPassengerType, pccTimeZone);
        // Must come after the options are built, since it addresses them by the same index as the
        // segments.
        checkOnMarriageSegments(segments, originDestinationOptions);
        request.setAirItineraryList(originDestinationOptions);
        request.setVersion("1.0.5");
        ctx.putObject(IbusGdsSabreCoreContextKeys.SABRE_WS_REQUEST_PAYLOAD, request);
        ctx.putObject(IbusGdsSabreCoreContextKeys.SABRE_WS_SERVICE_ACTION_CODE, "StructureFareRulesRQ");
    }

    private List<StructureFareRulesRQ.OriginDestinationOption> getOriginDestinationOptions(Reservation res, List<Segment> segments,
                                                                                           Map<String, List<PriceQuoteDetails>> priceQuoteByPassengerType,
                                                                                           ZoneId pccTimeZone){
        List<StructureFareRulesRQ.OriginDestinationOption> destinationOptions = new ArrayList<>();
        for (int i = 0; i < segments.size(); i++) {
            Segment segment = segments.get(i);
            StructureFareRulesRQ.OriginDestinationOption originDestinationOption = new StructureFareRulesRQ.OriginDestinationOption();
            String segmentNumber = segment.getGdsId();
            // Short.valueOf throws NumberFormatException if the GDS id or the flight number is not
            // a number within the short range.
            originDestinationOption.setFlightSegmentSegmentNumber(Short.valueOf(segmentNumber));
            originDestinationOption.setFlightSegmentSegmentType("A");
            originDestinationOption.setFlightSegmentFlightNumber(Short.valueOf(segment.getFlightNo()));
            // Departure and arrival are converted with the JVM default zone, unlike the booking
            // and buying dates, which use the PCC zone.
            LocalDateTime departureDate = LocalDateTime.ofInstant(segment.getStartDate().toInstant(),
                    ZoneId.systemDefault()).withNano(0);
            originDestinationOption.setFlightSegmentDepartureDate(dateTimeFormatter.format(departureDate));
            LocalDateTime arrivalDate = LocalDateTime.ofInstant(segment.getEndDate().toInstant(),
                    ZoneId.systemDefault()).withNano(0);
            originDestinationOption.setFlightSegmentArrivalDate(dateTimeFormatter.format(arrivalDate));
            // The reservation date is the same for every segment, so each option gets the same
            // booking date.
            LocalDateTime bookingDate = LocalDateTime.ofInstant(res.getResDate().toInstant(), pccTimeZone).withNano(0);
            originDestinationOption.setFlightSegmentBookingDate(dateTimeFormatter.format(bookingDate));
            originDestinationOption.setFlightSegmentRealReservationStatus(segment.getStatus());
            originDestinationOption.setFlightSegmentResBookDesigCode(segment.getClassOfSvcCode());
            originDestinationOption.setFlightSegmentDepartureAirport(SabreHelper.getNativeCode(segment.getDepartureLocation()));
            originDestinationOption.setFlightSegmentArrivalAirport(SabreHelper.getNativeCode(segment.getArriveLocation()));
            StructureFareRulesRQ.OriginDestinationOption.MarketingAirline marketingAirline = new StructureFareRulesRQ.OriginDestinationOption.MarketingAirline();
            marketingAirline.setCode(SabreHelper.getNativeCode(segment.getAirline()));
            originDestinationOption.setMarketingAirline(marketingAirline);
            // Adds one passenger type entry per price quote group, so every option lists the same
            // passenger types.
            collectPaxTypeInformation(originDestinationOption, priceQuoteByPassengerType, segmentNumber);
            destinationOptions.add(originDestinationOption);
        }
        return destinationOptions;
    }

    /**
     * For each passenger type, scans the fare components of all its quote details in order and
     * takes the first whose segment numbers include this segment. Numbers are compared as strings,
     * so a segment id of 3 matches number 3 but an id written as 03 would not. If nothing matches,
     * a developer Xeption is thrown.
     */
    private void collectPaxTypeInformation(StructureFareRulesRQ.OriginDestinationOption originDestinationOption,
                                           Map<String, List<PriceQuoteDetails>> priceQuoteByPassengerType,
                                           String segmentNumber){
        for (Map.Entry<String, List<PriceQuoteDetails>> entry : priceQuoteByPassengerType.entrySet()) {
            StructureFareRulesRQ.OriginDestinationOption.PaxTypeInformation paxTypeInformation =
                    new StructureFareRulesRQ.OriginDestinationOption.PaxTypeInformation();
            paxTypeInformation.setPassengerType(entry.getKey());
            PriceQuoteDetailsFareComponent fareComponent =
                    entry.getValue().stream().flatMap(detail -> detail.getFareInfo().getFareComponentList().stream())
                            .filter(fc -> fc.getFlightSegmentNumbers().getSegmentNumberList().stream()
                                    .anyMatch(num -> num.toString().equals(segmentNumber))).findFirst().
                            orElseThrow(() -> Xeption.forDeveloper("no fare component found for segment number {0}", segmentNumber));
            paxTypeInformation.setFareBasisCode(fareComponent.getFareBasisCode());
            // The component number is narrowed to a short.
            paxTypeInformation.setFareComponentNumber(fareComponent.getNumber().shortValue());
            originDestinationOption.getPaxTypeInformationList().add(paxTypeInformation);
        }
    }

    /**
     * Lists one passenger type per distinct code with its product count, takes the validating
     * carrier from the given product, and formats that product's issue date in the PCC zone as the
     * buying date.
     */
    private StructureFareRulesRQ.PriceRequestInformation getPriceRequestInformation(Map<String, Integer> countByPassengerTypeMap,
                                                                                    Product product, ZoneId pccTimeZone) {
        StructureFareRulesRQ.PriceRequestInformation priceRequestInformation = new StructureFareRulesRQ.PriceRequestInformation();
        List<StructureFareRulesRQ.PriceRequestInformation.PassengerType> passengerTypes = countByPassengerTypeMap.keySet().stream().map(passengerCode -> {
            StructureFareRulesRQ.PriceRequestInformation.PassengerType passengerType = new StructureFareRulesRQ.PriceRequestInformation.PassengerType();
            passengerType.setCode(passengerCode);
            passengerType.setCount(countByPassengerTypeMap.get(passengerCode).shortValue());
            return passengerType;
        }).collect(Collectors.toList());
        priceRequestInformation.setPassengerTypeList(passengerTypes);
        priceRequestInformation.setValidatingCarrier(getValidatingCarrier(product.getCarrier()));
        LocalDateTime buyingDate = LocalDateTime.ofInstant(product.getIssueDate().toInstant(),
                pccTimeZone).withNano(0);
        priceRequestInformation.setBuyingDate(dateTimeFormatter.format(buyingDate));
        return priceRequestInformation;
    }

    private StructureFareRulesRQ.PriceRequestInformation.ValidatingCarrier getValidatingCarrier(DictionaryReference<Airline> carrier){
        StructureFareRulesRQ.PriceRequestInformation.ValidatingCarrier validatingCarrier =
                new StructureFareRulesRQ.PriceRequestInformation.ValidatingCarrier();
        validatingCarrier.setCode(SabreHelper.getNativeCode(carrier));
        return validatingCarrier;
    }

    private void checkOnMarriageSegments(List<Segment> segments, List<StructureFareRulesRQ.OriginDestinationOption> originDestinationOptions){
        for (int i = 0; i < segments.size(); i++) {
            if (i == 0) {
                if (i != segments.size() - 1 && "I".equals(segments.get(i + 1).getMarriageGrp())) {
                    setMarriage(originDestinationOptions.get(i), "S");
                }
            } else if (i == segments.size() - 1) {
                if ("I".equals(segments.get(i).getMarriageGrp())) {
                    setMarriage(originDestinationOptions.get(i), "E");
                }
            } else if ("O".equals(segments.get(i).getMarriageGrp())) {
                if ("I".equals(segments.get(i + 1).getMarriageGrp())) {
                    setMarriage(originDestinationOptions.get(i), "S");
                }
            } else if ("I".equals(segments.get(i).getMarriageGrp())) {
                if ("I".equals(segments.get(i + 1).getMarriageGrp())) {
                    setMarriage(originDestinationOptions.get(i), "P");
                } else {
                    setMarriage(originDestinationOptions.get(i), "E");
                }
            }
        }
    }
    /**
     * Replaces any marriage already set on the option with a new one holding the given status.
     */
    private void setMarriage(StructureFareRulesRQ.OriginDestinationOption originDestinationOption, String status){
        StructureFareRulesRQ.OriginDestinationOption.Marriage marriage = new StructureFareRulesRQ.OriginDestinationOption.Marriage();
        marriage.setStatus(status);
        originDestinationOption.setMarriage(marriage);
    }
}
