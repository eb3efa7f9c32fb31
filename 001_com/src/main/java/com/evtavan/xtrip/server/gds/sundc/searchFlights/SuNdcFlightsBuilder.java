/*
 * Turns an IATA NDC AirShopping response into the list of Flight objects returned by a flight
 * search. build() counts the passengers by type. It can narrow the offers to the cheapest one with
 * checked baggage for each flight-number combination, then hands each offer to
 * convertOfferTypeToFlight. That method reads segments, fare infos, fares, taxes and baggage
 * through the DataListsIndex that the constructor builds over the response's data lists. Offers
 * dropped by the connected-journey filter are collected in traceFlights, which is never cleared,
 * and build() writes them out through saveRulesTraces only after every offer has been converted.
 */
package com.evtavan.xtrip.server.gds.sundc.searchFlights;

import com.evtavan.bof.midoffice.ibus.gdsTracing.GdsTracingItemBuilder;
import com.evtavan.xtrip.common.gds.helper.GdsDictHelper;
import com.evtavan.xtrip.common.gds.model.FareDetails;
import com.evtavan.xtrip.common.gds.model.FareInfo;
import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.gds.model.FlightFare;
import com.evtavan.xtrip.common.gds.model.FlightSearchParameters;
import com.evtavan.xtrip.common.gds.model.FlightSegment;
import com.evtavan.xtrip.common.gds.model.FlightSegmentTariff;
import com.evtavan.xtrip.common.gds.model.FlightTax;
import com.evtavan.xtrip.common.gds.model.GdsTracingSettings;
import com.evtavan.xtrip.common.gds.model.SeatPreferences;
import com.evtavan.xtrip.common.model.booking.PassengerType;
import com.evtavan.xtrip.common.model.booking.SalesOriginContent;
import com.evtavan.xtrip.common.model.booking.SalesOriginProvider;
import com.evtavan.xtrip.common.model.booking.TechStopInfo;
import com.evtavan.xtrip.common.model.booking.air.LuggageInfo;
import com.evtavan.xtrip.common.model.dict.Aircraft;
import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.AirlineReference;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.GeoLocation;
import com.evtavan.xtrip.common.model.gds.ExtendedLuggageInfo;
import com.evtavan.xtrip.common.model.gds.sundc.SuNdcRemarkSearchContext;
import com.evtavan.xtrip.common.model.helpers.AirProductHelper;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.model.helpers.MoneyHelper;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.model.system.Money;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.common.util.Streams;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.common.xml.XSUtil;
import com.evtavan.xtrip.server.gds.helper.GDSHelper;
import com.evtavan.xtrip.server.gds.sundc.SuNdcCustomPropertiesHelper;
import com.evtavan.xtrip.server.gds.sundc.SuNdcHelper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import static java.util.stream.Collectors.toList;

import org.iata.iata._2015._00._2018_2.iata_airshoppingrs.AmountType;
import org.iata.iata._2015._00._2018_2.iata_airshoppingrs.BaggageAllowanceType;
import org.iata.iata._2015._00._2018_2.iata_airshoppingrs.BaggageTypeCodeContentType;
import org.iata.iata._2015._00._2018_2.iata_airshoppingrs.CabinTypeType;
import org.iata.iata._2015._00._2018_2.iata_airshoppingrs.DatedMarketingSegmentType;
import org.iata.iata._2015._00._2018_2.iata_airshoppingrs.DatedOperatingLegType;
import org.iata.iata._2015._00._2018_2.iata_airshoppingrs.DatedOperatingSegmentType;
import org.iata.iata._2015._00._2018_2.iata_airshoppingrs.FareComponentType;
import org.iata.iata._2015._00._2018_2.iata_airshoppingrs.FareDetailType;
import org.iata.iata._2015._00._2018_2.iata_airshoppingrs.FarePriceTypeType;
import org.iata.iata._2015._00._2018_2.iata_airshoppingrs.IATAAirShoppingRS;
import org.iata.iata._2015._00._2018_2.iata_airshoppingrs.Offer1Type;
import org.iata.iata._2015._00._2018_2.iata_airshoppingrs.OfferItemType;
import org.iata.iata._2015._00._2018_2.iata_airshoppingrs.PaxJourneyType;
import org.iata.iata._2015._00._2018_2.iata_airshoppingrs.PaxSegmentType;
import org.iata.iata._2015._00._2018_2.iata_airshoppingrs.PaxType;
import org.iata.iata._2015._00._2018_2.iata_airshoppingrs.PieceAllowanceType;
import org.iata.iata._2015._00._2018_2.iata_airshoppingrs.RBDCodeType;
import org.iata.iata._2015._00._2018_2.iata_airshoppingrs.RBDType;
import org.iata.iata._2015._00._2018_2.iata_airshoppingrs.ResponseType;
import org.iata.iata._2015._00._2018_2.iata_airshoppingrs.Service1Type;
import org.iata.iata._2015._00._2018_2.iata_airshoppingrs.ServiceAssociationsType;
import org.iata.iata._2015._00._2018_2.iata_airshoppingrs.TaxSummaryType;
import org.iata.iata._2015._00._2018_2.iata_airshoppingrs.WeightAllowanceType;

/**
 * Holds one response and its search parameters for the life of the instance, so each search
 * response needs its own builder.
 */
public class SuNdcFlightsBuilder {

    /**
     * Reasons an offer can be dropped during conversion; each value is a key in traceFlights and
     * is also used as the flight number of the placeholder flight that carries its trace messages.
     */
    private enum FilterFlight {
        SKIP_CONNECTED
    }

    private final IATAAirShoppingRS rs;
    private final FlightSearchParameters fsp;
    private final GdsTracingSettings gdsTracingSettings;
    private final GdsTracingItemBuilder<Flight> builder;
    private final DataListsIndex index;
    /**
     * Filter reason mapped to the messages for the offers it dropped; a LinkedHashMap so traces
     * come out in the order the filters first fired.
     */
    private final Map<FilterFlight, Collection<String>> traceFlights = new LinkedHashMap<>();

    public SuNdcFlightsBuilder(IATAAirShoppingRS rs, FlightSearchParameters fsp,
            GdsTracingSettings gdsTracingSettings, GdsTracingItemBuilder<Flight> builder) {
        this.rs = rs;
        this.fsp = fsp;
        this.gdsTracingSettings = gdsTracingSettings;
        this.builder = builder;
        // Built once here and shared by every later lookup of pax, segments, journeys, baggage
        // allowances and price classes; the response and its data lists must be non-null when the
        // builder is created.
        this.index = new DataListsIndex(rs.getResponse().getDataLists());
    }

    public List<Flight> build() throws Exception {
        ResponseType response = rs.getResponse();
        // Counts passengers per resolved passenger type, keeping first-seen order; for example,
        // two adult pax and one child pax give two entries with counts 2 and 1.
        Map<DictionaryReference<PassengerType>, Integer> ptMap = new LinkedHashMap<>();
        response.getDataLists().getPaxList().getPax()
                .stream()
                .map(pax -> SuNdcHelper.resolveNativeCodeSuNdc(PassengerType.class, pax.getPTC()))
                .forEach(type -> {
                    ptMap.put(type, ptMap.getOrDefault(type, 0) + 1);
                });
        // Computed once from the counts and added to every flight built below.
        List<SeatPreferences> seats = GDSHelper.getSeatPreferences(ptMap);

        List<Offer1Type> offers;
        // With no search parameters, or when bagless fares are not excluded, every offer is
        // converted as it stands.
        if (fsp != null && fsp.isExcludeBaglessFares()) {
            // keeps the cheapest offer with checked baggage for each combination of flight numbers
            Map<String, Offer1Type> cheapestOffersMap = new HashMap<>();
            response.getOffersGroup().getCarrierOffers()
                    .stream()
                    .flatMap(carrierOffer -> carrierOffer.getOffer().stream())
                    .forEach(offer1 -> {
                        // Groups baggage allowance reference IDs by the raw PTC of each referenced
                        // passenger; for example, allowance B1 for two ADT pax and B2 for one CHD
                        // pax gives ADT to {B1} and CHD to {B2}.
                        Map<String, Set<String>> baggageAllowanceMap = new HashMap<>();
                        for (Offer1Type.BaggageAllowance baggageAllowance : offer1.getBaggageAllowance()) {
                            for (String pax : baggageAllowance.getPaxRefID()) {
                                Set<String> baggageAllowanceRefIDs = baggageAllowanceMap
                                        .containsKey(index.getPax(pax).getPTC())
                                                ? baggageAllowanceMap.get(index.getPax(pax).getPTC())
                                                : new HashSet<>();
                                baggageAllowanceRefIDs.add(baggageAllowance.getBaggageAllowanceRefID());
                                baggageAllowanceMap.put(index.getPax(pax).getPTC(), baggageAllowanceRefIDs);
                            }
                        }
                        // allMatch is true on an empty map, so an offer that lists no baggage
                        // allowances at all is dropped as well.
                        boolean offerWithoutBaggage = baggageAllowanceMap.values()
                                .stream()
                                .map(strings -> buildLuggageInfo(index, strings))
                                .allMatch(LuggageInfo::isNil);
                        if (offerWithoutBaggage) {
                            return;
                        }

                        // One list of segment IDs per fare component; distinct collapses the
                        // identical lists from the different offer items, so all items must share
                        // the same breakdown for a single one to remain.
                        List<List<String>> segmentTariffs =
                                Streams.single(offer1.getOfferItem()
                                        .stream()
                                        .map(OfferItemType::getFareDetail)
                                        .map(CollectionUtil::single)
                                        .map(FareDetailType::getFareComponent)
                                        .map(Collection::stream)
                                        .map(s -> s
                                                .map(FareComponentType::getPaxSegmentRefID)
                                                .collect(toList())
                                        )
                                        .distinct());

                        // The key joins only the stripped marketing flight numbers, in fare
                        // component order, with a pipe, e.g. "1234|1235"; the carrier code is not
                        // part of it.
                        String key = segmentTariffs.stream()
                                .flatMap(Collection::stream)
                                .map(index::getPaxSegment)
                                .map(PaxSegmentType::getMarketingCarrierInfo)
                                .map(marketingCarrierInfo -> GDSHelper.stripZeroesInFlightNumber(
                                        marketingCarrierInfo.getMarketingCarrierFlightNumberText())
                                )
                                .collect(Collectors.joining("|"));

                        // On a tie (compareTo returns 0) the later offer replaces the stored one,
                        // so among equal prices the last one seen wins.
                        if (cheapestOffersMap.containsKey(key)) {
                            if ((cheapestOffersMap.get(key).getTotalPrice().getTotalAmount().getValue()
                                    .compareTo(offer1.getTotalPrice().getTotalAmount().getValue()) >= 0)) {
                                cheapestOffersMap.put(key, offer1);
                            }
                        } else {
                            cheapestOffersMap.put(key, offer1);
                        }
                    });
            // Taken from a HashMap, so the order of these offers does not follow the response.
            offers = new ArrayList<>(cheapestOffersMap.values());

        } else {
            // Every offer of every carrier, in response order.
            offers = response.getOffersGroup().getCarrierOffers()
                    .stream()
                    .flatMap(carrierOffer -> carrierOffer.getOffer().stream())
                    .collect(toList());
        }
        List<Flight> flights = new ArrayList<>();
        for (Offer1Type offer : offers) {
            Flight flight = convertOfferTypeToFlight(offer);
            // A null flight means the offer was rejected by the skip-connected filter and has
            // already been recorded for tracing.
            if(flight != null) {
                flight.setLatinRegistration(true);
                flight.getSeats().addAll(seats);
                // The offer ID and shopping response ID are stored on the flight as custom
                // properties.
                SuNdcCustomPropertiesHelper.setOfferId(flight, offer.getOfferID());
                SuNdcCustomPropertiesHelper
                        .setShoppingResponseId(flight, response.getShoppingResponse().getShoppingResponseID());
                flight.setSalesOriginContent(SalesOriginContent.DIRECT_CHANNEL);
                flight.setSalesOriginProvider(SalesOriginProvider.DIRECT_CHANNEL);
                flights.add(flight);
            }
        }

        // Runs after the loop, so the trace holds every offer rejected in this build.
        saveRulesTraces(gdsTracingSettings, builder);
        return flights;
    }

    /**
     * Builds one Flight from an offer, or returns null when the connected-journey filter rejects
     * it. All segments go into a single FlightSegmentTariff, and one fare, plus an optional tax,
     * is added per passenger type per offer item.
     */
    private Flight convertOfferTypeToFlight(Offer1Type offer) throws Exception {
        Flight flight = new Flight();
        flight.setCarrier(SuNdcHelper.resolveNativeCode(Airline.class, offer.getOwnerCode()));
        flight.setPqTimeLimit(offer.getOfferExpirationDateTime() != null
                ? offer.getOfferExpirationDateTime().toGregorianCalendar().getTime()
                : null);
        flight.setGdsCurrencyCode(offer.getTotalPrice().getEquivAmount().getCurCode());
        // Every service across the offer items must point to the same list of journey IDs;
        // distinct collapses the copies to one list, and each ID is then resolved to its journey.
        List<PaxJourneyType> paxJourneys =
                Streams.single(offer.getOfferItem()
                        .stream()
                        .map(OfferItemType::getService)
                        .flatMap(st -> st.stream()
                                .map(Service1Type::getServiceAssociations)
                        )
                        .map(ServiceAssociationsType::getPaxJourneyRefID)
                        .distinct())
                        .stream()
                        .map(index::getPaxJourney)
                        .collect(toList());
        if (fsp != null) {
            // The filter needs the journeys found above; a non-blank message means the offer is
            // dropped and its message is queued under SKIP_CONNECTED.
            String skipConnectedMessage = checkSkipConnected(fsp.isSkipConnected(), paxJourneys, offer.getOfferID());
            if (TextUtil.nonBlank(skipConnectedMessage)) {
                Collection<String> messages = CollectionUtil.getOrAddList(traceFlights, FilterFlight.SKIP_CONNECTED);
                messages.add(skipConnectedMessage);
                return null;
            }
        }
        // Maps segment ID to passenger ref ID to fare component. The inner keys are pax IDs, not
        // PTCs, so fareComponentByPtc below holds one entry per passenger covering that segment.
        Map<String, Map<String, FareComponentType>> fareComponentsMap = new HashMap<>();
        for (OfferItemType offerItem : offer.getOfferItem()) {
            FareDetailType fareDetail = CollectionUtil.single(offerItem.getFareDetail());
            Set<String> paxRefIDs = offerItem.getService()
                    .stream()
                    .flatMap(st -> st.getPaxRefID().stream())
                    .collect(Collectors.toSet());
            for (FareComponentType fareComponent : fareDetail.getFareComponent()) {
                for (String paxSegmentRefId : fareComponent.getPaxSegmentRefID()) {
                    Map<String, FareComponentType> subMap = fareComponentsMap.computeIfAbsent(paxSegmentRefId, k -> new HashMap<>());
                    for (String paxRefId : paxRefIDs) {
                        subMap.put(paxRefId, fareComponent);
                    }
                }
            }
        }

        // Same PTC-to-allowance grouping as the bagless filter in build(), rebuilt here for the
        // offer being converted.
        Map<String, Set<String>> baggageAllowanceMap = new HashMap<>();
        for (Offer1Type.BaggageAllowance baggageAllowance : offer.getBaggageAllowance()) {
            for (String pax : baggageAllowance.getPaxRefID()) {
                Set<String> baggageAllowanceRefIDs = baggageAllowanceMap
                        .containsKey(index.getPax(pax).getPTC())
                                ? baggageAllowanceMap.get(index.getPax(pax).getPTC())
                                : new HashSet<>();
                baggageAllowanceRefIDs.add(baggageAllowance.getBaggageAllowanceRefID());
                baggageAllowanceMap.put(index.getPax(pax).getPTC(), baggageAllowanceRefIDs);
            }
        }
        // Outer list follows the fare components, inner lists their segment IDs; segments are
        // emitted in this order.
        List<List<String>> segmentTariffs =
                Streams.single(offer.getOfferItem()
                        .stream()
                        .map(OfferItemType::getFareDetail)
                        .map(CollectionUtil::single)
                        .map(FareDetailType::getFareComponent)
                        .map(Collection::stream)
                        .map(s -> s
                                .map(FareComponentType::getPaxSegmentRefID)
                                .collect(toList())
                        )
                        .distinct());

        // The first segment of each journey, used to mark where a new journey (for example the
        // return) begins.
        Set<String> startingIds = paxJourneys
                .stream()
                .map(pj -> pj.getPaxSegmentRefID().get(0))
                .collect(Collectors.toSet());

        FlightSegmentTariff fst = new FlightSegmentTariff();
        // Counts across all fare components, so the third segment overall gets index 2 whichever
        // component holds it; it is stored in each fare info's remark context.
        int segmentIndex = 0;
        for (List<String> segmentTariff : segmentTariffs) {
            for (String paxSegmentRefId : segmentTariff) {
                Map<String, FareComponentType> fareComponentByPtc = fareComponentsMap.get(paxSegmentRefId);
                PaxSegmentType paxSegment = index.getPaxSegment(paxSegmentRefId);
                FlightSegment fs = new FlightSegment();
                DatedMarketingSegmentType marketingCarrierInfo = paxSegment.getMarketingCarrierInfo();
                fs.setGdsId(paxSegmentRefId);
                fs.setAirline(SuNdcHelper.resolveNativeCode(Airline.class, marketingCarrierInfo.getCarrierDesigCode()));
                // Leading zeros in the flight number text are stripped before it is stored; the
                // same helper builds the bagless-filter key.
                fs.setFlightNumber(GDSHelper.stripZeroesInFlightNumber(marketingCarrierInfo.getMarketingCarrierFlightNumberText()));
                DatedOperatingSegmentType operatingCarrierInfo = paxSegment.getOperatingCarrierInfo();
                // Without operating carrier info the segment is treated as operated by the
                // marketing carrier under the same flight number.
                if (operatingCarrierInfo != null) {
                    fs.setOperatingAirline(SuNdcHelper.resolveNativeCode(Airline.class, paxSegment
                            .getOperatingCarrierInfo().getCarrierDesigCode()));
                    String operatingCarrierFlightNumberText = operatingCarrierInfo.getOperatingCarrierFlightNumberText();
                    if (operatingCarrierFlightNumberText != null) {
                        fs.setOperatingFlightNumber(GDSHelper.stripZeroesInFlightNumber(operatingCarrierFlightNumberText));
                    }
                } else {
                    fs.setOperatingAirline(fs.getAirline());
                    fs.setOperatingFlightNumber(fs.getFlightNumber());
                }
                fs.setLocationBegin(SuNdcHelper.resolveNativeCode(GeoLocation.class, paxSegment
                        .getDep().getIATALocationCode()));
                fs.setLocationEnd(SuNdcHelper.resolveNativeCode(GeoLocation.class, paxSegment
                        .getArrival().getIATALocationCode()));
                fs.setDateBegin(paxSegment.getDep().getAircraftScheduledDateTime().toGregorianCalendar().getTime());
                fs.setDateEnd(paxSegment.getArrival().getAircraftScheduledDateTime().toGregorianCalendar().getTime());
                fs.setTerminalBegin(paxSegment.getDep().getTerminalName());
                fs.setTerminalEnd(paxSegment.getArrival().getTerminalName());
                // The aircraft type comes from the first operating leg only.
                fs.setBoard(SuNdcHelper.resolveNativeCode(Aircraft.class, paxSegment.getDatedOperatingLeg()
                        .get(0).getCarrierAircraftType().getCarrierAircraftTypeCode()));
                // Total minutes from the hours and minutes fields, e.g. 2 hours 35 minutes gives
                // 155.
                fs.setTravelDuration(paxSegment.getDuration().getHours() * 60 + paxSegment.getDuration().getMinutes());
                // Availability is not read from the response and is fixed at 0.
                fs.setAvailableSeats(0);
                // One stop for each extra leg, e.g. two operating legs give one stop.
                fs.setStops(paxSegment.getDatedOperatingLeg().size() - 1);
                fs.setStarting(startingIds.contains(paxSegmentRefId));
                // All passengers' fare components on this segment must share one RBD code, since
                // distinct has to leave a single value; the cabin code below follows the same
                // rule.
                fs.setBookingClass(Streams.single(fareComponentByPtc.values().stream()
                        .map(FareComponentType::getRBD)
                        .map(RBDType::getRBDCode)
                        .map(RBDCodeType::getValue)
                        .distinct()));
                fs.setServiceClass(SuNdcHelper
                        .getClassOfService(Streams.single(fareComponentByPtc.values().stream()
                        .map(FareComponentType::getCabinType)
                        .map(CabinTypeType::getCabinTypeCode)
                        .distinct())));
                // Each offer item yields, for this segment, the single fare component that lists
                // it, and one FareInfo for each distinct PTC among that item's passengers.
                for (OfferItemType offerItem : offer.getOfferItem()) {
                    FareDetailType fareDetail = CollectionUtil.single(offerItem.getFareDetail());
                    FareComponentType fareComponent = Streams.single(fareDetail.getFareComponent()
                            .stream()
                            .filter(fc -> fc.getPaxSegmentRefID().contains(paxSegmentRefId)));
                    Set<String> paxRefIDs = offerItem.getService()
                            .stream()
                            .flatMap(st -> st.getPaxRefID().stream())
                            .collect(Collectors.toSet());
                    for (String ptc : paxRefIDs.stream()
                            .map(index::getPax)
                            .map(PaxType::getPTC)
                            .collect(Collectors.toSet())) {
                        FareInfo fi = new FareInfo();
                        fi.setPassengerType(SuNdcHelper.resolveNativeCodeSuNdc(PassengerType.class, ptc));
                        fi.setFareBasis(fareComponent.getFareBasisCode());
                        // The PTC and segment index are serialized into a string and kept on the
                        // fare info; the uid is left null.
                        SuNdcRemarkSearchContext context = new SuNdcRemarkSearchContext();
                        context.setUid(null);
                        context.setPtc(ptc);
                        context.setSegmentIndex(segmentIndex);
                        fi.setRemarksSearchContext(XSUtil.toString(context));
                        // A PTC with no baggage allowances keeps no luggage info or fare details,
                        // so the brand is not set either.
                        if (baggageAllowanceMap.containsKey(ptc)) {
                            fi.setLuggageInfo(buildLuggageInfo(index, baggageAllowanceMap.get(ptc)));
                            fi.setExtendedLuggageInfo(buildExtendedLuggageInfo(index,
                                    baggageAllowanceMap.get(ptc),
                                    BaggageTypeCodeContentType.CHECKED));
                            fi.setFareDetails(buildFareDetails(index, baggageAllowanceMap.get(ptc), fareComponent));
                        }
                        fs.getFareInfos().add(fi);
                    }

                }

                // One tech stop for each pair of consecutive legs, e.g. legs L0, L1 and L2 give
                // stops L0 to L1 and L1 to L2.
                for (int i = 0; i < paxSegment.getDatedOperatingLeg().size() - 1; i++) {
                    DatedOperatingLegType arrivalLeg = paxSegment.getDatedOperatingLeg().get(i);
                    DatedOperatingLegType departureLeg = paxSegment.getDatedOperatingLeg().get(i + 1);
                    TechStopInfo techStopInfo = new TechStopInfo();
                    // The arrival airport of one leg and the departure airport of the next must be
                    // the same code for a single value to remain.
                    techStopInfo.setLocation(SuNdcHelper.resolveNativeCode(GeoLocation.class,
                            Streams.single(Stream.of(
                                    arrivalLeg.getArrival().getIATALocationCode(),
                                    departureLeg.getDep().getIATALocationCode())
                                    .distinct())));
                    techStopInfo.setArrivalDateTime(arrivalLeg.getArrival().getAircraftScheduledDateTime()
                            .toGregorianCalendar().toZonedDateTime().toLocalDateTime());
                    techStopInfo.setDepartureDateTime(departureLeg.getDep().getAircraftScheduledDateTime()
                            .toGregorianCalendar().toZonedDateTime().toLocalDateTime());
                    // Duration is computed with the stop location at both ends; a null result is
                    // stored as 0.
                    techStopInfo.setDuration(Optional
                            .ofNullable(GdsDictHelper.getTravelDuration(
                                    techStopInfo.getLocation(),
                                    techStopInfo.getLocation(),
                                    techStopInfo.getArrivalDateTime(),
                                    techStopInfo.getDepartureDateTime()))
                            .orElse(0));
                    fs.getTechStopInfos().add(techStopInfo);
                }
                fst.getSegments().add(fs);
                segmentIndex++;
            }
        }
        flight.getSegmentTariffs().add(fst);
        // Fares are built per offer item and PTC, all linked to the one tariff; only the first
        // fare price type of each item is read.
        for (OfferItemType offerItem : offer.getOfferItem()) {
            FareDetailType fareDetail = CollectionUtil.single(offerItem.getFareDetail());
            FarePriceTypeType farePriceType = fareDetail.getFarePriceType().get(0);
            Set<String> paxRefIDs = offerItem.getService()
                    .stream()
                    .flatMap(st -> st.getPaxRefID().stream())
                    .collect(Collectors.toSet());
            for (String ptc : paxRefIDs.stream()
                    .map(index::getPax)
                    .map(PaxType::getPTC)
                    .collect(Collectors.toSet())) {
                DictionaryReference<PassengerType> passengerType = SuNdcHelper.resolveNativeCodeSuNdc(PassengerType.class, ptc);
                FlightFare ff = new FlightFare();
                ff.setSegmentTariff(fst);
                ff.setPassengerType(passengerType);
                // Both the base money and the equivalent amount come from the equivalent amount of
                // the price.
                ff.setBaseAmount(getMoney(farePriceType.getPrice().getEquivAmount()));
                ff.setEquivalentAmount(farePriceType.getPrice().getEquivAmount().getValue());
                flight.getFares().add(ff);
                // Only the first tax summary's total is turned into a tax, and only when a summary
                // is present.
                if (farePriceType.getPrice().getTaxSummary() != null
                        && !farePriceType.getPrice().getTaxSummary().isEmpty()) {
                    AmountType totalTaxAmount = farePriceType.getPrice().getTaxSummary().get(0).getTotalTaxAmount();
                    FlightTax flightTax = SuNdcHelper.createFlightTax(totalTaxAmount.getCurCode(),
                            totalTaxAmount.getValue(),
                            passengerType,
                            fst);
                    flight.getTaxes().add(flightTax);
                }
            }
        }
        return flight;
    }

    /**
     * Builds a placeholder flight whose only segment carries the filter name as flight number and
     * an empty airline code, so filter messages can be traced against a flight.
     */
    private Flight createFakeFlight(FilterFlight ff) {
        Flight result = new Flight();
        FlightSegmentTariff fst = new FlightSegmentTariff();
        FlightSegment fs = new FlightSegment();
        fs.setFlightNumber(ff.name());
        fs.setAirline(new AirlineReference(""));
        fst.getSegments().add(fs);
        result.getSegmentTariffs().add(fst);
        return result;
    }

    /**
     * Traces only when settings exist and both activity and rule tracing are on. Each filter
     * reason writes one message that starts with the count, e.g. "2 messages:" followed by the two
     * offer lines.
     */
    private void saveRulesTraces(GdsTracingSettings gdsTracingSettings, GdsTracingItemBuilder<Flight> builder) {
        boolean isSaveRulesTraces = gdsTracingSettings != null && gdsTracingSettings.isActive() &&
                gdsTracingSettings.isSaveRulesTraces();
        if (!traceFlights.isEmpty() && isSaveRulesTraces) {
            for (Map.Entry<FilterFlight, Collection<String>> item : traceFlights.entrySet()) {
                FilterFlight ff = item.getKey();
                Collection<String> messages = item.getValue();
                builder.traceFlightLogic(createFakeFlight(ff), MessageType.MESSAGE,
                        String.format("%s messages:\n%s", messages.size(), TextUtil.join("\n", messages)));
            }
        }
    }

    /**
     * Returns an exclusion message when filtering is on and any journey has more than one segment;
     * otherwise null, which the caller treats as keep.
     */
    private String checkSkipConnected(boolean isSkipConnected, List<PaxJourneyType> paxJourneys, String offerId) {
        if (isSkipConnected) {
            for (PaxJourneyType paxJourney : paxJourneys) {
                if (paxJourney.getPaxSegmentRefID().size() > 1) {
                    return String.format("offer %s excluded", offerId);
                }
            }
        }
        return null;
    }

    /**
     * Converts an NDC amount into Money using its value and currency code.
     */
    private Money getMoney(AmountType amount) {
        return MoneyHelper.buildMoney(amount.getValue(), amount.getCurCode());
    }

    /**
     * The first CHECKED allowance with piece data wins; HashSet order is unspecified, so with
     * several checked allowances the chosen one can vary. Weight is the per-piece maximum times
     * the piece count, e.g. 23 kg for 2 pieces gives 46; intValue drops fractions, so 23.5 counts
     * as 23. With none found, nil luggage is returned.
     */
    private LuggageInfo buildLuggageInfo(DataListsIndex index, Set<String> baggageAllowanceRefIds) {
        for (String baggageAllowanceRefId : baggageAllowanceRefIds) {
            BaggageAllowanceType baggageAllowance = index.getBaggageAllowance(baggageAllowanceRefId);
            if (baggageAllowance.getTypeCode() == BaggageTypeCodeContentType.CHECKED) {
                List<PieceAllowanceType> pieceAllowance = baggageAllowance.getPieceAllowance();
                if (pieceAllowance != null && pieceAllowance.size() > 0) {
                    // Exactly one piece allowance and one weight allowance are read; the unit code
                    // is passed on as given by the response.
                    String unitCode = CollectionUtil.single(CollectionUtil.single(pieceAllowance)
                            .getPieceWeightAllowance())
                            .getMaximumWeightMeasure()
                            .getUnitCode();
                    BigDecimal value = CollectionUtil
                            .single(CollectionUtil.single(pieceAllowance)
                                    .getPieceWeightAllowance())
                            .getMaximumWeightMeasure()
                            .getValue();
                    BigDecimal totalQty = CollectionUtil.single(pieceAllowance).getTotalQty().getValue();
                    return AirProductHelper.buildLuggageInfo(value.intValue() * totalQty.intValue(), unitCode);
                }
            }
        }
        return AirProductHelper.buildNilLuggageInfo();
    }

    /**
     * Fills cabin and checked baggage from the allowances and, when the fare component has a price
     * class, stores its name keyed by a Locale built from the class code.
     */
    private FareDetails buildFareDetails(DataListsIndex index,
                                         Set<String> baggageAllowanceRefIds,
                                         FareComponentType fareComponent) {
        FareDetails fd = new FareDetails();
        fd.setCabinLuggageInfo(buildExtendedLuggageInfo(index, baggageAllowanceRefIds, BaggageTypeCodeContentType.CARRY_ON));
        fd.setLuggageInfo(buildExtendedLuggageInfo(index, baggageAllowanceRefIds, BaggageTypeCodeContentType.CHECKED));
        if(fareComponent.getPriceClassRefID()!=null) {
            String brandCode = index.getPriceClass(fareComponent.getPriceClassRefID()).getCode();
            String brandName = index.getPriceClass((fareComponent.getPriceClassRefID())).getName();
            fd.getBrandName().getValues().put(new Locale(brandCode), brandName);
        }
        return fd;
    }

    /**
     * Same selection and weight arithmetic as buildLuggageInfo, but for the requested baggage
     * type, also recording the piece count. The unit is always the kilogram dictionary unit
     * whatever the response says, and null is returned when no matching allowance has pieces.
     */
    private ExtendedLuggageInfo buildExtendedLuggageInfo(DataListsIndex index,
                                                         Set<String> baggageAllowanceRefIds,
                                                         BaggageTypeCodeContentType baggageTypeCodeContentType) {
        for (String baggageAllowanceRefId : baggageAllowanceRefIds) {
            BaggageAllowanceType baggageAllowance = index.getBaggageAllowance(baggageAllowanceRefId);
            if (baggageAllowance.getTypeCode() == baggageTypeCodeContentType) {
                List<PieceAllowanceType> pieceAllowance = baggageAllowance.getPieceAllowance();
                if (pieceAllowance != null && pieceAllowance.size() > 0) {
                    BigDecimal value = CollectionUtil
                            .single(CollectionUtil.single(pieceAllowance)
                                    .getPieceWeightAllowance())
                            .getMaximumWeightMeasure()
                            .getValue();
                    BigDecimal totalQty = CollectionUtil.single(pieceAllowance).getTotalQty().getValue();
                    ExtendedLuggageInfo extendedLuggageInfo = new ExtendedLuggageInfo();
                    extendedLuggageInfo.setPieces(totalQty.intValue());
                    extendedLuggageInfo.setWeight(value.intValue() * totalQty.intValue());
                    extendedLuggageInfo.setWeightUnit(DictHelper
                            .getKgLuggageUnit()
                            .toReference());
                    return extendedLuggageInfo;
                }
            }
        }
        return null;
    }

}
