/*
 * Turns an IATA OrderReshop response from the context into Flight options for an exchange. process
 * checks the first processing remark, counts passengers per type to build seat preferences,
 * converts each reshop offer with convertOfferTypeToFlight and stores the resulting list under the
 * flights key. Conversion looks up journey, segment, passenger and price class references through
 * an OrderReshopRSDataListIndex built once from the response data lists. For each offer it builds
 * one FlightSegmentTariff whose segments carry fare infos per passenger type. It then adds fares,
 * tax totals and fee penalties per offer item and passenger type, all pointing at that same
 * tariff.
 */
package com.evtavan.xtrip.server.gds.sundc.exchange;

import com.evtavan.xtrip.common.gds.model.FareDetails;
import com.evtavan.xtrip.common.gds.model.FareInfo;
import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.gds.model.FlightFare;
import com.evtavan.xtrip.common.gds.model.FlightPenalty;
import com.evtavan.xtrip.common.gds.model.FlightSegment;
import com.evtavan.xtrip.common.gds.model.FlightSegmentTariff;
import com.evtavan.xtrip.common.gds.model.FlightTax;
import com.evtavan.xtrip.common.gds.model.SeatPreferences;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.booking.PassengerType;
import com.evtavan.xtrip.common.model.booking.SalesOriginContent;
import com.evtavan.xtrip.common.model.booking.SalesOriginProvider;
import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.GeoLocation;
import com.evtavan.xtrip.common.model.gds.sundc.SuNdcRemarkSearchContext;
import com.evtavan.xtrip.common.model.helpers.MoneyHelper;
import com.evtavan.xtrip.common.model.system.Money;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.common.util.Streams;
import com.evtavan.xtrip.common.xml.XSUtil;
import com.evtavan.xtrip.server.gds.helper.GDSHelper;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.sundc.IBusGdsSuNdcContextKeys;
import com.evtavan.xtrip.server.gds.sundc.OrderReshopRSDataListIndex;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.iata.iata._2015._00._2018_2.iata_orderreshoprs.AmountType;
import org.iata.iata._2015._00._2018_2.iata_orderreshoprs.CabinTypeType;
import org.iata.iata._2015._00._2018_2.iata_orderreshoprs.DataListsType;
import org.iata.iata._2015._00._2018_2.iata_orderreshoprs.FareComponentType;
import org.iata.iata._2015._00._2018_2.iata_orderreshoprs.FareDetailType;
import org.iata.iata._2015._00._2018_2.iata_orderreshoprs.FarePriceTypeType;
import org.iata.iata._2015._00._2018_2.iata_orderreshoprs.FeeType;
import org.iata.iata._2015._00._2018_2.iata_orderreshoprs.IATAOrderReshopRS;
import org.iata.iata._2015._00._2018_2.iata_orderreshoprs.Offer1Type;
import org.iata.iata._2015._00._2018_2.iata_orderreshoprs.OfferItemType;
import org.iata.iata._2015._00._2018_2.iata_orderreshoprs.PaxJourneyType;
import org.iata.iata._2015._00._2018_2.iata_orderreshoprs.PaxSegmentType;
import org.iata.iata._2015._00._2018_2.iata_orderreshoprs.PaxType;
import org.iata.iata._2015._00._2018_2.iata_orderreshoprs.RBDCodeType;
import org.iata.iata._2015._00._2018_2.iata_orderreshoprs.RBDType;
import org.iata.iata._2015._00._2018_2.iata_orderreshoprs.ResponseType;
import org.iata.iata._2015._00._2018_2.iata_orderreshoprs.Service1Type;
import org.iata.iata._2015._00._2018_2.iata_orderreshoprs.ServiceAssociationsType;

import static com.evtavan.xtrip.server.gds.helper.GDSHelper.stripZeroesInFlightNumber;
import static com.evtavan.xtrip.server.gds.sundc.SuNdcCustomPropertiesHelper.setOfferId;
import static com.evtavan.xtrip.server.gds.sundc.SuNdcHelper.createFlightTax;
import static com.evtavan.xtrip.server.gds.sundc.SuNdcHelper.getClassOfService;
import static com.evtavan.xtrip.server.gds.sundc.SuNdcHelper.resolveNativeCode;
import static com.evtavan.xtrip.server.gds.sundc.SuNdcHelper.resolveNativeCodeSuNdc;

public class SuNdcOrderReshopRSParser extends BaseProcessor {

    /**
     * Remark texts accepted by process; matching happens after all spaces are removed, so "Split /
     * Exchange" also matches the second entry.
     */
    private static final List<String> SUPPORTED_REMARKS = Arrays.asList(
            "Exchange",
            "Split/Exchange");

    @Override
    public void process(MessageContext ctx) throws Exception {
        IATAOrderReshopRS iataOrderReshopRS = ctx.getMandatoryObject(IBusGdsSuNdcContextKeys.SU_NDC_RESPONSE);
        ResponseType response = iataOrderReshopRS.getResponse();

        // Only the first remark is checked; any other text stops processing with a developer
        // exception before a single offer is read.
        String remarkText = response.getOrderReshopProcessing().getRemark().get(0).getRemarkText();
        if (!SUPPORTED_REMARKS.contains(remarkText.replaceAll(" ", "")))
            throw Xeption.forDeveloper("illegal OrderReshop processing remark = {0}", response.getOrderReshopProcessing().getRemark());

        DataListsType dataLists = response.getDataLists();
        OrderReshopRSDataListIndex index = new OrderReshopRSDataListIndex(dataLists);

        // Passenger type to count, kept in the order types first appear in the pax list; e.g. pax
        // ADT, CHD, ADT gives ADT=2, CHD=1 after the codes are resolved.
        Map<DictionaryReference<PassengerType>, Integer> ptMap = new LinkedHashMap<>();
        response.getDataLists().getPaxList().getPax().stream()
                .map(p -> resolveNativeCodeSuNdc(PassengerType.class, p.getPTC()))
                .forEach(t -> ptMap.put(t, ptMap.getOrDefault(t, 0) + 1));

        // The same seat preference list is appended to every flight produced below.
        List<SeatPreferences> seats = GDSHelper.getSeatPreferences(ptMap);

        List<Flight> flights = new ArrayList<>();
        for (Offer1Type offer : response.getReshopResults().getReshopOffers().getOffer()) {
            Flight flight = convertOfferTypeToFlight(offer, index);
            if (flight != null) {
                flight.setLatinRegistration(true);
                flight.getSeats().addAll(seats);
                setOfferId(flight, offer.getOfferID());
                flight.setSalesOriginContent(SalesOriginContent.DIRECT_CHANNEL);
                flight.setSalesOriginProvider(SalesOriginProvider.DIRECT_CHANNEL);
                flights.add(flight);
            }
        }

        ctx.putObject(IBusGdsContextKeys.FLIGHTS, flights);
    }

    /**
     * Builds one Flight from a reshop offer. Carrier and currency come from the offer, segments
     * come from the pax segments referenced by the fare components, and fares, taxes and penalties
     * come from each offer item's fare detail. The time limit stays null when the offer has no
     * expiration.
     */
    public Flight convertOfferTypeToFlight(Offer1Type offer, OrderReshopRSDataListIndex index) throws Exception {
        Flight flight = new Flight();
        flight.setCarrier(resolveNativeCode(Airline.class, offer.getOwnerCode()));
        flight.setTimeLimit(offer.getOfferExpirationDateTime() != null ? offer.getOfferExpirationDateTime().toGregorianCalendar().getTime() : null);
        // Currency of the offer's total equivalent amount; fee penalties below get an equivalent
        // amount only when their own currency equals this one.
        flight.setGdsCurrencyCode(offer.getTotalPrice().getEquivAmount().getCurCode());

        // The distinct pax journey ID lists over all services of all offer items are reduced by
        // Streams.single to one list, which is then resolved to journeys through the index.
        List<PaxJourneyType> paxJourneys = Streams.single(offer.getAddOfferItem().stream()
                        .map(OfferItemType::getService)
                        .flatMap(st -> st.stream().map(Service1Type::getServiceAssociations))
                        .map(ServiceAssociationsType::getPaxJourneyRefID)
                        .distinct())
                .stream()
                .map(index::getPaxJourney)
                .collect(Collectors.toList());

        // Pax segment ID to pax ID to the fare component covering that segment for that passenger;
        // a later offer item overwrites an earlier one for the same pair.
        Map<String, Map<String, FareComponentType>> fareComponentsMap = new HashMap<>();
        for (OfferItemType offerItem : offer.getAddOfferItem()) {

            FareDetailType fareDetail = CollectionUtil.single(offerItem.getFareDetail());

            Set<String> paxRefIDs = offerItem.getService().stream()//берет из всех service все paxRefID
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

        // Each offer item yields the segment ID lists of its fare components, and Streams.single
        // reduces the distinct results to one, which fixes the order in which segments are built;
        // e.g. components [[S1,S2],[S3]] give segments S1, S2, S3 with indexes 0, 1, 2.
        List<List<String>> segmentTariffs = Streams.single(offer.getAddOfferItem().stream()
                        .map(OfferItemType::getFareDetail)
                        .map(CollectionUtil::single)
                        .map(FareDetailType::getFareComponent)
                        .map(Collection::stream)
                        .map(s -> s.map(FareComponentType::getPaxSegmentRefID).collect(Collectors.toList()))
                        .distinct());

        // First segment ID of each journey; segments in this set are marked as starting, e.g.
        // journeys [S1,S2] and [S3] mark S1 and S3.
        Set<String> startingIds = paxJourneys.stream()
                .map(pj -> pj.getPaxSegmentRefID().get(0))
                .collect(Collectors.toSet());

        // Single tariff shared by all segments of the offer and referenced by every fare and tax
        // built later.
        FlightSegmentTariff fst = new FlightSegmentTariff();
        // Running position across all segments of all tariff lists, written into each fare info's
        // remark search context.
        int segmentIndex = 0;
        for (List<String> segmentTariff : segmentTariffs) {
            for (String paxSegmentRefId : segmentTariff) {

                // Values of this inner map are the fare components for this segment over all
                // passengers, used for booking and service class.
                Map<String, FareComponentType> fareComponentByPtc = fareComponentsMap.get(paxSegmentRefId);

                PaxSegmentType paxSegment = index.getPaxSegment(paxSegmentRefId);

                FlightSegment fs = new FlightSegment();
                var marketingCarrierInfo = paxSegment.getMarketingCarrierInfo();
                fs.setAirline(resolveNativeCode(Airline.class, marketingCarrierInfo.getCarrierDesigCode()));
                fs.setFlightNumber(stripZeroesInFlightNumber(marketingCarrierInfo.getMarketingCarrierFlightNumberText()));

                var operatingCarrierInfo = paxSegment.getOperatingCarrierInfo();
                // Without operating carrier info the segment counts as operated by the marketing
                // carrier under the same flight number; with it, the operating flight number stays
                // unset when its text is absent.
                if (operatingCarrierInfo != null) {
                    fs.setOperatingAirline(resolveNativeCode(Airline.class, paxSegment.getOperatingCarrierInfo().getCarrierDesigCode()));
                    String operatingCarrierFlightNumberText = operatingCarrierInfo.getOperatingCarrierFlightNumberText();
                    if (operatingCarrierFlightNumberText != null) {
                        fs.setOperatingFlightNumber(stripZeroesInFlightNumber(operatingCarrierFlightNumberText));
                    }
                } else {
                    fs.setOperatingAirline(fs.getAirline());
                    fs.setOperatingFlightNumber(fs.getFlightNumber());
                }
                fs.setLocationBegin(resolveNativeCode(GeoLocation.class, paxSegment.getDep().getIATALocationCode()));
                fs.setLocationEnd(resolveNativeCode(GeoLocation.class, paxSegment.getArrival().getIATALocationCode()));
                fs.setDateBegin(paxSegment.getDep().getAircraftScheduledDateTime().toGregorianCalendar().getTime());
                fs.setDateEnd(paxSegment.getArrival().getAircraftScheduledDateTime().toGregorianCalendar().getTime());
                fs.setTerminalBegin(paxSegment.getDep().getTerminalName());
                fs.setTerminalEnd(paxSegment.getArrival().getTerminalName());
                // Duration in minutes from the hour and minute fields, e.g. 2 hours 35 minutes
                // gives 155.
                fs.setTravelDuration(paxSegment.getDuration().getHours() * 60 + paxSegment.getDuration().getMinutes());
                fs.setAvailableSeats(0);
                // Availability is fixed at zero for reshop segments.
                fs.setStarting(startingIds.contains(paxSegmentRefId));

                // The distinct RBD codes of the segment's fare components are reduced by
                // Streams.single to one value, which becomes the booking class.
                fs.setBookingClass(Streams.single(fareComponentByPtc.values().stream()
                        .map(FareComponentType::getRBD)
                        .map(RBDType::getRBDCode)
                        .map(RBDCodeType::getValue)
                        .distinct()));

                // The cabin type code reduced the same way is mapped through getClassOfService to
                // the segment's service class.
                fs.setServiceClass(getClassOfService(Streams.single(fareComponentByPtc.values().stream()
                        .map(FareComponentType::getCabinType)
                        .map(CabinTypeType::getCabinTypeCode)
                        .distinct())));//тут по сути получаем 1 код кабины

                // Adds one FareInfo per offer item and distinct passenger type code; from each
                // item the fare component whose segment list contains this segment ID is taken via
                // Streams.single.
                for (OfferItemType offerItem : offer.getAddOfferItem()) {

                    FareDetailType fareDetail = CollectionUtil.single(offerItem.getFareDetail());
                    FareComponentType fareComponent = Streams.single(fareDetail.getFareComponent().stream()
                            .filter(fc -> fc.getPaxSegmentRefID().contains(paxSegmentRefId)));

                    Set<String> paxRefIDs = offerItem.getService().stream()//берет из всех service все paxRefID
                            .flatMap(st -> st.getPaxRefID().stream())
                            .collect(Collectors.toSet());

                    // Several pax of the same type collapse into one code here, so each type gets
                    // one FareInfo per offer item.
                    Set<String> ptcs = paxRefIDs.stream()
                            .map(index::getPax)
                            .map(PaxType::getPTC)
                            .collect(Collectors.toSet());

                    for (String ptc : ptcs) {

                        FareInfo fi = new FareInfo();
                        fi.setPassengerType(resolveNativeCodeSuNdc(PassengerType.class, ptc));
                        fi.setFareBasis(fareComponent.getFareBasisCode());

                        // The remark search context identifies the fare by passenger type code and
                        // segment position and is stored as a serialized string, with its uid left
                        // null.
                        SuNdcRemarkSearchContext context = new SuNdcRemarkSearchContext();
                        context.setUid(null);
                        context.setPtc(ptc);
                        context.setSegmentIndex(segmentIndex);
                        fi.setRemarksSearchContext(XSUtil.toString(context));

                        // Fare details carry only the brand name taken from the component's price
                        // class.
                        fi.setFareDetails(buildFareDetails(index, fareComponent));
                        fs.getFareInfos().add(fi);
                    }
                }

                fst.getSegments().add(fs);
                segmentIndex++;
            }
        }
        // The flight gets exactly one tariff holding all segments of the offer.
        flight.getSegmentTariffs().add(fst);


        // Pricing pass: each offer item adds, per distinct passenger type code among its services'
        // pax, a fare, an optional tax and any fee penalties.
        for (OfferItemType offerItem : offer.getAddOfferItem()) {

            FareDetailType fareDetail = CollectionUtil.single(offerItem.getFareDetail());

            FarePriceTypeType farePriceType = fareDetail.getFarePriceType().get(0); //возьмем первый попавшийся

            Set<String> paxRefIDs = offerItem.getService().stream()//берет все service paxRefID
                    .flatMap(st -> st.getPaxRefID().stream())
                    .collect(Collectors.toSet());

            Set<String> ptcs = paxRefIDs.stream()
                    .map(index::getPax)
                    .map(PaxType::getPTC)
                    .collect(Collectors.toSet());

            for (String ptc : ptcs) {

                DictionaryReference<PassengerType> passengerType = resolveNativeCodeSuNdc(PassengerType.class, ptc);

                FlightFare ff = new FlightFare();
                ff.setSegmentTariff(fst);
                ff.setPassengerType(passengerType);
                // Base amount and equivalent amount both come from the price's equivalent amount,
                // the base as Money with its currency and the equivalent as the bare value.
                ff.setBaseAmount(getMoney(farePriceType.getPrice().getEquivAmount()));
                ff.setEquivalentAmount(farePriceType.getPrice().getEquivAmount().getValue());
                flight.getFares().add(ff);

                // Only the first tax summary's total becomes a tax, and only when the summary list
                // exists and is not empty.
                if (farePriceType.getPrice().getTaxSummary() != null && !farePriceType.getPrice().getTaxSummary().isEmpty()) {
                    AmountType totalTaxAmount = farePriceType.getPrice().getTaxSummary().get(0).getTotalTaxAmount();
                    FlightTax flightTax = createFlightTax(totalTaxAmount.getCurCode(), totalTaxAmount.getValue(), passengerType, fst);
                    flight.getTaxes().add(flightTax);
                }

                if (farePriceType.getPrice().getFee() != null) {
                    // Each fee becomes an exchange penalty for this passenger type, so a fee
                    // repeats once per type present in the offer item.
                    for (FeeType fee : farePriceType.getPrice().getFee()) {
                        FlightPenalty penalty = new FlightPenalty();
                        penalty.setPassengerType(passengerType);
                        penalty.setBaseAmount(getMoney(fee.getAmount()));

                        // Equivalent amount is set only when the fee currency equals the offer's
                        // total price currency; otherwise the penalty carries just its base
                        // amount.
                        if (fee.getAmount().getCurCode().equals(flight.getGdsCurrencyCode()))
                            penalty.setEquivalentAmount(fee.getAmount().getValue());

                        flight.getExchangeData().getPenalties().add(penalty);
                    }
                }
            }
        }

        return flight;
    }

    /**
     * Wraps an NDC amount as Money from its value and currency code.
     */
    private Money getMoney(AmountType amount) {
        return MoneyHelper.buildMoney(amount.getValue(), amount.getCurCode());
    }

    /**
     * Returns empty details when the fare component has no price class reference; otherwise adds
     * one brand name entry taken from the referenced price class.
     */
    private FareDetails buildFareDetails(OrderReshopRSDataListIndex index,
                                         FareComponentType fareComponent) {
        FareDetails fd = new FareDetails();

        // The price class code is used as the locale key for the brand name.
        if (fareComponent.getPriceClassRefID() != null) {
            String brandCode = index.getPriceClass(fareComponent.getPriceClassRefID()).getCode();
            String brandName = index.getPriceClass(fareComponent.getPriceClassRefID()).getName();

            fd.getBrandName().getValues().put(new Locale(brandCode), brandName);
        }

        return fd;
    }
}
