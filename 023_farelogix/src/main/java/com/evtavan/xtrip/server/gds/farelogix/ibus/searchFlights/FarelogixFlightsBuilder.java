/*
 * Turns a Farelogix NDC air shopping response into Flight objects for one search. build first
 * indexes the response's data lists (passengers, flights, segments, fare groups, fare ref keys,
 * price classes) into the maps held by this instance. It then splits offers: those whose FlightRef
 * count equals the route's leg count become a flight each, and single-leg offers are combined
 * across legs. The combinations are filtered by carrier and price-class compatibility and capped
 * by a price-ordered limit. Rejection messages collect per reason in traceFlights and go to the
 * tracing builder at the end, so each instance serves one build call.
 */
package com.evtavan.xtrip.server.gds.farelogix.ibus.searchFlights;

import com.evtavan.bof.midoffice.ibus.gdsTracing.GdsTracingItemBuilder;
import com.evtavan.farelogix.ndc.AirShopResMetadataType;
import com.evtavan.farelogix.ndc.AirShoppingRS;
import com.evtavan.farelogix.ndc.AugPointType;
import com.evtavan.farelogix.ndc.CurrencyAmountOptType;
import com.evtavan.farelogix.ndc.FareComponentType;
import com.evtavan.farelogix.ndc.FareDetailType;
import com.evtavan.farelogix.ndc.FareList;
import com.evtavan.farelogix.ndc.ListOfFlightSegmentType;
import com.evtavan.farelogix.ndc.OfferItemType;
import com.evtavan.farelogix.ndc.OfferType;
import com.evtavan.farelogix.ndc.OriginDestination;
import com.evtavan.farelogix.ndc.OriginDestinationType;
import com.evtavan.farelogix.ndc.PTCQuantityPricedType;
import com.evtavan.farelogix.ndc.PriceClassType;
import com.evtavan.farelogix.ndc.TaxDetailType;
import com.evtavan.xtrip.common.gds.helper.FlightHelper;
import com.evtavan.xtrip.common.gds.helper.GdsDictHelper;
import com.evtavan.xtrip.common.gds.model.FareInfo;
import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.gds.model.FlightFare;
import com.evtavan.xtrip.common.gds.model.FlightSearchParameters;
import com.evtavan.xtrip.common.gds.model.FlightSegment;
import com.evtavan.xtrip.common.gds.model.FlightSegmentTariff;
import com.evtavan.xtrip.common.gds.model.FlightTax;
import com.evtavan.xtrip.common.gds.model.SeatPreferences;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.booking.PassengerType;
import com.evtavan.xtrip.common.model.dict.Aircraft;
import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.AirlineReference;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.dict.GeoLocation;
import com.evtavan.xtrip.common.model.helpers.MoneyHelper;
import com.evtavan.xtrip.common.model.standard.helpers.NamedValueHelper;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.gds.farelogix.ibus.FarelogixHelper;
import com.evtavan.xtrip.server.gds.farelogix.model.common.FareBasisCode;
import com.evtavan.xtrip.server.gds.helper.GDSHelper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * All index maps start empty and are only ever added to, so a second build on the same instance
 * would append offers and traces on top of the first run's.
 */
public class FarelogixFlightsBuilder {

    private final Logger log = LoggerFactory.getLogger(getClass());
    /**
     * Cap on combined multi-leg variants, used when the search parameters carry no limit of their
     * own; simple whole-route offers are never counted against it.
     */
    private static final int DEFAULT_FLIGHTS_LIMIT = 200;

    /**
     * Offers whose FlightsOverview lists as many flight refs as the search has route legs; each
     * one alone becomes a flight.
     */
    private final List<AirShoppingRS.Sequence.AirlineOffers.Offer> completedOffers =
            new ArrayList<>();
    /**
     * Offers covering exactly one flight ref, keyed by that ref string; buildMultiFlights gathers
     * them per origin-destination to form the legs of combined flights.
     */
    private final Map<String, List<AirShoppingRS.Sequence.AirlineOffers.Offer>> offersByFlightRef =
            new HashMap<>();
    /**
     * Segments keyed by SegmentKey, read when expanding a flight's space-separated segment refs.
     */
    private final Map<String, ListOfFlightSegmentType> flightSegmentsMap = new HashMap<>();
    /**
     * Passenger ID to resolved type; IDs whose PTC does not resolve are left out, so lookups for
     * them return null.
     */
    private final Map<String, DictionaryReference<PassengerType>> passengerTypes = new HashMap<>();
    /**
     * Price metadata key to the first non-blank fare ref key found among its augmentation points.
     */
    private final Map<String, String> fareRefKeys = new HashMap<>();
    /**
     * Fare groups keyed by ListKey, looked up through the Refs of a fare component's
     * FareBasisCode.
     */
    private final Map<String, FareList.FareGroup> fareListGroups = new HashMap<>();
    private final Map<String, AirShoppingRS.Sequence.DataLists.FlightList.Flight> flightsMap = new HashMap<>();
    private final Map<String, PriceClassType> gdsPriceClasses = new HashMap<>();
    /**
     * Price class ID to the IDs of price classes it may combine with; classes lacking metadata get
     * an empty list, which checkPriceClasses treats as no restriction.
     */
    private final Map<String, List<String>> priceClassAssociations = new HashMap<>();
    /**
     * Insertion-ordered so traces come out in the order each reason was first hit; each value
     * collects one message per rejected offer or variant.
     */
    private final Map<FilterFlight, Collection<String>> traceFlights = new LinkedHashMap<>();

    private final AirShoppingRS response;
    private final FlightSearchParameters fsp;
    private final GdsTracingItemBuilder<Flight> builder;
    private final boolean isSaveRulesTraces;

    /**
     * Rejection reasons; each name becomes the flight number of the placeholder flight used to
     * emit its traces.
     */
    private enum FilterFlight {
        INVALID_SEGMENTS,
        INVALID_PRICE_CLASSES,
        INVALID_PASSENGER_TYPES,
        EXCEEDED_LIMIT
    }

    /**
     * isSaveRulesTraces only gates the final trace output and the limit message; the other
     * rejection messages are collected either way.
     */
    public FarelogixFlightsBuilder(AirShoppingRS response, FlightSearchParameters fsp, GdsTracingItemBuilder<Flight> builder, boolean isSaveRulesTraces) {
        this.response = response;
        this.fsp = fsp;
        this.builder = builder;
        this.isSaveRulesTraces = isSaveRulesTraces;
    }

    /**
     * Returns an empty list when the response has no Success element, before any data list is
     * read.
     */
    public List<Flight> build() throws Exception {
        List<Flight> result = new ArrayList<>();
        if (response.getSequence().getSuccess() == null) {
            return result;
        }
        // The maps must all be filled before building: buildFlight reads flights, segments and
        // fare groups, and checkPriceClasses reads price class associations.
        fillPassengerTypes(response.getSequence().getDataLists());
        fillAirlineOfferMaps(response.getSequence().getAirlineOfferList());
        fillFareRefKeys(response.getSequence().getMetadata().getOther());
        fillFareListGroups(response.getSequence().getDataLists());
        fillFlightsMap(response.getSequence().getDataLists());
        fillFlightSegmentsMap(response.getSequence().getDataLists());
        fillPriceClassMaps();
        // Whole-route offers come first in the result, followed by the combined variants.
        result.addAll(buildSimpleFlights());
        result.addAll(buildMultiFlights());
        // Runs last because buildMultiFlights adds the carrier, price-class and limit rejections
        // during building.
        saveRulesTraces();
        return result;
    }

    /**
     * Each completed offer yields a flight with a single segment tariff; no carrier, price-class
     * or limit check is applied here.
     */
    private List<Flight> buildSimpleFlights() throws Exception {
        List<Flight> result = new ArrayList<>();
        for (var offer : completedOffers) {
            var flight = buildFlight(Collections.singletonList(offer));
            result.add(flight);
        }
        return result;
    }

    /**
     * Origin-destinations are grouped by their Refs value; within a group each origin-destination
     * is one leg, and its offers are all single-leg offers for any of its flight refs. The
     * cartesian product then picks one offer per leg, e.g. 3 outbound and 2 return offers give 6
     * variants. Variants from all groups are pooled before validation and limiting.
     */
    private List<Flight> buildMultiFlights() throws Exception {
        List<Flight> result = new ArrayList<>();
        Map<String, List<OriginDestination>> carrierDestinations =
                response.getSequence().getDataLists().getOriginDestinationList().getOriginDestinationList().stream().collect(Collectors.groupingBy(OriginDestinationType::getRefs));
        List<List<AirShoppingRS.Sequence.AirlineOffers.Offer>> allCartesianVariants = new ArrayList<>();
        for (var ods : carrierDestinations.values()) {
            List<List<AirShoppingRS.Sequence.AirlineOffers.Offer>> allVariants = new ArrayList<>();
            for (var originDestination : ods) {
                ArrayList<AirShoppingRS.Sequence.AirlineOffers.Offer> offers = new ArrayList<>();
                // A flight ref with no single-leg offers adds nothing to that leg's list.
                for (var flightRef : toArray(originDestination.getFlightReferences().getString())) {
                    List<AirShoppingRS.Sequence.AirlineOffers.Offer> flightOffers = offersByFlightRef.get(flightRef);
                    if (flightOffers != null) {
                        offers.addAll(flightOffers);
                    }
                }
                allVariants.add(offers);
            }
            // A group must hold exactly one origin-destination per searched leg, otherwise the
            // product would not line up with the route and building stops with an error.
            if (allVariants.size() != fsp.getRoute().size()) {
                throw Xeption.forDeveloper("gds legs number {0} != search legs number {1}", allVariants.size(), fsp.getRoute().size());
            }
            List<List<AirShoppingRS.Sequence.AirlineOffers.Offer>> cartesianVariants = CollectionUtil.cartesianProduct(allVariants);
            allCartesianVariants.addAll(cartesianVariants);
        }
        // Invalid variants are dropped before the limit so that only valid ones compete for the
        // capped slots.
        allCartesianVariants.removeIf(variant -> !validVariant(variant));
        var limit = fsp.getLimit() != null ? fsp.getLimit() : DEFAULT_FLIGHTS_LIMIT;
        // The count in the message is taken after trimming, so it can exceed the limit by the
        // variants kept for tying with the first price beyond it.
        if (allCartesianVariants.size() > limit) {
            limitVariants(allCartesianVariants, limit);
            // A failure while recording the message is only logged, so building continues.
            try {
                if (isSaveRulesTraces) {
                    var mes = String.format("flights limit (%s) exceeded: %s \n", limit, allCartesianVariants.size());
                    var messages = CollectionUtil.getOrAddList(traceFlights, FilterFlight.EXCEEDED_LIMIT);
                    messages.add(mes);
                }
            } catch (Exception e) {
                log.error("writing limitLog failed", e);
            }
        }
        for (var legOffers : allCartesianVariants) {
            var flight = buildFlight(legOffers);
            result.add(flight);
        }
        return result;
    }

    /**
     * Carriers are checked before price classes; the first failing check records its message under
     * its own reason and the variant is rejected.
     */
    private boolean validVariant(List<AirShoppingRS.Sequence.AirlineOffers.Offer> offers) {
        var offersInfo = getOffersInfo(offers);
        var mes = checkCarriers(offers);
        if (TextUtil.nonBlank(mes)) {
            var messages = CollectionUtil.getOrAddList(traceFlights, FilterFlight.INVALID_SEGMENTS);
            messages.add(String.format("offers %s excluded: %s", offersInfo, mes));
            return false;
        }
        mes = checkPriceClasses(offers);
        if (TextUtil.nonBlank(mes)) {
            var messages = CollectionUtil.getOrAddList(traceFlights, FilterFlight.INVALID_PRICE_CLASSES);
            messages.add(String.format("offers %s excluded: %s", offersInfo, mes));
            return false;
        }
        return true;
    }

    /**
     * Returns a message when the offers have more than one distinct owner, e.g. owners XX and YY;
     * an empty list or a single owner gives null.
     */
    private String checkCarriers(List<AirShoppingRS.Sequence.AirlineOffers.Offer> airlineOffers) {
        var carriers = airlineOffers.stream().map(AirShoppingRS.Sequence.AirlineOffers.Offer::getOwner).collect(Collectors.toSet());
        if (carriers.size() > 1) {
            return String.format("different carriers: %s", carriers);
        }
        return null;
    }

    /**
     * Flight classes are the price class refs of every flight ref across all offers, while the
     * allowed set comes only from the associations of the first offer's classes. The check fails
     * only when that set is non-empty and misses some flight class; the first offer's own class
     * must appear in its own association list to pass. Example: first class A associated with [A,
     * B] and second class C gives "flight price classes [A, C] is not in [A, B]". With no
     * associations loaded at all, nothing is collected and null is returned.
     */
    private String checkPriceClasses(List<AirShoppingRS.Sequence.AirlineOffers.Offer> offers) {
        if (offers.isEmpty()) {
            return null;
        }
        List<String> flightClasses = new ArrayList<>();
        List<String> availableClasses = new ArrayList<>();
        for (int i = 0; i < offers.size(); i++) {
            // Despite its name, firstOffer holds the offer at index i on each pass.
            AirShoppingRS.Sequence.AirlineOffers.Offer firstOffer = offers.get(i);
            for (var flightRef : firstOffer.getFlightsOverview().getFlightRefList()) {
                if (!CollectionUtil.isEmptyMap(priceClassAssociations)) {
                    String priceClass = flightRef.getPriceClassRef();
                    if (priceClass != null) {
                        flightClasses.add(priceClass);
                    }
                    if (i == 0) { // Тогда начинаем строить список доступных классов
                        List<String> classAssociations = priceClassAssociations.get(priceClass);
                        if (!CollectionUtil.isEmpty(classAssociations)) {
                            availableClasses.addAll(classAssociations);
                        }
                    }
                }
            }
        }
        // У оффера на 1 м сегмента выбран клас, а остальные классы не относятся к нему
        if (!availableClasses.isEmpty() && !availableClasses.containsAll(flightClasses)) {
            return String.format("flight price classes %s is not in %s", flightClasses, availableClasses);
        }
        return null; // Все классы относятся друг к другу
    }

    /**
     * Sorts variants by ascending total price, keeps the first limit entries and also keeps later
     * entries priced no higher than the first one beyond the limit. Example with limit 2 and
     * prices 100, 120, 150, 150, 170: the (limit+1)th price is 150, so both 150s stay and only 170
     * is removed. The list is sorted and trimmed in place.
     */
    private void limitVariants(List<List<AirShoppingRS.Sequence.AirlineOffers.Offer>> cartesianVariants, int limit) {
        // сохраняем не дороже 1-го элемента за пределами лимита
        cartesianVariants.sort(Comparator.comparing(this::getPrice));
        var cur = 0;
        BigDecimal lastPrice = null;
        var it = cartesianVariants.iterator();
        while (it.hasNext()) {
            var legs = it.next();
            // One-based position of the current variant in the sorted list.
            var cur1 = ++cur;
            if (cur1 > limit) {
                BigDecimal price = getPrice(legs);
                if (lastPrice == null) {
                    // начало <лимит+1> элемента
                    lastPrice = price;
                }
                // Because the list is sorted, every later price is at least lastPrice, so only
                // strictly higher prices are dropped and ties with the first excess entry survive.
                if (lastPrice.compareTo(price) < 0) {
                    // если найден больший - <лимит+1> последний
                    it.remove();
                }
            }
        }
    }

    /**
     * Sums the offers' total decimals, starting from zero, so an empty list costs zero.
     */
    private BigDecimal getPrice(List<AirShoppingRS.Sequence.AirlineOffers.Offer> offers) {
        return offers.stream().map(this::getPrice).reduce(BigDecimal.ZERO, BigDecimal::add);
    }

    private BigDecimal getPrice(AirShoppingRS.Sequence.AirlineOffers.Offer offer) {
        return offer.getTotalPrice()
                .getDetailCurrencyPrice()
                .getTotal()
                .getDecimal();
    }

    /**
     * One SeatPreferences per PTC priced entry whose code resolves to a passenger type, carrying
     * its quantity; entries that do not resolve are dropped and so take no part in the later
     * comparison with the search.
     */
    private List<SeatPreferences> buildSeats(AirShoppingRS.Sequence.AirlineOffers.Offer offer) {
        List<SeatPreferences> result = new ArrayList<>();
        for (PTCQuantityPricedType ptcPriced : offer.getParameters().getPTCPricedList()) {
            DictionaryReference<PassengerType> pt = FarelogixHelper.resolveNativeCode(PassengerType.class, ptcPriced.getPriced().getString());
            if (pt != null) {
                SeatPreferences sp = new SeatPreferences();
                sp.setPassengerType(pt);
                sp.setCount(ptcPriced.getPriced().getQuantity().intValue());
                result.add(sp);
            }
        }
        return result;
    }

    /**
     * Проверяет, что пассажиры совпадают
     */
    private String checkPassengerTypes(List<SeatPreferences> flightSeats) {
        List<SeatPreferences> searchSeats = fsp.getSeats();
        Map<DictionaryReference<PassengerType>, Integer> flightPassengers = GDSHelper.getPassengerTypesMap(flightSeats);
        Map<DictionaryReference<PassengerType>, Integer> searchPassengers = GDSHelper.getPassengerTypesMap(searchSeats);
        if (!CollectionUtil.equals(flightPassengers, searchPassengers, true)) {
            return String.format("different passengers: search (%s) != flight (%s)", toString(searchPassengers), toString(flightPassengers));
        }
        return null; // НЕТ проблемы, все здорово :-))
    }

    /**
     * Renders each entry as "count code", e.g. "1 X", joined with commas in the map's iteration
     * order.
     */
    private String toString(Map<DictionaryReference<PassengerType>, Integer> passengers) {
        return passengers.entrySet().stream()
                .map(entry -> String.format("%s %s", entry.getValue(), entry.getKey().getCode())).collect(Collectors.joining(", "));
    }

    /**
     * Offers failing the passenger check are skipped and traced. The rest are routed by flight ref
     * count: zero throws, the route's leg count goes to completedOffers, any other count above one
     * throws, and a single ref goes to offersByFlightRef. Example for a two-leg route: 2 refs is
     * complete, 1 is a per-leg offer, 3 throws. For a one-leg route a single-ref offer is always
     * complete and never reaches the per-leg map.
     */
    private void fillAirlineOfferMaps(List<AirShoppingRS.Sequence.AirlineOffers> airlineOffersList) {
        for (AirShoppingRS.Sequence.AirlineOffers airlineOffers : airlineOffersList) {
            for (AirShoppingRS.Sequence.AirlineOffers.Offer offer : airlineOffers.getOfferList()) {
                //Проверяем пассажиров-кандидатов
                var seatPreferences = buildSeats(offer);
                var mes = checkPassengerTypes(seatPreferences);
                if (TextUtil.nonBlank(mes)) {
                    var messages = CollectionUtil.getOrAddList(traceFlights, FilterFlight.INVALID_PASSENGER_TYPES);
                    messages.add(String.format("AirlineOffer %s excluded: %s", offer.getOfferID(), mes));
                    continue;
                }
                List<AirShoppingRS.Sequence.AirlineOffers.Offer.FlightsOverview.FlightRef> flightRefList = offer.getFlightsOverview().getFlightRefList();
                if (CollectionUtil.isEmpty(flightRefList)) {
                    throw Xeption.forDeveloper("unsupported case for offer {0}: no flights in FlightsOverview", offer.getOfferID());
                }
                if (flightRefList.size() == fsp.getRoute().size()) {
                    completedOffers.add(offer);
                } else if (flightRefList.size() > 1) {
                    throw Xeption.forDeveloper("unsupported case for offer {0}: flights number = {1} in FlightsOverview", offer.getOfferID(), flightRefList.size());
                } else {
                    String flightRef = flightRefList.get(0).getString();
                    // The supplier provides a fresh list when the ref has none yet; the offer is
                    // added to the list the map holds.
                    List<AirShoppingRS.Sequence.AirlineOffers.Offer> offers = CollectionUtil.getFromMap(offersByFlightRef, flightRef, ArrayList::new);
                    offers.add(offer);
                }
            }
        }
    }

    /**
     * Only passengers whose PTC resolves are stored, so getPassengerType returns null for the
     * others.
     */
    private void fillPassengerTypes(AirShoppingRS.Sequence.DataLists dataLists) {
        for (var passenger : dataLists.getPassengerList().getPassengerList()) {
            DictionaryReference<PassengerType> pt = FarelogixHelper.resolveNativeCode(PassengerType.class, passenger.getPTC());
            if (pt != null) {
                passengerTypes.put(passenger.getPassengerID(), pt);
            }
        }
    }

    /**
     * Price metadata groups that are null are skipped; for each price metadata only the first
     * non-blank fare ref key is kept, and a later metadata with the same key overwrites it.
     */
    private void fillFareRefKeys(AirShopResMetadataType.Other metadata) {
        metadata.getOtherMetadataList().stream().map(AirShopResMetadataType.Other.OtherMetadata::getPriceMetadatas).filter(Objects::nonNull).flatMap(priceMetaData -> priceMetaData.getPriceMetadataList().stream()).filter(Objects::nonNull).forEach(priceMetadata -> {
            String metadataKey = priceMetadata.getMetadataKey();
            for (AugPointType augPoint : priceMetadata.getAugmentationPoint().getAugPointList()) {
                String fareRefKey = augPoint.getFareRefKey().getFareRefKey();
                if (!TextUtil.isBlank(fareRefKey)) {
                    fareRefKeys.put(metadataKey, fareRefKey);
                    break;
                }
            }
        });
    }

    private void fillFareListGroups(AirShoppingRS.Sequence.DataLists dataLists) {
        dataLists.getFareList().getFareGroupList().forEach(fg -> {
            // On duplicate ListKeys the later group replaces the earlier one.
            FareList.FareGroup group = fareListGroups.put(fg.getDataListObjAttrGroup().getListKey(), fg);
        });
    }

    private void fillFlightsMap(AirShoppingRS.Sequence.DataLists dataLists) {
        dataLists.getFlightList().getFlightList().forEach(fl -> {
            // Duplicate FlightKeys keep the later flight.
            AirShoppingRS.Sequence.DataLists.FlightList.Flight flight = flightsMap.put(fl.getFlightKey(), fl);
        });
    }

    private void fillFlightSegmentsMap(AirShoppingRS.Sequence.DataLists dataLists) {
        dataLists.getFlightSegmentList().getFlightSegmentList().forEach(seg -> {
            // Duplicate SegmentKeys keep the later segment.
            ListOfFlightSegmentType type = flightSegmentsMap.put(seg.getSegmentKey(), seg);
        });
    }

    /**
     * Without a PriceClassList both price class maps stay empty, which disables the price class
     * check in checkPriceClasses. Associations come from the shopping metadata's offer instruction
     * metadata, whose Refs names the class, with the reference values of every association typed
     * "PriceClass" across its augmentation points.
     */
    private void fillPriceClassMaps() {
        var priceClassList = response.getSequence().getDataLists().getPriceClassList();
        if (priceClassList == null) {
            return;
        }
        // Используем "ассоциации" из Metadata для понимания, что является валидным
        if (response.getSequence().getMetadata().getShopping() != null) {
            for (var offerMeta : response.getSequence().getMetadata().getShopping().getOffer().getOfferList()) {
                if (offerMeta.getOfferInstructionMetadatas() != null) {
                    for (var offerInstructionMeta : offerMeta.getOfferInstructionMetadatas().getOfferInstructionMetadataList()) {
                        var priceClassId = offerInstructionMeta.getRefs();
                        // вытаскиваем из метаданных ассоциации связанные с классом
                        var associations = offerInstructionMeta.getAugmentationPoint().getAugPointList().stream()
                                .flatMap(augPoint -> augPoint.getCombinability().getAssociationList().stream())
                                .filter(assoc -> "PriceClass".equals(assoc.getType()))
                                .flatMap(assoc -> assoc.getReferenceValueList().stream())
                                .collect(Collectors.toList());
                        // A later instruction with the same Refs replaces the earlier association
                        // list.
                        priceClassAssociations.put(priceClassId, associations);
                    }
                }
            }
        }
        priceClassList.getPriceClassList().forEach(pc -> {
            var priceClassId = pc.getPriceClassID();
            gdsPriceClasses.put(priceClassId, pc);
            // putIfAbsent keeps the lists taken from metadata and gives every other listed class
            // an empty list, so the map is non-empty whenever the price class list has entries.
            priceClassAssociations.putIfAbsent(priceClassId, Collections.emptyList());
        });
    }

    /**
     * Each offer adds one segment tariff in the given order, and each of its flight refs is
     * expanded into segments through flightsMap and flightSegmentsMap. Fares, taxes and fare infos
     * are attached by fillFareInfo after the tariff's segments exist, because it locates segments
     * by their GDS id. The carrier is the first offer's owner, and fare codes from all offers are
     * pooled before being stored.
     */
    private Flight buildFlight(List<AirShoppingRS.Sequence.AirlineOffers.Offer> offers) throws Exception {
        Flight result = new Flight();
        Set<String> fareCodes = new HashSet<>();
        String owner = null;
        for (var offer : offers) {
            if (owner == null) {
                owner = offer.getOwner();
            }
            FlightSegmentTariff fst = new FlightSegmentTariff();
            result.getSegmentTariffs().add(fst);
            for (var flightRef : offer.getFlightsOverview().getFlightRefList()) {
                var flightId = flightRef.getString();
                var flight = flightsMap.get(flightId);
                // Reset for every flight ref, so only the first segment of each flight is marked
                // starting and its connecting segments are not.
                var isStarting = true;
                // An unknown segment ref stops the whole build with an error rather than producing
                // a flight with a gap.
                for (var segmentRef : toArray(flight.getSegmentReferences().getString())) {
                    ListOfFlightSegmentType gdsSeg = flightSegmentsMap.get(segmentRef);
                    if (gdsSeg == null) {
                        throw Xeption.forDeveloper("can't find Flight segment {0}", segmentRef);
                    }
                    fst.getSegments().add(buildFlightSegment(gdsSeg, isStarting, offer.getOwner()));
                    isStarting = false;
                }
            }
            fillFareInfo(result, fst, offer, fareCodes);
        }
        result.setEticket(true);
        result.setLatinRegistration(true);
        result.setCarrier(FarelogixHelper.resolveNativeCode(Airline.class, owner));
        result.setFlightFaresSearchDisabled(true);
        // The set removes duplicate fare codes across offers and components before FarelogixHelper
        // turns them into one property value.
        NamedValueHelper.setValueForName("farelogix-fare-code", FarelogixHelper.buildFareCode2CustomProperty(fareCodes), result.getCustomProperties());
        // Offer IDs joined with "/", e.g. "O1/O2", kept on the flight for debugging.
        NamedValueHelper.setValueForName("debug-offer-ids", getOffersInfo(offers), result.getCustomProperties());
        // Seats are copied from the search parameters rather than from the offers, which already
        // passed the passenger type check.
        result.getSeats().addAll(fsp.getSeats());
        return result;
    }

    /**
     * Also used in trace messages, so a rejected variant shows as its offer IDs joined with "/".
     */
    private String getOffersInfo(List<AirShoppingRS.Sequence.AirlineOffers.Offer> offers) {
        return offers.stream().map(OfferType::getOfferID).collect(Collectors.joining("/"));
    }

    /**
     * Builds one segment from a GDS segment; source is the offer owner and is stored as a custom
     * property. The operating airline falls back to the marketing airline when no operating
     * airline ID is given. Terminals and aircraft are set only when present.
     */
    private FlightSegment buildFlightSegment(ListOfFlightSegmentType gdsSeg, boolean isStarting, String source) {
        FlightSegment result = new FlightSegment();
        result.setGds(GdsName.FARELOGIX);
        // The segment key becomes the GDS id that fillFareInfo matches against fare component
        // segment refs.
        result.setGdsId(gdsSeg.getSegmentKey());
        result.getCustomProperties().add(NamedValueHelper.namedValue("farelogix-source", source));
        if (gdsSeg.getEquipment() != null) {
            result.getCustomProperties().add(NamedValueHelper.namedValue("farelogix-equipment-name",
                    gdsSeg.getEquipment().getName()));
        }
        result.setAirline(FarelogixHelper.resolveNativeCode(Airline.class, gdsSeg.getMarketingCarrier().getAirlineID().getString()));
        result.setFlightNumber(gdsSeg.getMarketingCarrier().getFlightNumber().getString());
        if (gdsSeg.getOperatingCarrier() != null && gdsSeg.getOperatingCarrier().getAirlineID() != null) {
            result.setOperatingAirline(FarelogixHelper.resolveNativeCode(Airline.class, gdsSeg.getOperatingCarrier().getAirlineID().getString()));
        } else {
            result.setOperatingAirline(result.getAirline());
        }
        result.setLocationBegin(FarelogixHelper.resolveNativeCode(GeoLocation.class, gdsSeg.getDeparture().getAirportCodeString()));
        if (gdsSeg.getDeparture().getTerminal() != null) {
            result.setTerminalBegin(gdsSeg.getDeparture().getTerminal().getName());
        }
        result.setLocationEnd(FarelogixHelper.resolveNativeCode(GeoLocation.class, gdsSeg.getArrival().getAirportCodeString()));
        if (gdsSeg.getArrival().getTerminal() != null) {
            result.setTerminalEnd(gdsSeg.getArrival().getTerminal().getName());
        }
        result.setDateBegin(FarelogixHelper.calcDateTime(gdsSeg.getDeparture().getDate(), gdsSeg.getDeparture().getTime()));
        result.setDateEnd(FarelogixHelper.calcDateTime(gdsSeg.getArrival().getDate(), gdsSeg.getArrival().getTime()));
        if (gdsSeg.getEquipment() != null) {
            result.setBoard(FarelogixHelper.resolveNativeCode(Aircraft.class, gdsSeg.getEquipment().getAircraftCode().getString()));
        }

        // Duration is derived from the resolved locations and the local dates; a null result is
        // logged and passed through MiscUtil.guarded.
        Integer travelDuration = GdsDictHelper.getTravelDuration(result.getLocationBegin(),
                result.getLocationEnd(),
                result.getDateBegin(),
                result.getDateEnd());

        if (travelDuration == null) {
            log.error("Travel duration is null");
        }
        result.setTravelDuration(MiscUtil.guarded(travelDuration));

        result.setStarting(isStarting);
        return result;
    }

    /**
     * Handles one offer: every offer item must carry exactly one fare detail, which yields one
     * fare, its tax breakdown and per-segment fare infos for the item's passenger type. The
     * currency code is cleared at the start of each call, so the single-currency check covers the
     * items of this offer and the flight ends with the currency of the last offer processed.
     */
    private void fillFareInfo(
            Flight flight,
            FlightSegmentTariff fst,
            AirShoppingRS.Sequence.AirlineOffers.Offer offer,
            Set<String> fareCodes) throws Exception {
        flight.setGdsCurrencyCode(null);
        for (OfferItemType offerItem : offer.getOfferItemList()) {
            DictionaryReference<PassengerType> passengerType = getPassengerType(offerItem);
            List<FareDetailType> fareDetailList = offerItem.getFareDetailList();
            if (fareDetailList.size() != 1) {
                throw Xeption.forDeveloper("OfferItem {0} has {1} FareDetail", offerItem.getOfferItemID(), fareDetailList.size());
            }
            FareDetailType fareDetail = fareDetailList.get(0);
            // Decimal counts from the fare detail are applied to the base and tax amounts before
            // they are stored.
            Map<String, Integer> numberOfDecimalsMap = FarelogixHelper.findMyNumberOfDecimalsMap(fareDetail);
            CurrencyAmountOptType baseAmount = fareDetail.getPrice().getBaseAmount();

            if (TextUtil.isBlank(flight.getGdsCurrencyCode())) {
                flight.setGdsCurrencyCode(baseAmount.getCode());
            } else if (!MiscUtil.equals(flight.getGdsCurrencyCode(), baseAmount.getCode())) {
                throw Xeption.forDeveloper("many currency codes are not supported: {0}, {1}", flight.getGdsCurrencyCode(), baseAmount.getCode());
            }

            FlightFare fare = new FlightFare();
            fare.setPassengerType(passengerType);
            fare.setEquivalentAmount(FarelogixHelper.applyNumberOfDecimals(baseAmount, numberOfDecimalsMap));
            // The base amount is built from the already scaled equivalent amount and the fare's
            // currency code.
            fare.setBaseAmount(MoneyHelper.moneyOrNull(fare.getEquivalentAmount(), baseAmount.getCode()));
            fare.setSegmentTariff(fst);
            flight.getFares().add(fare);

            // Taxes are added only when a breakdown exists; each tax is linked to this offer's
            // tariff and passenger type.
            TaxDetailType taxes = fareDetail.getPrice().getTaxes();
            if (taxes != null && taxes.getBreakdown() != null) {
                for (TaxDetailType.Breakdown.Tax gdsTax : taxes.getBreakdown().getTaxList()) {
                    FlightTax tax = new FlightTax();
                    tax.setPassengerType(passengerType);
                    tax.setCode(gdsTax.getTaxCode());
                    tax.setEquivalentAmount(FarelogixHelper.applyNumberOfDecimals(gdsTax.getAmount(), numberOfDecimalsMap));
                    tax.setSegmentTariff(fst);
                    flight.getTaxes().add(tax);
                }
            }

            // Each fare component reaches its fare group through the FareBasisCode Refs; the group
            // supplies the fare code, from which the fare type is derived, and its Refs key points
            // into fareRefKeys.
            for (FareComponentType fareComponent : fareDetail.getFareComponentList()) {
                FareComponentType.FareBasis gdsFareBasis = fareComponent.getFareBasis();
                String fareGroupKey = gdsFareBasis.getFareBasisCode().getRefs();
                FareList.FareGroup fareGroup = fareListGroups.get(fareGroupKey);
                String fareBasis = gdsFareBasis.getFareBasisCode().getCode();
                String fareCode = fareGroup.getFareFareCode().getFareCode();
                fareCodes.add(fareCode);
                String fareType = FarelogixHelper.getFareTypeByCode(fareCode);
                String priceMetadataRef = fareGroup.getDataListObjAttrGroup().getRefs();
                String fareRefKey = fareRefKeys.get(priceMetadataRef);
                var priceClassRef = fareComponent.getPriceClassRef();

                // These three space-separated lists are read in parallel, so the i-th segment ref
                // takes the i-th cabin code and RBD; for SegmentRefs "S1 S2" and RBD "A B", S1 is
                // booked in A and S2 in B. The cabin and RBD lists need at least as many entries
                // as the segment refs.
                String[] cabinTypeCodes = toArray(gdsFareBasis.getCabinTypeCabinTypeCode());
                String[] rbdCodes = toArray(gdsFareBasis.getRBD());
                String[] gdsSegRefs = toArray(fareComponent.getSegmentRefs().getString());
                for (int i = 0; i < gdsSegRefs.length; i++) {
                    // The segment is searched across the whole flight, so a ref may point at a
                    // segment of any tariff built so far.
                    FlightSegment fs = Objects.requireNonNull(findFlightSegment(flight, gdsSegRefs[i])); // если segment == null нужно свалиться.
                    fs.setServiceClass(FarelogixHelper.convertServiceClassFromGds(cabinTypeCodes[i]));
                    fs.setBookingClass(rbdCodes[i]);
                    NamedValueHelper.setValueForName("farelogix-fareDetail-priceClass", priceClassRef,
                            fs.getCustomProperties());
                    // Price class code and name are added only when the ref names a known class;
                    // the raw ref is stored either way.
                    var priceClass = gdsPriceClasses.get(priceClassRef);
                    if (priceClass != null) {
                        NamedValueHelper.setValueForName("farelogix-fareDetail-priceClass-code", priceClass.getCode(),
                                fs.getCustomProperties());
                        NamedValueHelper.setValueForName("farelogix-fareDetail-priceClass-name", priceClass.getName(),
                                fs.getCustomProperties());
                    }
                    // One FareInfo per passenger type and segment, so a segment covered by several
                    // offer items gets one entry per item.
                    FareInfo fi = new FareInfo();
                    fi.setPassengerType(passengerType);
                    fi.setFareBasis(fareBasis);
                    fi.setRemarksSearchContext(FarelogixHelper.buildRemarksSearchContext(fs.getGdsId(), toFareBasisCode(fareBasis, priceClass), fareRefKey, fareType, null));
                    fs.getFareInfos().add(fi);
                }
            }
        }
    }

    /**
     * The fare basis is always set; code and price class name stay unset when the price class is
     * unknown.
     */
    private FareBasisCode toFareBasisCode(String fareBasis, PriceClassType priceClass) {
        FareBasisCode result = new FareBasisCode();
        result.setValue(fareBasis);
        if (priceClass != null) {
            result.setCode(priceClass.getCode());
            result.setPriceClass(priceClass.getName());
        }
        return result;
    }

    /**
     * The first non-blank ref in any service's space-separated passenger refs decides the type;
     * null results when none is found or its PTC did not resolve.
     */
    private DictionaryReference<PassengerType> getPassengerType(OfferItemType offerItem) {
        for (var service : offerItem.getServiceList()) {
            for (var passengerRef : toArray(service.getPassengerRefs())) {
                if (TextUtil.nonBlank(passengerRef)) {
                    return passengerTypes.get(passengerRef);
                }
            }
        }
        return null;
    }

    /**
     * Linear scan over all segments of the flight; returns null when no GDS id matches.
     */
    private FlightSegment findFlightSegment(Flight flight, String gdsSegRef) {
        for (FlightSegment fs : FlightHelper.getSegments(flight)) {
            if (gdsSegRef.equals(fs.getGdsId())) {
                return fs;
            }
        }
        return null;
    }

    /**
     * Emits one trace per reason, e.g. "2 messages:" followed by the two messages on separate
     * lines, and does nothing unless tracing is enabled.
     */
    private void saveRulesTraces() {
        if (!traceFlights.isEmpty() && isSaveRulesTraces) {
            for (var item : traceFlights.entrySet()) {
                var ff = item.getKey();
                var messages = item.getValue();
                builder.traceFlightLogic(createFakeFlight(ff), MessageType.MESSAGE,
                        String.format("%s messages:\n%s", messages.size(), TextUtil.join("\n", messages)));
            }
        }
    }

    /**
     * Splits on single spaces only; a leading space yields a blank first element, which
     * getPassengerType skips.
     */
    private static String[] toArray(String refs) {
        return refs.split(" ");
    }

    /**
     * Фейковый рейс для выгрузки инфы о нем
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
}
