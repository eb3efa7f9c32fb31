/*
 * Turns a Sabre AirPrice response that holds several alternative pricings into priced copies of
 * the requested flight, and appends them to the FLIGHTS collection in the message context. process
 * groups the response's pricing infos by booking-class combination and then by passenger type
 * code. It then drops groups that do not cover exactly the requested passenger types, and drops
 * infos that a cheaper info with compatible fare basises makes redundant. combineOptions turns
 * what is left into Option records, and each Option is cloned into a Flight carrying seats, fares,
 * taxes, tariffs and per-segment fare infos. When rules tracing is enabled, each info that is
 * excluded or added is recorded through fake flights whose flight numbers carry the fare basis
 * codes.
 */
package com.evtavan.xtrip.server.gds.sabre.searchFlightFares;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.bof.midoffice.ibus.gdsTracing.GdsTracingItemBuilder;
import com.evtavan.xtrip.common.gds.helper.FlightHelper;
import com.evtavan.xtrip.common.gds.model.FareInfo;
import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.gds.model.FlightFare;
import com.evtavan.xtrip.common.gds.model.FlightSegment;
import com.evtavan.xtrip.common.gds.model.FlightSegmentTariff;
import com.evtavan.xtrip.common.gds.model.FlightTax;
import com.evtavan.xtrip.common.gds.model.GdsTracingDocument;
import com.evtavan.xtrip.common.gds.model.GdsTracingSettings;
import com.evtavan.xtrip.common.gds.model.SeatPreferences;
import com.evtavan.xtrip.common.gds.sabre.helpers.SabreHelper;
import com.evtavan.xtrip.common.gds.sabre.helpers.SabreRemarksSearchContext;
import com.evtavan.xtrip.common.gds.sabre.model.SabreGdsAccount;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.booking.PassengerType;
import com.evtavan.xtrip.common.model.booking.TripartiteContractDetails;
import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.AirlineReference;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.helpers.AirProductHelper;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.model.system.Money;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.common.util.Predicates;
import com.evtavan.xtrip.common.util.Streams;
import com.evtavan.xtrip.common.util.ValueHolder;
import com.evtavan.xtrip.common.xml.XSUtil;
import com.evtavan.xtrip.server.gds.helper.GDSHelper;
import com.evtavan.xtrip.server.gds.ibus.GdsTracingFlightItemBuilder;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.sabre.SabreServerHelper;
import com.evtavan.xtrip.server.gds.sabre.airPrice.AirPriceHelper;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.zendanix.webservices.sabrexml.OTAAirPriceRS;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BiPredicate;
import java.util.stream.Collectors;
import java.util.stream.IntStream;
import java.util.stream.Stream;

import org.apache.commons.lang.StringUtils;

/**
 * AirPrice Alternative Pricing Response Parser.
 */
public class AirPriceRSAlternativePricingFlightsParser extends BaseProcessor {

    @Override
    public void process(MessageContext messageContext) throws Exception {
        // The account's SmartPrice setting decides the grouping below: with it off, only the
        // cheapest info per booking-class combination and passenger type survives, and with it on,
        // every info is kept for the combination step.
        EntityContainer<SabreGdsAccount> gdsAccountCtr = messageContext.getMandatoryObject(IBusMidofficeContextKeys.GDS_ACCOUNT);
        boolean enableSmartPricePricing = gdsAccountCtr.getEntity().isEnableSmartPricePricing();
        Flight flight = messageContext.getMandatoryObject(IBusGdsContextKeys.FLIGHT);
        OTAAirPriceRS response = messageContext.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_WS_RESPONSE_PAYLOAD);
        Map<DictionaryReference<Airline>, Collection<String>> accountCodes = messageContext.getMandatoryObject(IBusGdsContextKeys.ACCOUNT_CODES_BY_AIRLINE);
        Map<DictionaryReference<Airline>, Collection<String>> corporateIds = messageContext.getMandatoryObject(IBusGdsContextKeys.CORPORATE_IDS_BY_AIRLINE);
        GdsTracingSettings gdsTracingSettings = messageContext.getObject(IBusMidofficeContextKeys.GDS_TRACING_SETTINGS);
        // Tracing needs settings that are present, active and set to save rules traces; otherwise
        // builder stays null, and every trace call below is guarded by a null check.
        boolean isSaveRulesTraces = gdsTracingSettings != null && gdsTracingSettings.isActive() && gdsTracingSettings.isSaveRulesTraces();

        GdsTracingFlightItemBuilder builder = isSaveRulesTraces ? new GdsTracingFlightItemBuilder() : null;

        try {
            // Read once from the itinerary and stamped on every produced flight.
            String gdsCurrencyCode = response.getPriceQuote().getPricedItinerary().getCurrencyCode();

            //map rbd combination -> ptc -> pricing infos
            Map<List<String>, Map<String, List<OTAAirPriceRS.PriceQuote.PricedItinerary.AirItineraryPricingInfo>>> data = new HashMap<>();
            // The grouping key is the ordered list of booking classes that AirPriceHelper derives
            // from the info and the header information, so two infos share a group only when every
            // segment's class matches.
            for (OTAAirPriceRS.PriceQuote.PricedItinerary.AirItineraryPricingInfo info : response.getPriceQuote().getPricedItinerary().getAirItineraryPricingInfoList()) {
                List<String> classCombination = AirPriceHelper.getBookingClasses(info, response.getPriceQuote().getMiscInformation().getHeaderInformationList());
                if (!data.containsKey(classCombination)) {
                    data.put(classCombination, new HashMap<>());
                }
                String pt = info.getPassengerTypeQuantity().getCode();
                if (!data.get(classCombination).containsKey(pt)) {
                    data.get(classCombination).put(pt, new ArrayList<>());
                }
                // With SmartPrice off, each list holds at most one info, the cheapest seen so far.
                // For example, with 500 stored, an info at 450 replaces it and the 500 one is
                // traced, while an info at 600 is traced and dropped; on a tie the first one
                // stays, because only a strictly lower amount wins.
                if (!data.get(classCombination).get(pt).isEmpty() && !enableSmartPricePricing) {
                    //preserving only the cheapest pricing within rbd combination
                    BigDecimal oldEquivFareAmount = AirPriceHelper.getEquivFareAmount(CollectionUtil.single(data.get(classCombination).get(pt)).getItinTotalFare());
                    BigDecimal newEquivFareAmount = AirPriceHelper.getEquivFareAmount(info.getItinTotalFare());
                    if (newEquivFareAmount.compareTo(oldEquivFareAmount) < 0) {
                        // List.set returns the replaced element, so the info that loses its place
                        // can still be traced.
                        OTAAirPriceRS.PriceQuote.PricedItinerary.AirItineraryPricingInfo excludedInfo = data.get(classCombination).get(pt).set(0, info);
                        if (builder != null) {
                            String message = String.format("excluded because not cheapest within rbd combination %s and SmartPrice is not enabled", String.join("/", classCombination));
                            builder.traceFlightLogic(createFakeFlight(excludedInfo), MessageType.MESSAGE, message);
                        }
                    } else {
                        if (builder != null) {
                            String message = String.format("excluded because not cheapest within rbd combination %s and SmartPrice is not enabled", String.join("/", classCombination));
                            builder.traceFlightLogic(createFakeFlight(info), MessageType.MESSAGE, message);
                        }
                    }
                } else {
                    // Reached for the first info of a group, or for any info when SmartPrice is
                    // on, in which case infos keep their response order.
                    data.get(classCombination).get(pt).add(info);
                }
            }

            //filter out rbd combinations with missing ptcs
            Set<String> requiredPts = flight.getSeats().stream()
                    .map(sp -> SabreHelper.getNativeCode(sp.getPassengerType()))
                    .collect(Collectors.toSet());
            // Iterating over a copy of the key set lets groups be removed from data inside the
            // loop without a ConcurrentModificationException.
            for (List<String> classCombination : new HashSet<>(data.keySet())) {
                Set<String> pts = data.get(classCombination).keySet();
                // Set equality also drops a group that has an extra passenger type. For example,
                // required {ADT, CNN} against present {ADT} removes the group and traces CNN as
                // missing.
                if (!pts.equals(requiredPts)) {
                    Map<String, List<OTAAirPriceRS.PriceQuote.PricedItinerary.AirItineraryPricingInfo>> removed = data.remove(classCombination);
                    if (builder != null) {
                        String message = String.format("excluded because rbd combination %s is missing for PTCs %s",
                                String.join("/", classCombination),
                                requiredPts.stream().filter(Predicates.not(pts::contains)).collect(Collectors.joining(", ")));
                        // Every info of a removed group is traced with the same message, across
                        // all of its passenger types.
                        removed.values().stream().flatMap(Collection::stream).forEach(info -> {
                            builder.traceFlightLogic(createFakeFlight(info), MessageType.MESSAGE, message);
                        });
                    }
                }
            }

            //filter out unpriceable pricings
            for (Map<String, List<OTAAirPriceRS.PriceQuote.PricedItinerary.AirItineraryPricingInfo>> classCombinationOptions : data.values()) {
                for (List<OTAAirPriceRS.PriceQuote.PricedItinerary.AirItineraryPricingInfo> options : classCombinationOptions.values()) {
                    // An explicit iterator is used so that dominated infos can be removed from the
                    // list while it is being scanned.
                    Iterator<OTAAirPriceRS.PriceQuote.PricedItinerary.AirItineraryPricingInfo> iter = options.iterator();
                    while (iter.hasNext()) {
                        OTAAirPriceRS.PriceQuote.PricedItinerary.AirItineraryPricingInfo info = iter.next();
                        // The inner loop runs over a snapshot, because iter.remove changes
                        // options. Infos already removed are absent from later snapshots, so a
                        // removed info never knocks out another one.
                        for (OTAAirPriceRS.PriceQuote.PricedItinerary.AirItineraryPricingInfo otherInfo : new ArrayList<>(options)) {
                            if (info != otherInfo && isUnpriceable(info, otherInfo)) {
                                iter.remove();
                                if (builder != null) {
                                    builder.traceFlightLogic(createFakeFlight(info), MessageType.MESSAGE, String.format("excluded because option #%s is cheaper and has conflicting fare basises", otherInfo.getSolutionSequenceNmbr()));
                                }
                                // One cheaper, compatible info is enough to drop this one, so the
                                // scan stops here and the info is removed only once.
                                break;
                            }
                        }
                    }
                }
            }

            // Each Option carries the booking classes, one info per passenger type and whether
            // SmartPrice is needed to reproduce it.
            List<Option> options = combineOptions(data, builder);
            for (Option option : options) {
                // Every option starts from a fresh clone of the itinerary. Account code and
                // corporate id are reset here, so that only values found in this option's fare
                // breakdowns end up on the flight.
                Flight newFlight = FlightHelper.cloneFlightItin(flight);
                newFlight.setAccountCode(null);
                newFlight.setAccountCodeApplied(false);
                newFlight.setCorporateId(null);
                newFlight.setCorporateIdApplied(false);
                newFlight.setSabreSmartPricePricing(option.isSmartPriceRequired());
                newFlight.setGdsCurrencyCode(gdsCurrencyCode);
                // Booking classes are consumed in tariff and segment order, one per segment.
                // Iterator.next throws NoSuchElementException if the combination has fewer classes
                // than the itinerary has segments.
                Iterator<String> bookingClassesIter = option.getBookingClasses().iterator();
                for (FlightSegmentTariff fst : newFlight.getSegmentTariffs()) {
                    for (FlightSegment fs : fst.getSegments()) {
                        String bookingClass = bookingClassesIter.next();
                        fs.setBookingClass(bookingClass);
                    }
                }
                // Segments are captured before the tariffs are cleared, so they can be regrouped
                // below from a fare calculation line.
                List<FlightSegment> flightSegments = FlightHelper.getSegments(newFlight);
                newFlight.getSegmentTariffs().clear();

                // Each info stands for one passenger type and adds one seat preference, one fare
                // and its taxes to the new flight.
                for (OTAAirPriceRS.PriceQuote.PricedItinerary.AirItineraryPricingInfo info : option.getInfos()) {
                    String passengerTypeCode = info.getPassengerTypeQuantity().getCode();
                    DictionaryReference<PassengerType> passengerType = SabreHelper.resolveNativeCode(PassengerType.class, passengerTypeCode);
                    SeatPreferences sp = new SeatPreferences();
                    sp.setPassengerType(passengerType);
                    // The quantity arrives as text; Integer.parseInt throws NumberFormatException
                    // if it is not numeric.
                    sp.setCount(Integer.parseInt(info.getPassengerTypeQuantity().getQuantity()));
                    newFlight.getSeats().add(sp);
                    FlightFare fare = new FlightFare();
                    Money baseAmount = new Money();
                    baseAmount.setCurrency(info.getItinTotalFare().getBaseFare().getCurrencyCode());
                    // The base amount keeps the fare's own currency, while the equivalent amount
                    // is taken from AirPriceHelper and the flight's currency is the itinerary
                    // currency set above.
                    baseAmount.setValue(new BigDecimal(info.getItinTotalFare().getBaseFare().getAmount()));
                    fare.setEquivalentAmount(AirPriceHelper.getEquivFareAmount(info.getItinTotalFare()));
                    fare.setBaseAmount(baseAmount);
                    fare.setPassengerType(passengerType);
                    newFlight.getFares().add(fare);
                    // Taxes are optional in the response; an info without a tax list simply adds
                    // no FlightTax.
                    if (info.getItinTotalFare().getTaxes() != null
                            && info.getItinTotalFare().getTaxes().getTaxList() != null) {
                        for (OTAAirPriceRS.PriceQuote.PricedItinerary.AirItineraryPricingInfo.ItinTotalFare.Taxes.Tax tax : info.getItinTotalFare().getTaxes().getTaxList()) {
                            FlightTax ft = new FlightTax();
                            ft.setEquivalentAmount(new BigDecimal(tax.getAmount()));
                            ft.setCode(tax.getTicketingTaxCode());
                            ft.setPassengerType(passengerType);
                            newFlight.getTaxes().add(ft);
                        }
                    }
                    // Tariffs are rebuilt only from the first info's fare calculation line; infos
                    // for later passenger types reuse that grouping.
                    if (newFlight.getSegmentTariffs().isEmpty()) {
                        String calcLine = info.getFareCalculation().getText();
                        List<FlightSegmentTariff> fstList = GDSHelper.buildFlightSegmentTariffs(flightSegments, calcLine);
                        newFlight.getSegmentTariffs().addAll(fstList);
                    }

                    // Valid fare breakdowns are matched to segments by position, one per segment,
                    // so their count and order must follow the itinerary's segment order.
                    Iterator<OTAAirPriceRS.PriceQuote.PricedItinerary.AirItineraryPricingInfo.PTCFareBreakdown> ptcFBIter = AirPriceHelper.getValidPTCFareBreakdownList(info).iterator();
                    for (FlightSegment fs : FlightHelper.getSegments(newFlight)) {
                        OTAAirPriceRS.PriceQuote.PricedItinerary.AirItineraryPricingInfo.PTCFareBreakdown ptcFB = ptcFBIter.next();
                        FareInfo fi = new FareInfo();
                        fi.setLuggageInfo(AirProductHelper.parseLuggageInfo(ptcFB.getFreeBaggageAllowance()));
                        fi.setFareBasis(ptcFB.getFareBasis().getCode());
                        fi.setPassengerType(passengerType);
                        // The remarks search context records the passenger type and the segment's
                        // GDS id, serialized with XSUtil, so that remarks can later be looked up
                        // per passenger and segment.
                        SabreRemarksSearchContext srsc = new SabreRemarksSearchContext();
                        srsc.setPType(passengerTypeCode);
                        srsc.setSegNumber(fs.getGdsId());
                        fi.setRemarksSearchContext(XSUtil.toString(srsc));
                        fs.getFareInfos().add(fi);
                        // The service class is overwritten for each info, so the cabin from the
                        // last passenger type processed is the one the segment keeps.
                        fs.setServiceClass(SabreHelper.cabin2ClassOfService(ptcFB.getCabin()));
                        String value = ptcFB.getFareBasis().getCorporateID();
                        // Each segment's corporate ID value is classified by SabreServerHelper
                        // against the account codes and corporate ids of the flight's carrier and
                        // stored in one of the two fields. The last segment of the last info
                        // decides each field's final value.
                        if (SabreServerHelper.isAccountCode(value, accountCodes, corporateIds, newFlight.getCarrier())) {
                            newFlight.setAccountCode(value);
                        } else {
                            newFlight.setCorporateId(value);
                        }
                        if (!StringUtils.isBlank(value)) {
                            if (flight.getTripartiteContractDetails() == null) {
                                flight.setTripartiteContractDetails(new TripartiteContractDetails());
                            }
                            flight.getTripartiteContractDetails().setIssuedUnder3d(true);
                        }
                        // Both applied flags become true as soon as any segment has been
                        // processed, whether or not a code value was present.
                        newFlight.setAccountCodeApplied(true);
                        newFlight.setCorporateIdApplied(true);
                    }
                }
                // The FLIGHTS collection is created lazily and shared through the context, so
                // results from this parser are appended to whatever is already there.
                Collection<Flight> flights = messageContext.getObject(IBusGdsContextKeys.FLIGHTS);
                if (flights == null) {
                    flights = new ArrayList<>();
                    messageContext.putObject(IBusGdsContextKeys.FLIGHTS, flights);
                }
                flights.add(newFlight);
            }
        } finally {
            // Running in finally means the trace part is added even when parsing throws, but only
            // if a tracing document is in the context.
            if (builder != null) {
                GdsTracingDocument document = messageContext.getObject(IBusMidofficeContextKeys.GDS_TRACING_DOCUMENT);
                if (document != null) {
                    document.getParts().add(builder.buildGdsTracingDocumentPart(AirPriceRSAlternativePricingFlightsParser.class.getSimpleName()));
                }
            }
        }
    }

    /**
     * Tells whether info is made redundant by otherInfo. That holds when otherInfo costs no more,
     * and when each of info's fare basises, after AirPriceHelper.stripTicketDesignator, is a
     * prefix of otherInfo's code at the same position. For example, info at 120 with YLOW and
     * otherInfo at 100 with YLOWCH gives true.
     */
    private static boolean isUnpriceable(OTAAirPriceRS.PriceQuote.PricedItinerary.AirItineraryPricingInfo info, OTAAirPriceRS.PriceQuote.PricedItinerary.AirItineraryPricingInfo otherInfo) {
        // A strictly more expensive option never makes info redundant; equal amounts still go on
        // to the fare basis check.
        if (AirPriceHelper.getEquivFareAmount(otherInfo.getItinTotalFare()).compareTo(AirPriceHelper.getEquivFareAmount(info.getItinTotalFare())) > 0) {
            return false;
        }
        List<String> fareBasises = AirPriceHelper.getValidPTCFareBreakdownList(info).stream()
                .map(OTAAirPriceRS.PriceQuote.PricedItinerary.AirItineraryPricingInfo.PTCFareBreakdown::getFareBasis)
                .map(OTAAirPriceRS.PriceQuote.PricedItinerary.AirItineraryPricingInfo.PTCFareBreakdown.FareBasis::getCode)
                .map(AirPriceHelper::stripTicketDesignator)
                .collect(Collectors.toList());
        // Ticket designators are stripped only from info's codes; otherInfo's codes are compared
        // as they come.
        List<String> otherFareBasises = AirPriceHelper.getValidPTCFareBreakdownList(otherInfo).stream()
                .map(OTAAirPriceRS.PriceQuote.PricedItinerary.AirItineraryPricingInfo.PTCFareBreakdown::getFareBasis)
                .map(OTAAirPriceRS.PriceQuote.PricedItinerary.AirItineraryPricingInfo.PTCFareBreakdown.FareBasis::getCode)
                .collect(Collectors.toList());
        // The loop runs over info's segments; a single position where the prefix check fails keeps
        // info.
        for (int i = 0; i < fareBasises.size(); i++) {
            if (!otherFareBasises.get(i).startsWith(fareBasises.get(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Combines pricing options, aimed to find a match by the fare basises
     */
    private static List<Option> combineOptions(Map<List<String>, Map<String, List<OTAAirPriceRS.PriceQuote.PricedItinerary.AirItineraryPricingInfo>>> data, GdsTracingItemBuilder<Flight> builder) {
        // Walks each booking-class group through four cases in order, taking the first that
        // applies: every passenger type has at most one info, only one passenger type is present,
        // no adult is present, or the general case that combines infos by fare basis.
        String adultPtc = SabreHelper.getNativeCode(DictHelper.getAdultPassengerType());
        List<Option> result = new ArrayList<>();
        for (Map.Entry<List<String>, Map<String, List<OTAAirPriceRS.PriceQuote.PricedItinerary.AirItineraryPricingInfo>>> entry : data.entrySet()) {
            // Each passenger type has a single info here, so the group becomes one option without
            // SmartPrice. With SmartPrice off, every group ends here, since the grouping step kept
            // one info per type.
            if (entry.getValue().values().stream().noneMatch(l -> l.size() > 1)) {
                Option option = new Option(entry.getKey(), entry.getValue().values().stream().map(CollectionUtil::single).collect(Collectors.toList()), false);
                result.add(option);
                if (builder != null) {
                    String message = String.format("added with SmartPrice=false and no combination logic because infos %s are unique within their PTC for rbd combination %s",
                            option.getInfos().stream().map(OTAAirPriceRS.PriceQuote.PricedItinerary.AirItineraryPricingInfo::getSolutionSequenceNmbr).collect(Collectors.joining(", ")),
                            String.join("/", entry.getKey()));
                    option.getInfos().forEach(info -> {
                        builder.traceFlightLogic(createFakeFlight(info), MessageType.MESSAGE, message);
                    });
                }
                continue;
            }
            // With a single passenger type, every info becomes its own option in ascending price
            // order, and only the first is marked as not needing SmartPrice. For example, amounts
            // 300, 250 and 400 give 250 with SmartPrice off, then 300 and 400 with it on.
            if (entry.getValue().size() == 1) {
                List<OTAAirPriceRS.PriceQuote.PricedItinerary.AirItineraryPricingInfo> infos = CollectionUtil.single(entry.getValue().entrySet()).getValue();
                // A holder is used because the lambda below cannot reassign a local flag.
                ValueHolder<Boolean> cheapestHolder = new ValueHolder<>(true);
                infos.stream()
                        .sorted(Comparator.comparing(info -> AirPriceHelper.getEquivFareAmount(info.getItinTotalFare())))
                        .forEachOrdered(info -> {
                            boolean cheapest = cheapestHolder.getValue();
                            result.add(new Option(entry.getKey(), Collections.singletonList(info), !cheapest));
                            if (builder != null) {
                                String message = String.format("added with SmartPrice=%s and no combination logic because of single requested ptc and cheapest = %s", !cheapest, cheapest);
                                builder.traceFlightLogic(createFakeFlight(info), MessageType.MESSAGE, message);
                            }
                            if (cheapest) {
                                cheapestHolder.setValue(false);
                            }
                        });
                continue;
            }
            // Without an adult there is no fare basis to match against, so each passenger type
            // contributes its cheapest info and the remaining infos are only traced.
            if (!entry.getValue().containsKey(adultPtc)) {
                //no ADT -> no magic, just the cheapest info per ptc
                Option option = new Option(entry.getKey(), entry.getValue().values().stream()
                        .map(l -> l.stream()
                                .min(Comparator.comparing(info -> AirPriceHelper.getEquivFareAmount(info.getItinTotalFare())))
                                .orElseThrow(() -> Xeption.forDeveloper("unexpected empty list")))
                        .collect(Collectors.toList()), false);
                result.add(option);
                if (builder != null) {
                    String message1 = String.format("added with SmartPrice=false and no combination logic because it's cheapest within rbd combination %s", String.join("/", entry.getKey()));
                    option.getInfos().forEach(info -> {
                        builder.traceFlightLogic(createFakeFlight(info), MessageType.MESSAGE, message1);
                    });
                    String message2 = String.format("excluded because no ADT in request (thus no way to combine) and not the cheapest within rbd combination %s", String.join("/", entry.getKey()));
                    // Sorting each list and skipping the first traces every info except the
                    // cheapest one chosen above.
                    entry.getValue().values().stream()
                            .flatMap(l -> l.stream()
                                    .sorted(Comparator.comparing(info -> AirPriceHelper.getEquivFareAmount(info.getItinTotalFare())))
                                    .skip(1))
                           .forEach(info -> {
                               builder.traceFlightLogic(createFakeFlight(info), MessageType.MESSAGE, message2);
                           });
                }
                continue;
            }
            //at this point
            //1. there is at least one ptc with >1 infos
            //2. ADT is among the ptcs
            //separate cheapest options and add them to the result
            Option cheapestOption = new Option(entry.getKey(), entry.getValue().values().stream()
                    .map(l -> {
                        // Removing the cheapest info changes the lists in data, so the combination
                        // step works only on the remaining infos, while this option is passed
                        // along as the fallback.
                        OTAAirPriceRS.PriceQuote.PricedItinerary.AirItineraryPricingInfo cheapestInfo = l.stream()
                                .min(Comparator.comparing(info -> AirPriceHelper.getEquivFareAmount(info.getItinTotalFare())))
                                .orElseThrow(() -> Xeption.forDeveloper("unexpected empty list"));
                        l.remove(cheapestInfo);
                        return cheapestInfo;
                    })
                    .collect(Collectors.toList()), false);
            result.add(cheapestOption);
            if (builder != null) {
                String message = String.format("added with SmartPrice=false and pulled out from combination logic because it's cheapest within rbd combination %s", String.join("/", entry.getKey()));
                cheapestOption.getInfos().forEach(info -> {
                    builder.traceFlightLogic(createFakeFlight(info), MessageType.MESSAGE, message);
                });
            }

            //combine options
            Stream<List<OTAAirPriceRS.PriceQuote.PricedItinerary.AirItineraryPricingInfo>> stream = combineAirItineraryPricingInfos(entry.getValue(), cheapestOption, builder).stream();
            // peek only registers the tracing; the trace calls run when the stream is collected
            // below.
            if (builder != null) {
                stream = stream.peek(infos -> {
                    infos.forEach(info -> {
                        builder.traceFlightLogic(createFakeFlight(info), MessageType.MESSAGE, "added with SmartPrice=true");
                    });
                });
            }
            // Each combined set of infos becomes an option that needs SmartPrice to be reproduced.
            result.addAll(stream
                    .map(infos -> new Option(entry.getKey(), infos, true))
                    .collect(Collectors.toList()));
        }
        return result;
    }

    /**
     * Combines passenger pricings by matching their fare basis codes for every segment, with adult fare basises sorted by length
     */
    private static List<List<OTAAirPriceRS.PriceQuote.PricedItinerary.AirItineraryPricingInfo>> combineAirItineraryPricingInfos(Map<String, List<OTAAirPriceRS.PriceQuote.PricedItinerary.AirItineraryPricingInfo>> data, Option cheapestOption, GdsTracingItemBuilder<Flight> builder) {
        // Builds one candidate per remaining adult info, ordered by fare basis lengths. Each
        // candidate holds one info per passenger type, and candidates in which any passenger type
        // matches more than one info are dropped.
        String adultPtc = SabreHelper.getNativeCode(DictHelper.getAdultPassengerType());
        List<OTAAirPriceRS.PriceQuote.PricedItinerary.AirItineraryPricingInfo> adultData = data.get(adultPtc);
        // The adult list can be empty here after its cheapest info was pulled out, and then there
        // is nothing to combine against.
        if (adultData.isEmpty()) {
            if (builder != null) {
                String message = "excluded because no matching adult data found";
                data.values().stream().flatMap(List::stream).forEach(info -> {
                    builder.traceFlightLogic(createFakeFlight(info), MessageType.MESSAGE, message);
                });
            }
            return Collections.emptyList();
        }

        List<Map<String, OTAAirPriceRS.PriceQuote.PricedItinerary.AirItineraryPricingInfo>> result = new ArrayList<>();
        // The segment count is taken from the first adult info, and every info is then read at
        // indexes 0 to segCount minus 1.
        int segCount = AirPriceHelper.getValidPTCFareBreakdownList(adultData.get(0)).size();

        // Sorts adult fare basis lists by code length, segment by segment, shortest first. For
        // example, [YOW, QX] with lengths 3 and 2 comes before [YOWP, Q] with lengths 4 and 1,
        // because the first segment already decides.
        Comparator<List<String>> comparator = Comparator.comparing(l -> l.get(0).length());
        for (int i = 1; i < segCount; i++) {
            // A copy of the loop index is needed because the lambda can capture only an
            // effectively final variable.
            int j = i;
            comparator = comparator.thenComparing(l -> l.get(j).length());
        }
        List<List<String>> adultFareBasisesSorted = adultData.stream()
                .map(info -> AirPriceHelper.getValidPTCFareBreakdownList(info).stream()
                        .map(OTAAirPriceRS.PriceQuote.PricedItinerary.AirItineraryPricingInfo.PTCFareBreakdown::getFareBasis)
                        .map(OTAAirPriceRS.PriceQuote.PricedItinerary.AirItineraryPricingInfo.PTCFareBreakdown.FareBasis::getCode)
                        .collect(Collectors.toList()))
                .sorted(comparator)
                .collect(Collectors.toList());

        /*
            Below we iterate over all infos and check
            their fare basises with the selected adult fare basis:
                - for ADT requires to be equal
                - for non-ADT requires to have the selected as a prefix
            If no infos matched - we fall back to the cheapest one.
         */
        for (List<String> adultFareBasis : adultFareBasisesSorted) {
            // One map per adult fare basis list, keyed by passenger type code, so each passenger
            // type contributes at most one info to a candidate.
            Map<String, OTAAirPriceRS.PriceQuote.PricedItinerary.AirItineraryPricingInfo> option = new HashMap<>();
            Set<String> invalidPtcs = new HashSet<>();
            for (Map.Entry<String, List<OTAAirPriceRS.PriceQuote.PricedItinerary.AirItineraryPricingInfo>> entry : data.entrySet()) {
                BiPredicate<Integer, String> p = entry.getKey().equals(adultPtc)
                        ? (i, s) -> adultFareBasis.get(i).equals(s)
                        : (i, s) -> s.startsWith(adultFareBasis.get(i));
                // An info matches only if the predicate holds at every segment. For example, adult
                // [YOW, QX] matches a child info [YOWCH, QXCH] through the prefix test.
                List<OTAAirPriceRS.PriceQuote.PricedItinerary.AirItineraryPricingInfo> matchingInfos = entry.getValue().stream()
                        .filter(info -> IntStream.range(0, segCount).allMatch(i -> p.test(i, getFareBasisAtSegment(info, i))))
                        .collect(Collectors.toList());

                if (matchingInfos.size() == 1) {
                    option.put(entry.getKey(), matchingInfos.get(0));
                } else if (matchingInfos.isEmpty()) {
                    // When nothing matches, the passenger type falls back to its info in the
                    // cheapest option; Streams.single expects exactly one such info per type.
                    OTAAirPriceRS.PriceQuote.PricedItinerary.AirItineraryPricingInfo info = Streams.single(cheapestOption.getInfos().stream().filter(cheapestInfo -> entry.getKey().equals(cheapestInfo.getPassengerTypeQuantity().getCode())));
                    option.put(entry.getKey(), info);
                    if (builder != null) {
                        String message = String.format("used as a fallback while matching by fare basises %s", String.join("-", adultFareBasis));
                        builder.traceFlightLogic(createFakeFlight(info), MessageType.MESSAGE, message);
                    }
                } else {
                    // More than one match makes the choice ambiguous; the passenger type is
                    // recorded, and the whole candidate is dropped below.
                    invalidPtcs.add(entry.getKey());
                }
                // Ambiguous matches are traced separately, so each conflicting info is visible in
                // the trace.
                if (builder != null && matchingInfos.size() > 1) {
                    String message = String.format("caused ambiguous matching by fare basises %s", String.join("-", adultFareBasis));
                    matchingInfos.forEach(info -> {
                        builder.traceFlightLogic(createFakeFlight(info), MessageType.MESSAGE, message);
                    });
                }
            }
            // A candidate survives only when every passenger type resolved to a single info, by
            // match or by fallback.
            if (!invalidPtcs.isEmpty()) {
                if (builder != null) {
                    String message = String.format("excluded because PTCs %s caused ambiguous matching by fare basises %s", String.join(", ", invalidPtcs), String.join("-", adultFareBasis));
                    option.values().forEach(info -> {
                        builder.traceFlightLogic(createFakeFlight(info), MessageType.MESSAGE, message);
                    });
                }
            } else {
                result.add(option);
            }
        }
        // The infos in each list follow the HashMap's iteration order, not the order of passenger
        // types.
        return result.stream()
                .map(option -> new ArrayList<>(option.values()))
                .collect(Collectors.toList());
    }

    /**
     * Returns the raw fare basis code of the valid fare breakdown at the given position, with no
     * designator stripping.
     */
    private static String getFareBasisAtSegment(OTAAirPriceRS.PriceQuote.PricedItinerary.AirItineraryPricingInfo info, int idx) {
        return AirPriceHelper.getValidPTCFareBreakdownList(info).get(idx).getFareBasis().getCode();
    }

    /**
     * Itinerary-wide ticketing option
     */
    private static class Option {

        /**
         * Booking classes in segment order; this is the same list object that serves as the
         * grouping key in process.
         */
        private final List<String> bookingClasses;

        /**
         * One pricing info per passenger type that the resulting flight prices.
         */
        private final List<OTAAirPriceRS.PriceQuote.PricedItinerary.AirItineraryPricingInfo> infos;

        /**
         * True when the option is not the cheapest in its group and needs SmartPrice pricing to be
         * reproduced.
         */
        private final boolean smartPriceRequired;

        /**
         * Stores the given lists as they are, with no copy.
         */
        public Option(List<String> bookingClasses, List<OTAAirPriceRS.PriceQuote.PricedItinerary.AirItineraryPricingInfo> infos, boolean smartPriceRequired) {
            this.bookingClasses = bookingClasses;
            this.infos = infos;
            this.smartPriceRequired = smartPriceRequired;
        }

        public List<String> getBookingClasses() {
            return bookingClasses;
        }

        public List<OTAAirPriceRS.PriceQuote.PricedItinerary.AirItineraryPricingInfo> getInfos() {
            return infos;
        }

        public boolean isSmartPriceRequired() {
            return smartPriceRequired;
        }
    }

    /**
     * Builds a minimal Flight used only as a tracing subject: one tariff with one segment per
     * valid fare breakdown of the info.
     */
    private static Flight createFakeFlight(OTAAirPriceRS.PriceQuote.PricedItinerary.AirItineraryPricingInfo info) {
        Flight result = new Flight();
        FlightSegmentTariff fst = new FlightSegmentTariff();
        fst.getSegments().addAll(AirPriceHelper.getValidPTCFareBreakdownList(info).stream()
                .map(fb -> {
                    FlightSegment fs = new FlightSegment();
                    //used in tracing
                    fs.setFlightNumber(fb.getFareBasis().getCode());
                    fs.setAirline(new AirlineReference(""));
                    return fs;
                })
                .collect(Collectors.toList()));
        // The single tariff is what carries the fare basis codes into the trace through the
        // segments' flight numbers.
        result.getSegmentTariffs().add(fst);
        return result;
    }
}
