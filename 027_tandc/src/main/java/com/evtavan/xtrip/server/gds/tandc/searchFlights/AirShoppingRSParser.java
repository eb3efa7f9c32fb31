/*
 * Turns an NDC AirShopping response from the message context into a list of Flight objects and
 * stores it back under the FLIGHTS key. process first indexes the response data lists by their
 * IDs. It then asks getOffers which offers to keep and builds one Flight per kept offer: a single
 * segment tariff with a FlightSegment for each referenced segment, one FareInfo per offer item on
 * every segment, and fares, taxes and seat counts per offer item. The luggage and penalty helpers
 * resolve service definitions, baggage allowances and rule metadata through the same ID maps that
 * process built. configure sets returnAllFares, which decides whether getOffers filters and
 * reduces the offers at all.
 */
package com.evtavan.xtrip.server.gds.tandc.searchFlights;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.helper.FlightHelper;
import com.evtavan.xtrip.common.gds.model.FareDetails;
import com.evtavan.xtrip.common.gds.model.FareInfo;
import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.gds.model.FlightSearchParameters;
import com.evtavan.xtrip.common.gds.model.FlightSegment;
import com.evtavan.xtrip.common.gds.model.FlightSegmentTariff;
import com.evtavan.xtrip.common.gds.model.FlightTax;
import com.evtavan.xtrip.common.gds.model.GdsOperation;
import com.evtavan.xtrip.common.gds.model.SeatPreferences;
import com.evtavan.xtrip.common.gds.tandc.model.TaNdcGdsAccount;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.dict.Aircraft;
import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.dict.GeoLocation;
import com.evtavan.xtrip.common.model.gds.PenaltiesInfo;
import com.evtavan.xtrip.common.model.helpers.AirProductHelper;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.model.helpers.MoneyHelper;
import com.evtavan.xtrip.common.model.system.Money;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.common.util.Streams;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.gds.helper.GDSHelper;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.tandc.IBusGdsTaNdcContextKeys;
import com.evtavan.xtrip.server.gds.tandc.TaNdcCustomPropertiesHelper;
import com.evtavan.xtrip.server.gds.tandc.TaNdcHelper;
import com.evtavan.xtrip.server.gds.tandc.wsmodel.AirShopResMetadataType;
import com.evtavan.xtrip.server.gds.tandc.wsmodel.AirShoppingRS;
import com.evtavan.xtrip.server.gds.tandc.wsmodel.BaggageCategoryListType;
import com.evtavan.xtrip.server.gds.tandc.wsmodel.FareComponentType;
import com.evtavan.xtrip.server.gds.tandc.wsmodel.FlightCOSCoreType;
import com.evtavan.xtrip.server.gds.tandc.wsmodel.ListOfFlightSegmentType;
import com.evtavan.xtrip.server.gds.tandc.wsmodel.MetadataObjectBaseType;
import com.evtavan.xtrip.server.gds.tandc.wsmodel.OfferItemType;
import com.evtavan.xtrip.server.gds.tandc.wsmodel.PassengerType;
import com.evtavan.xtrip.server.gds.tandc.wsmodel.PenaltyType;
import com.evtavan.xtrip.server.gds.tandc.wsmodel.PriceClassType;
import com.evtavan.xtrip.server.gds.tandc.wsmodel.RuleMetadataType;
import com.evtavan.xtrip.server.gds.tandc.wsmodel.RuleMetadatas;
import com.evtavan.xtrip.server.gds.tandc.wsmodel.ServiceDefinitionType;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.math.BigDecimal;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Currency;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.StringTokenizer;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.apache.commons.lang.StringUtils;

public class AirShoppingRSParser extends BaseProcessor {


    /**
     * When false, getOffers keeps only the cheapest offer for each itinerary; when true, every
     * offer in the response is turned into a Flight.
     */
    private boolean returnAllFares;

    @Override
    public void configure(Map<String, String> parameters) {
        // Boolean.parseBoolean gives true only for "true" in any letter case, so a missing or
        // misspelled "return-all-fares" parameter means false.
        returnAllFares = Boolean.parseBoolean(parameters.get("return-all-fares"));
    }

    /**
     * Computes the offer total used for ranking: for each offer item it adds the fare and tax
     * equivalent amounts and multiplies that sum by the item's passenger count, then adds up the
     * items. For example, an item with 2 passengers, fare 100.00 and taxes 20.00 + 5.00 gives
     * 250.00, and a second item with 1 passenger, fare 80.00 and tax 10.00 gives 90.00, for 340.00
     * in all. The passenger type is passed as null because only the amounts are needed here.
     */
    private static BigDecimal getTotalPrice(AirShoppingRS.AirlineOffers.Offer offer) {
        String equivCurrencyCode = offer.getTotalPrice().getDetailCurrencyPrice().getTotal().getCode();
        // The scale is the ISO 4217 default fraction digits of the offer's total currency, for
        // example 2 for EUR and 0 for JPY. Currency.getInstance throws IllegalArgumentException
        // for an unknown code.
        int equivCurrencyScale = Currency.getInstance(equivCurrencyCode).getDefaultFractionDigits();
        return offer.getOfferItemList().stream().map(offerItem -> {
            int itemPassengersCount = TaNdcHelper.getItemPassengersCount(offerItem);
            BigDecimal fare = TaNdcHelper.getFlightFare(offerItem, null, itemPassengersCount, equivCurrencyScale).getEquivalentAmount();
            BigDecimal taxes = TaNdcHelper.getFlightTaxes(offerItem, null, itemPassengersCount, equivCurrencyScale, true)
                    .stream().map(FlightTax::getEquivalentAmount)
                    .reduce(BigDecimal.ZERO, BigDecimal::add);
            return fare.add(taxes).multiply(BigDecimal.valueOf(itemPassengersCount));
        }).reduce(BigDecimal.ZERO, BigDecimal::add);
    }

    /**
     * Used only by getOffers to pick the minimum of each offer group; getTotalPrice is recomputed
     * for each comparison rather than cached.
     */
    private final Comparator<AirShoppingRS.AirlineOffers.Offer> offerTotalPriceComparator = Comparator
            .comparing(AirShoppingRSParser::getTotalPrice);

    @Override
    public void process(MessageContext ctx) throws Exception {
        // The payload is mandatory, but the search parameters may be missing; getOffers handles a
        // null fsp by skipping the baggage filter.
        AirShoppingRS response = ctx.getMandatoryObject(IBusGdsTaNdcContextKeys.TA_NDC_WS_RESPONSE_PAYLOAD);
        FlightSearchParameters fsp = ctx.getObject(IBusGdsContextKeys.FLIGHT_SEARCH_PARAMETERS);

        // Collectors.toMap throws IllegalStateException on a duplicate key, so flight keys,
        // segment keys, price class IDs and passenger IDs must each be unique in the response.
        // These four lists are dereferenced without null checks, whereas the baggage and service
        // definition lists below are optional.
        Map<String, AirShoppingRS.DataLists.FlightList.Flight> flightsData = response.getDataLists().getFlightList().getFlightList()
                .stream().collect(Collectors.toMap(AirShoppingRS.DataLists.FlightList.Flight::getFlightKey, Function.identity()));
        Map<String, ListOfFlightSegmentType> flightSegmentsData = response.getDataLists().getFlightSegmentList().getFlightSegmentList()
                .stream().collect(Collectors.toMap(ListOfFlightSegmentType::getSegmentKey, Function.identity()));
        Map<String, PriceClassType> priceClassesData = response.getDataLists().getPriceClassList().getPriceClassList()
                .stream().collect(Collectors.toMap(PriceClassType::getPriceClassID, Function.identity()));
        Map<String, PassengerType> passengersData = response.getDataLists().getPassengerList().getPassengerList()
                .stream().collect(Collectors.toMap(PassengerType::getPassengerID, Function.identity()));

        // A missing list becomes an empty map, which makes hasBaggage return false and
        // getBaggageAllowanceListForSegment return no allowances.
        Map<String, AirShoppingRS.DataLists.BaggageAllowanceList.BaggageAllowance> baggageAllowancesById = response
                .getDataLists().getBaggageAllowanceList() == null
                ? Collections.emptyMap()
                : response
                .getDataLists().getBaggageAllowanceList().getBaggageAllowanceList()
                .stream()
                .collect(Collectors.toMap(AirShoppingRS.DataLists.BaggageAllowanceList.BaggageAllowance
                                ::getBaggageAllowanceID,
                        Function.identity()));
        Map<String, ServiceDefinitionType> serviceDefinitionById = response
                .getDataLists().getServiceDefinitionList() == null
                ? Collections.emptyMap()
                : response
                .getDataLists().getServiceDefinitionList().getServiceDefinitionList()
                .stream()
                .collect(Collectors.toMap(ServiceDefinitionType::getServiceDefinitionID, Function.identity()));
        // Indexes rule metadata by metadata key so that penalty detail refs can be looked up. A
        // missing Metadata, Other or other-metadata list yields an empty map, and all penalty
        // instructions then resolve to null.
        var ruleMetadata = Optional.ofNullable(response.getMetadata())
                .map(AirShopResMetadataType::getOther)
                .map(AirShopResMetadataType.Other::getOtherMetadataList)
                .orElse(Collections.emptyList())
                .stream()
                .map(AirShopResMetadataType.Other.OtherMetadata::getRuleMetadatas)
                .map(RuleMetadatas::getRuleMetadataList)
                .flatMap(Collection::stream)
                .collect(Collectors.toMap(MetadataObjectBaseType::getMetadataKey, Function.identity()));

        EntityContainer<TaNdcGdsAccount> gdsAccountCtr = ctx.getMandatoryObject(IBusMidofficeContextKeys.GDS_ACCOUNT);
        List<Flight> flights = new ArrayList<>();

        List<AirShoppingRS.AirlineOffers.Offer> offers = getOffers(response, fsp, serviceDefinitionById, baggageAllowancesById);

        for (AirShoppingRS.AirlineOffers.Offer offer : offers) {

            // Booking classes come from the fare components of the first fare detail of the first
            // offer item only. Each component's whitespace-separated segment refs map to that
            // component's RBD, and a later component wins when two components name the same ref.
            // For example, refs "S1 S2" with RBD "Y" give S1→Y and S2→Y.
            List<FareComponentType> fareComponentList = offer.getOfferItemList().get(0).getFareDetailList().get(0).getFareComponentList();
            Map<String, String> rbdCodes = CollectionUtil.isEmpty(fareComponentList)
                    ? Collections.emptyMap()
                    : fareComponentList.stream()
                    .map(fc -> Arrays.stream(fc.getSegmentRefs().getString().split("\\s")).collect(Collectors.toMap(sr -> sr,
                            sr -> fc.getFareBasis().getRBD(), (a, b) -> b))) //ref -> RBD
                    .flatMap(m -> m.entrySet().stream())
                    .collect(Collectors.toMap(Map.Entry::getKey, Map.Entry::getValue, (a, b) -> b));

            Flight flight = new Flight();

            // The shopping response ID, offer ID and owner are stored on the flight as custom
            // properties alongside the converted data.
            TaNdcCustomPropertiesHelper.setResponseId(flight, response.getShoppingResponseID().getResponseIDString());
            TaNdcCustomPropertiesHelper.setOfferId(flight, offer.getOfferID());
            String owner = response.getShoppingResponseID().getOwner();
            TaNdcCustomPropertiesHelper.setOwner(flight, owner);

            flight.setGds(GdsName.TA_NDC);
            // When the response owner is "KW", the carrier is set to the fixed Kiwi reference
            // instead of being resolved from the offer's validating carrier.
            if (owner.equals("KW")) {
                flight.setCarrier(TaNdcHelper.KIWI_AIRLINE_REFERENCE);
            } else {
                flight.setCarrier(
                        TaNdcHelper.resolveNativeCode(Airline.class, offer.getValidatingCarrier().getValidatingCarrier())
                );
            }
            flight.setLatinRegistration(true);
            flight.setEticket(true);
            // The offer total's currency serves as the equivalent currency for every fare, tax and
            // penalty amount of this flight. The scale is derived the same way as in
            // getTotalPrice.
            String equivCurrencyCode = offer.getTotalPrice().getDetailCurrencyPrice().getTotal().getCode();
            flight.setGdsCurrencyCode(equivCurrencyCode);
            int equivCurrencyScale = Currency.getInstance(equivCurrencyCode).getDefaultFractionDigits();

            flight.setGdsAccount(gdsAccountCtr.toReference());
            // A single tariff collects the segments of every flight ref of the offer, in the order
            // the refs and their segment references appear.
            FlightSegmentTariff fst = new FlightSegmentTariff();

            for (AirShoppingRS.AirlineOffers.Offer.FlightsOverview.FlightRef flightRef : offer.getFlightsOverview().getFlightRefList()) {

                // The price class of each flight ref supplies the class of service for each of its
                // segments.
                PriceClassType priceClass = priceClassesData.get(flightRef.getPriceClassRef());

                // Only the first segment of each flight ref is marked as starting. For refs "S1
                // S2" and "S3", S1 and S3 start a leg and S2 does not.
                boolean starting = true;
                // A flight's segment references are a space-separated list of segment keys into
                // flightSegmentsData.
                StringTokenizer st = new StringTokenizer(flightsData.get(flightRef.getString()).getSegmentReferences().getString(), " ");
                while (st.hasMoreTokens()) {
                    String segmentRef = st.nextToken();
                    ListOfFlightSegmentType flightSegment = flightSegmentsData.get(segmentRef);

                    // Picks a class of service whose space-separated refs contain this segment. If
                    // none matches, the whole conversion fails with a developer Xeption.
                    FlightCOSCoreType cos = priceClass.getClassOfServiceList().stream()
                            .filter(cos1 ->
                                    Arrays.asList(cos1.getRefs().split(" ")).contains(segmentRef))
                            .findAny()
                            .orElseThrow(() -> Xeption.forDeveloper("ClassOfService not found for segmentRef={0}", segmentRef));

                    FlightSegment fs = new FlightSegment();
                    fs.setAvailableSeats(cos.getCodeSeatsLeft());
                    fs.setGdsId(segmentRef);
                    fs.setAirline(TaNdcHelper.resolveNativeCode(Airline.class, flightSegment.getMarketingCarrier().getAirlineID().getString()));
                    fs.setFlightNumber(flightSegment.getMarketingCarrier().getFlightNumber().getString());
                    // Without an operating carrier, the marketing airline is also used as the
                    // operating airline.
                    if (flightSegment.getOperatingCarrier() != null) {
                        fs.setOperatingAirline(TaNdcHelper.resolveNativeCode(Airline.class, flightSegment.getOperatingCarrier().getAirlineID().getString()));
                    } else {
                        fs.setOperatingAirline(fs.getAirline());
                    }
                    fs.setLocationBegin(TaNdcHelper.resolveNativeCode(GeoLocation.class, flightSegment.getDeparture().getAirportCodeString()));
                    fs.setLocationEnd(TaNdcHelper.resolveNativeCode(GeoLocation.class, flightSegment.getArrival().getAirportCodeString()));
                    // The dates are set before the duration step below, because the fallback
                    // duration is computed from this segment's data.
                    fs.setDateBegin(TaNdcHelper.parseDateTime(flightSegment.getDeparture().getDate(), flightSegment.getDeparture().getTime()));
                    fs.setDateEnd(TaNdcHelper.parseDateTime(flightSegment.getArrival().getDate(), flightSegment.getArrival().getTime()));
                    if (flightSegment.getDeparture().getTerminal() != null) {
                        fs.setTerminalBegin(flightSegment.getDeparture().getTerminal().getName());
                    }
                    if (flightSegment.getArrival().getTerminal() != null) {
                        fs.setTerminalEnd(flightSegment.getArrival().getTerminal().getName());
                    }
                    // Aircraft codes listed in nonValidAircraftCodes leave the board unset instead
                    // of being resolved.
                    if (flightSegment.getEquipment() != null && !TaNdcHelper.nonValidAircraftCodes.contains(flightSegment.getEquipment().getAircraftCode().getString())) {
                        fs.setBoard(TaNdcHelper.resolveNativeCode(Aircraft.class, flightSegment.getEquipment().getAircraftCode().getString()));
                    }
                    // A given flight duration is an ISO-8601 duration, so "PT2H35M" becomes 155
                    // minutes. Otherwise FlightHelper derives the minutes from the segment filled
                    // so far.
                    if (flightSegment.getFlightDetail() != null && flightSegment.getFlightDetail().getFlightDuration() != null) {
                        fs.setTravelDuration((int) Duration.parse(flightSegment.getFlightDetail().getFlightDuration().getValue()).toMinutes());
                    } else {
                        fs.setTravelDuration(FlightHelper.getSegmentDurationInMinutes(fs));
                    }
                    fs.setStarting(starting);
                    // When the fare components gave any RBDs, that map is used for every segment,
                    // and a segment missing from it gets a null booking class. With no fare
                    // components at all, the class-of-service code is used instead.
                    fs.setBookingClass(rbdCodes.isEmpty() ? cos.getCodeString() : rbdCodes.get(segmentRef));

                    // The cabin designator of the class of service decides the service class when
                    // it is present. Otherwise the service class is looked up from the airlines,
                    // the booking class and whether the route is international, so those must
                    // already be set at this point.
                    String cabinDesignator = Optional.ofNullable(cos.getMarketingName())
                            .map(FlightCOSCoreType.MarketingName::getCabinDesignator)
                            .orElse(null);
                    if (!StringUtils.isBlank(cabinDesignator)) {
                        fs.setServiceClass(TaNdcHelper.parseCabinDesignator(cabinDesignator));
                    } else {
                        fs.setServiceClass(
                                FlightHelper.findClassOfService(fs.getAirline(), fs.getOperatingAirline(), fs.getBookingClass(),
                                        DictHelper.isInternational(fs.getLocationBegin(), fs.getLocationEnd()))
                        );
                    }

                    // Each offer item adds one FareInfo to this segment, typed by the passenger
                    // whose ref TaNdcHelper.getAnyPassengerRef picks from the item.
                    for (OfferItemType offerItem : offer.getOfferItemList()) {
                        PassengerType passenger = passengersData.get(TaNdcHelper.getAnyPassengerRef(offerItem));

                        FareInfo fi = new FareInfo();
                        DictionaryReference<com.evtavan.xtrip.common.model.booking.PassengerType> passengerType = TaNdcHelper.resolvePassengerTypeCode(passenger.getPTC());
                        fi.setPassengerType(passengerType);
                        fi.setFareBasis(TaNdcHelper.getFareBasisCode(offerItem, cos, segmentRef));
                        // The remarks context is built after the passenger type and fare basis are
                        // set on the FareInfo, so it sees both values.
                        fi.setRemarksSearchContext(TaNdcHelper.buildRemarksSearchContext(flight, fs, fi));
                        TaNdcHelper.fillBrandInfo(fi, cos);
                        // Only the item's services whose segment refs name this segment contribute
                        // baggage allowances to this FareInfo.
                        List<AirShoppingRS.DataLists.BaggageAllowanceList.BaggageAllowance> segmentBaggageAllowanceList = getBaggageAllowanceListForSegment(baggageAllowancesById, serviceDefinitionById, offerItem, segmentRef);

                        fillFareInfoWithLuggage(segmentBaggageAllowanceList, fi);
                        // The penalty is taken from the offer, so every item and segment of this
                        // offer gets the same refund and exchange values.
                        fillFareInfoWithPenaltiesInfo(fi, offer.getPenalty(), ruleMetadata, equivCurrencyCode);

                        fs.getFareInfos().add(fi);
                    }
                    TaNdcHelper.updateTechStopInfos(fs, flightSegment);
                    fst.getSegments().add(fs);
                    // Cleared after the first segment, so every later segment of the same flight
                    // ref is not starting.
                    starting = false;
                }
            }
            flight.getSegmentTariffs().add(fst);

            // Items without account codes are skipped, and all the items that have one must agree
            // on the same code. Two different codes make the offer fail with a developer Xeption.
            String accountCode = null;

            for (OfferItemType offerItem : offer.getOfferItemList()) {
                List<String> oiAccountList = TaNdcHelper.getAccountList(offerItem);
                if (!oiAccountList.isEmpty()) {
                    String oiAccountCode = CollectionUtil.single(oiAccountList);
                    if (accountCode != null && !accountCode.equals(oiAccountCode)) {
                        throw Xeption.forDeveloper("offer {} has several account codes: {1}, {2}", offer.getOfferID(), accountCode, oiAccountCode);
                    } else {
                        accountCode = oiAccountCode;
                    }
                }
                PassengerType passenger = passengersData.get(TaNdcHelper.getAnyPassengerRef(offerItem));
                DictionaryReference<com.evtavan.xtrip.common.model.booking.PassengerType> passengerType = TaNdcHelper.resolvePassengerTypeCode(passenger.getPTC());
                int itemPassengersCount = TaNdcHelper.getItemPassengersCount(offerItem);
                // The fares and taxes here are added per offer item with its resolved passenger
                // type, unlike getTotalPrice, which passes null.
                flight.getFares().add(TaNdcHelper.getFlightFare(offerItem, passengerType, itemPassengersCount, equivCurrencyScale));
                flight.getTaxes().addAll(TaNdcHelper.getFlightTaxes(offerItem, passengerType, itemPassengersCount, equivCurrencyScale, true));

                // One seat preference per offer item records its passenger type, its passenger
                // count and its offer item ID.
                SeatPreferences sp = new SeatPreferences();
                sp.setPassengerType(passengerType);
                sp.setCount(itemPassengersCount);

                TaNdcCustomPropertiesHelper.setOfferItemId(sp, offerItem.getOfferItemID());
                flight.getSeats().add(sp);
            }

            flight.getSeats().sort(new GDSHelper.SeatsPreferencesComparator());

            // The flight was created in this iteration, so its operation properties are filled
            // only when the offer carries description references.
            if (offer.getDescriptionReferences() != null && flight.getGdsOperationsProperties().isEmpty())
                TaNdcHelper.collectGdsOperationsProperties(flight.getGdsOperationsProperties(), offer.getDescriptionReferences());

            // Ancillary fees are requested only if some collected property belongs to the
            // ANCILLARY_SERVICES operation.
            flight.setAncillaryFeesRequestNeeded(flight.getGdsOperationsProperties().stream()
                    .anyMatch(property -> property.getOperation() == GdsOperation.ANCILLARY_SERVICES)
            );

            flight.setAccountCode(accountCode);
            // The account code flag is set even when no item carried an account code and
            // accountCode stays null.
            flight.setAccountCodeApplied(true);

            flights.add(flight);
        }
        // The list is stored even when it is empty, for example when the baggage filter removed
        // every group.
        ctx.putObject(IBusGdsContextKeys.FLIGHTS, flights);
    }

    /**
     * Selects the offers to convert, skipping null AirlineOffers entries. With returnAllFares set,
     * all offers are returned unchanged. Otherwise the offers are grouped by their ordered list of
     * flight refs, optionally reduced to offers with checked baggage, and only the cheapest offer
     * of each group is kept. For example, offers A (F1,F2) at 300, B (F1,F2) at 250 and C (F1,F3)
     * at 400 give B and C.
     */
    private List<AirShoppingRS.AirlineOffers.Offer> getOffers(
            AirShoppingRS response,
            FlightSearchParameters fsp,
            Map<String, ServiceDefinitionType> serviceDefinitionById,
            Map<String, AirShoppingRS.DataLists.BaggageAllowanceList.BaggageAllowance> baggageAllowancesById) {

        var offerStream = response.getAirlineOfferList().stream()
                .filter(Objects::nonNull)
                .map(AirShoppingRS.AirlineOffers::getOfferList)
                .flatMap(Collection::stream);
        if (returnAllFares)
            return offerStream.collect(Collectors.toList());

        // The key is the list of flight ref strings in order, so the same flights in a different
        // order form separate groups.
        var offerGroups = offerStream.collect(Collectors.groupingBy(
                offer -> offer.getFlightsOverview().getFlightRefList().stream()
                        .map(AirShoppingRS.AirlineOffers.Offer.FlightsOverview.FlightRef::getString)
                        .collect(Collectors.toList())
        ));
        Map<List<String>, List<AirShoppingRS.AirlineOffers.Offer>> result = offerGroups;
        // With bagless fares excluded, a group whose offers all lack checked baggage is dropped
        // entirely instead of kept empty.
        if (fsp != null && fsp.isExcludeBaglessFares()) {
            Map<List<String>, List<AirShoppingRS.AirlineOffers.Offer>> offerGroupsWithBaggage = new HashMap<>();
            offerGroups.forEach((key, value) ->
                    value.stream()
                            .filter(offer -> hasBaggage(offer, serviceDefinitionById, baggageAllowancesById))
                            .forEach(offer -> {
                                // Creates the group's list on the first offer that has baggage and
                                // reuses it for the later ones.
                                var orDefault = offerGroupsWithBaggage.getOrDefault(key, new ArrayList<>());
                                orDefault.add(offer);
                                offerGroupsWithBaggage.put(key, orDefault);
                            })
            );
            result = offerGroupsWithBaggage;
        }

        // Neither groupingBy nor the baggage filter produces an empty group, so the orElseThrow
        // does not fire. The order of the returned offers follows map iteration and is not tied to
        // the response order.
        return result.values().stream()
                .map(offerGroup -> offerGroup.stream()
                        .min(offerTotalPriceComparator)
                        .orElseThrow(() -> Xeption.forDeveloper("empty offer group (impossible)")))
                .collect(Collectors.toList());
    }

    /**
     * Follows each service of each offer item to its service definition and then to its baggage
     * allowance, skipping blank refs and unknown IDs. The result is true as soon as one CHECKED
     * allowance's single piece allowance parses to non-nil luggage info. Either map being empty
     * gives false.
     */
    private boolean hasBaggage(AirShoppingRS.AirlineOffers.Offer offer, Map<String, ServiceDefinitionType> serviceDefinitionById, Map<String, AirShoppingRS.DataLists.BaggageAllowanceList.BaggageAllowance> baggageAllowancesById) {
        boolean mapsNotEmpty = baggageAllowancesById != null && !baggageAllowancesById.isEmpty() && serviceDefinitionById != null && !serviceDefinitionById.isEmpty();
        return mapsNotEmpty && offer.getOfferItemList().stream()
                .flatMap(offerItem -> offerItem.getServiceList().stream())
                .map(OfferItemType.Service::getServiceDefinitionRefString)
                .filter(TextUtil::nonBlank)
                .map(serviceDefinitionById::get)
                .filter(Objects::nonNull)
                .map(serviceDefinition -> serviceDefinition.getChoice().getBaggageAllowanceRef())
                .filter(TextUtil::nonBlank)
                .map(baggageAllowancesById::get)
                .filter(Objects::nonNull)
                .filter(baggageAllowance -> baggageAllowance.getBaggageCategory() == BaggageCategoryListType.CHECKED)
                .map(baggageAllowance -> CollectionUtil.single(baggageAllowance.getPieceAllowanceList()))
                .map(TaNdcHelper::parseLuggageInfo)
                .anyMatch(luggageInfo -> !luggageInfo.isNil());
    }

    /**
     * An empty or missing allowance list gives nil luggage info and leaves the fare details
     * untouched. CHECKED sets both the extended and the basic luggage info, CARRY_ON sets only the
     * cabin luggage details, and other categories are ignored. Only the first piece allowance of
     * each entry is read, and a later entry of the same category overwrites an earlier one.
     */
    private static void fillFareInfoWithLuggage(List<AirShoppingRS.DataLists.BaggageAllowanceList.BaggageAllowance> segmentBaggageAllowanceList, FareInfo fareInfo) {
        if (CollectionUtil.isEmpty(segmentBaggageAllowanceList)) {
            fareInfo.setLuggageInfo(AirProductHelper.buildNilLuggageInfo());
            return;
        }

        if (fareInfo.getFareDetails() == null) {
            fareInfo.setFareDetails(new FareDetails());
        }

        for (AirShoppingRS.DataLists.BaggageAllowanceList.BaggageAllowance baggageAllowance : segmentBaggageAllowanceList) {
            switch (baggageAllowance.getBaggageCategory()) {
                case CHECKED -> {
                    fareInfo.getFareDetails().setLuggageInfo(TaNdcHelper.parseExtendedLuggageInfo(baggageAllowance.getPieceAllowanceList().get(0)));
                    fareInfo.setLuggageInfo(TaNdcHelper.parseLuggageInfo(baggageAllowance.getPieceAllowanceList().get(0)));
                }
                case CARRY_ON -> {
                    fareInfo.getFareDetails().setCabinLuggageInfo(TaNdcHelper.parseExtendedLuggageInfo(baggageAllowance.getPieceAllowanceList().get(0)));
                }
                default -> {
                }
            }
        }
    }

    /**
     * Returns the baggage allowances that apply to one segment for one offer item. It keeps the
     * services that have a definition ref and whose segment refs include segmentRef, resolves
     * known definitions, and lets TaNdcHelper map them to allowances. A service with blank segment
     * refs matches no segment.
     */
    private List<AirShoppingRS.DataLists.BaggageAllowanceList.BaggageAllowance> getBaggageAllowanceListForSegment(Map<String, AirShoppingRS.DataLists.BaggageAllowanceList.BaggageAllowance> baggageAllowancesById, Map<String, ServiceDefinitionType> serviceDefinitionById, OfferItemType offerItem, String segmentRef) {
        if (baggageAllowancesById == null || baggageAllowancesById.isEmpty() || serviceDefinitionById == null || serviceDefinitionById.isEmpty()) {
            return Collections.emptyList();
        }
        List<ServiceDefinitionType> segmentServiceDefinitionTypes = offerItem.getServiceList()
                .stream()
                .filter(service -> service.getServiceDefinitionRefString() != null)
                .filter(service -> getSegRefs(service.getServiceDefinitionRefSegmentRefs()).contains(segmentRef))
                .map(service -> serviceDefinitionById.get(service.getServiceDefinitionRefString()))
                .filter(Objects::nonNull)
                .collect(Collectors.toList());

        return TaNdcHelper.getBaggageAllowanceListForSegment(
                baggageAllowancesById,
                segmentServiceDefinitionTypes,
                AirShoppingRS.DataLists.BaggageAllowanceList.BaggageAllowance::getPieceAllowanceList
        );
    }

    /**
     * Splits on single spaces, and a blank input yields an empty list, so the caller's contains
     * check finds nothing.
     */
    private List<String> getSegRefs(String serviceDefinitionRefSegmentRefs) {
        return TextUtil.isBlank(serviceDefinitionRefSegmentRefs)
                ? Collections.emptyList()
                : Arrays.asList(serviceDefinitionRefSegmentRefs.split(" "));
    }

    /**
     * Fills refund data from the "Cancel" penalty details and exchange data from the "Change"
     * details. An existing PenaltiesInfo is reused, and a missing one is created first.
     */
    private static void fillFareInfoWithPenaltiesInfo(FareInfo fareInfo,
                                                      PenaltyType penalty,
                                                      Map<String, RuleMetadataType> ruleMetadata,
                                                      String equivalentCurrency) {
        List<PenaltyType.Details.Detail> details = Optional.ofNullable(penalty)
                .map(PenaltyType::getDetails)
                .map(PenaltyType.Details::getDetailList)
                .orElse(Collections.emptyList());
        PenaltiesInfo penaltiesInfo = fareInfo.getPenaltiesInfo();
        if (penaltiesInfo == null) {
            penaltiesInfo = new PenaltiesInfo();
            fareInfo.setPenaltiesInfo(penaltiesInfo);
        }
        setPenaltyValues(
                getInstruction(details, "Cancel", ruleMetadata),
                penaltiesInfo::setRefundableBeforeDeparture,
                penaltiesInfo::setRefundBeforeDeparture,
                equivalentCurrency);
        setPenaltyValues(
                getInstruction(details, "Change", ruleMetadata),
                penaltiesInfo::setExchangableBeforeDeparture,
                penaltiesInfo::setExchangeBeforeDeparture,
                equivalentCurrency);
    }

    /**
     * Collects the distinct instructions of all rule metadata values referenced by details of the
     * given type and hands them to Streams.singleOrNull. Each detail's refs string is used whole
     * as a metadata key, and refs with no metadata entry are skipped.
     */
    private static String getInstruction(List<PenaltyType.Details.Detail> details, String type, Map<String, RuleMetadataType> ruleMetadata) {
        return Streams.singleOrNull(details.stream()
                .filter(d -> type.equals(d.getType()))
                .map(PenaltyType.Details.Detail::getRefs)
                .map(ruleMetadata::get)
                .filter(Objects::nonNull)
                .map(RuleMetadataType::getValues)
                .map(RuleMetadataType.Values::getValueList)
                .flatMap(Collection::stream)
                .map(RuleMetadataType.Values.Value::getInstruction)
                .distinct()
        );
    }

    /**
     * Maps an instruction to the allowed flag and the fee. "Not_Allowed" gives false with no
     * amount, "Allowed" and "Allowed_with_penalty" give true with the amount left null, and
     * "Allowed_without_penalty" gives true with zero in the equivalent currency, for example 0
     * EUR. A null instruction leaves both values untouched.
     */
    private static void setPenaltyValues(String instruction,
                                         Consumer<Boolean> ableConsumer,
                                         Consumer<Money> moneyConsumer,
                                         String equivalentCurrency) {
        if (instruction == null)
            return;
        switch (instruction) {
            case "Not_Allowed" -> {
                ableConsumer.accept(false);
                moneyConsumer.accept(null);
            }
            case "Allowed", "Allowed_with_penalty" -> {
                ableConsumer.accept(true);
                moneyConsumer.accept(null);
            }
            case "Allowed_without_penalty" -> {
                ableConsumer.accept(true);
                moneyConsumer.accept(MoneyHelper.buildMoney(BigDecimal.ZERO, equivalentCurrency));
            }
            // Any other instruction text fails the whole conversion instead of being ignored.
            default -> throw Xeption.forDeveloper("unexpected instruction value " + instruction);
        }
    }
}
