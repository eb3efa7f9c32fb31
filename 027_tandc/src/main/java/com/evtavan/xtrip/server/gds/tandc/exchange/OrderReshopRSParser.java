/*
 * Converts a reshop response from the NDC service into a list of Flight objects and stores it in
 * the message context under the flights key. The response's data lists are first indexed by key
 * into maps. Each reshop offer then goes through its flight references and splits each flight's
 * space-separated segment references. It builds one FlightSegment per segment, with a FareInfo for
 * each offer item, and adds all segments to one tariff. A second pass over the offer items adds
 * fares, taxes, exchange penalties and seat counts per passenger type. Baggage data is optional
 * and is reached only through service definitions linked to a segment.
 */
package com.evtavan.xtrip.server.gds.tandc.exchange;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.helper.FlightHelper;
import com.evtavan.xtrip.common.gds.model.FareDetails;
import com.evtavan.xtrip.common.gds.model.FareInfo;
import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.gds.model.FlightPenalty;
import com.evtavan.xtrip.common.gds.model.FlightSegment;
import com.evtavan.xtrip.common.gds.model.FlightSegmentTariff;
import com.evtavan.xtrip.common.gds.model.GdsOperation;
import com.evtavan.xtrip.common.gds.model.SeatPreferences;
import com.evtavan.xtrip.common.gds.tandc.model.TaNdcGdsAccount;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.dict.Aircraft;
import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.dict.GeoLocation;
import com.evtavan.xtrip.common.model.helpers.AirProductHelper;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.gds.helper.GDSHelper;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.tandc.IBusGdsTaNdcContextKeys;
import com.evtavan.xtrip.server.gds.tandc.TaNdcCustomPropertiesHelper;
import com.evtavan.xtrip.server.gds.tandc.TaNdcHelper;
import com.evtavan.xtrip.server.gds.tandc.wsmodel.CurrencyAmountOptType;
import com.evtavan.xtrip.server.gds.tandc.wsmodel.FeeSurchargeType;
import com.evtavan.xtrip.server.gds.tandc.wsmodel.FlightCOSCoreType;
import com.evtavan.xtrip.server.gds.tandc.wsmodel.ListOfFlightSegmentType;
import com.evtavan.xtrip.server.gds.tandc.wsmodel.OfferItemType;
import com.evtavan.xtrip.server.gds.tandc.wsmodel.OrderReshopRS;
import com.evtavan.xtrip.server.gds.tandc.wsmodel.PassengerType;
import com.evtavan.xtrip.server.gds.tandc.wsmodel.PriceClassType;
import com.evtavan.xtrip.server.gds.tandc.wsmodel.ServiceDefinitionType;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Currency;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.StringTokenizer;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.apache.commons.lang.StringUtils;

public class OrderReshopRSParser extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        OrderReshopRS response = ctx.getMandatoryObject(IBusGdsTaNdcContextKeys.TA_NDC_WS_RESPONSE_PAYLOAD);
        EntityContainer<TaNdcGdsAccount> gdsAccountCtr = ctx.getMandatoryObject(IBusMidofficeContextKeys.GDS_ACCOUNT);
        ctx.putObject(IBusGdsContextKeys.FLIGHTS, buildFlights(response, gdsAccountCtr.toReference()));
    }

    /**
     * Builds one Flight per reshop offer, in the order of the offers, by looking up flights,
     * segments, price classes and passengers through the key maps built first.
     */
    private List<Flight> buildFlights(OrderReshopRS response, EntityReference<TaNdcGdsAccount> gdsAccountRef) throws Exception {
        // Collectors.toMap throws IllegalStateException on a repeated key, so a duplicate flight
        // key, segment key, price class ID or passenger ID makes the whole parse fail.
        Map<String, OrderReshopRS.DataLists.FlightList.Flight> flightsData = response.getDataLists().getFlightList().getFlightList().stream()
                .collect(Collectors.toMap(OrderReshopRS.DataLists.FlightList.Flight::getFlightKey, Function.identity()));
        Map<String, ListOfFlightSegmentType> flightSegmentsData = response.getDataLists().getFlightSegmentList().getFlightSegmentList().stream()
                .collect(Collectors.toMap(ListOfFlightSegmentType::getSegmentKey, Function.identity()));
        Map<String, PriceClassType> priceClassesData = response.getDataLists().getPriceClassList().getPriceClassList().stream()
                .collect(Collectors.toMap(PriceClassType::getPriceClassID, Function.identity()));
        Map<String, PassengerType> passengersData = response.getDataLists().getPassengerList().getPassengerList().stream()
                .collect(Collectors.toMap(PassengerType::getPassengerID, Function.identity()));

        // Baggage allowances and service definitions may be absent. An absent list gives an empty
        // map, so getBaggageAllowanceListForSegment returns nothing and the fare gets nil luggage
        // info.
        Map<String, OrderReshopRS.DataLists.BaggageAllowanceList.BaggageAllowance> baggageAllowancesById = response.getDataLists().getBaggageAllowanceList() == null
                ? Collections.emptyMap() : response.getDataLists().getBaggageAllowanceList().getBaggageAllowanceList().stream()
                .collect(Collectors.toMap(OrderReshopRS.DataLists.BaggageAllowanceList.BaggageAllowance::getBaggageAllowanceID, Function.identity()));

        Map<String, ServiceDefinitionType> serviceDefinitionById = response.getDataLists().getServiceDefinitionList() == null
                ? Collections.emptyMap() : response.getDataLists().getServiceDefinitionList().getServiceDefinitionList().stream()
                .collect(Collectors.toMap(ServiceDefinitionType::getServiceDefinitionID, Function.identity()));

        List<Flight> flights = new ArrayList<>();
        List<OrderReshopRS.ReshopOffers.ReshopOffer> offers = response.getReshopOffers().getReshopOfferList();
        for (OrderReshopRS.ReshopOffers.ReshopOffer offer : offers) {
            Flight flight = new Flight();
            // The response ID and offer ID are kept as custom properties on the flight and sit
            // next to the owner stored below.
            TaNdcCustomPropertiesHelper.setResponseId(flight, response.getResponseReShoppingResponseID().getResponseIDString());
            TaNdcCustomPropertiesHelper.setOfferId(flight, offer.getOfferID());

            String owner = response.getResponseReShoppingResponseID().getOwner();
            TaNdcCustomPropertiesHelper.setOwner(flight, owner);

            flight.setGds(GdsName.TA_NDC);
            // An owner of "KW" sets a fixed carrier reference. Any other owner uses the offer's
            // validating carrier, resolved to an Airline.
            if (MiscUtil.equals(owner, "KW")) {
                flight.setCarrier(TaNdcHelper.KIWI_AIRLINE_REFERENCE);
            } else {
                flight.setCarrier(TaNdcHelper.resolveNativeCode(Airline.class, offer.getValidatingCarrier().getValidatingCarrier()));
            }
            flight.setLatinRegistration(true);
            flight.setEticket(true);
            // The currency of the offer's detail total becomes the flight's GDS currency. Its ISO
            // default fraction digits give the scale for per-passenger amounts, for example 2 for
            // EUR or 0 for JPY. Currency.getInstance throws on an unknown code.
            String equivCurrencyCode = offer.getTotalPrice().getDetailCurrencyPrice().getTotal().getCode();
            flight.setGdsCurrencyCode(equivCurrencyCode);
            final int equivCurrencyScale = Currency.getInstance(equivCurrencyCode).getDefaultFractionDigits();
            flight.setGdsAccount(gdsAccountRef);
            // A single tariff gathers the segments of every flight reference in the offer, so a
            // round trip ends up as one tariff with both legs.
            FlightSegmentTariff fst = new FlightSegmentTariff();
            for (OrderReshopRS.ReshopOffers.ReshopOffer.FlightsOverview.FlightRef flightRef : offer.getFlightsOverview().getFlightRefList()) {
                PriceClassType priceClass = priceClassesData.get(flightRef.getPriceClassRef());
                // Reset for each flight reference, so only the first segment of each flight is
                // marked as starting.
                boolean starting = true;
                // The flight's segment references are one space-separated string. For example,
                // "SEG1 SEG2" yields two segments, and only SEG1 is starting.
                StringTokenizer st = new StringTokenizer(flightsData.get(flightRef.getString()).getSegmentReferences().getString(), " ");
                while (st.hasMoreTokens()) {
                    String segmentRef = st.nextToken();
                    ListOfFlightSegmentType flightSegment = flightSegmentsData.get(segmentRef);
                    // Picks a class of service in this flight's price class whose space-separated
                    // refs include the segment. If none matches, a developer error is thrown and
                    // the parse stops.
                    FlightCOSCoreType cos = priceClass.getClassOfServiceList().stream()
                            .filter(cos2 -> Arrays.asList(cos2.getRefs().split(" ")).contains(segmentRef))
                            .findAny()
                            .orElseThrow(() -> Xeption.forDeveloper("ClassOfService not found for segmentRef={0}", segmentRef));
                    FlightSegment fs = new FlightSegment();
                    // Seats left and the segment ref as GDS ID come from the matched class of
                    // service and the segment key.
                    fs.setAvailableSeats(cos.getCodeSeatsLeft());
                    fs.setGdsId(segmentRef);
                    fs.setAirline(TaNdcHelper.resolveNativeCode(Airline.class, flightSegment.getMarketingCarrier().getAirlineID().getString()));
                    fs.setFlightNumber(flightSegment.getMarketingCarrier().getFlightNumber().getString());
                    // Without an operating carrier, the marketing airline is treated as operating.
                    if (flightSegment.getOperatingCarrier() != null) {
                        fs.setOperatingAirline(TaNdcHelper.resolveNativeCode(Airline.class, flightSegment.getOperatingCarrier().getAirlineID().getString()));
                    } else {
                        fs.setOperatingAirline(fs.getAirline());
                    }
                    fs.setLocationBegin(TaNdcHelper.resolveNativeCode(GeoLocation.class, flightSegment.getDeparture().getAirportCodeString()));
                    fs.setLocationEnd(TaNdcHelper.resolveNativeCode(GeoLocation.class, flightSegment.getArrival().getAirportCodeString()));
                    // Dates must be set before the duration step below, because the fallback
                    // duration is computed from them.
                    fs.setDateBegin(TaNdcHelper.parseDateTime(flightSegment.getDeparture().getDate(), flightSegment.getDeparture().getTime()));
                    fs.setDateEnd(TaNdcHelper.parseDateTime(flightSegment.getArrival().getDate(), flightSegment.getArrival().getTime()));

                    // Terminals are optional and stay unset when the response has none.
                    if (flightSegment.getDeparture().getTerminal() != null) {
                        fs.setTerminalBegin(flightSegment.getDeparture().getTerminal().getName());
                    }
                    if (flightSegment.getArrival().getTerminal() != null) {
                        fs.setTerminalEnd(flightSegment.getArrival().getTerminal().getName());
                    }
                    // Aircraft codes listed in nonValidAircraftCodes, or a missing equipment
                    // block, leave the board unset.
                    if (flightSegment.getEquipment() != null
                            && !TaNdcHelper.nonValidAircraftCodes.contains(flightSegment.getEquipment().getAircraftCode().getString())) {
                        fs.setBoard(TaNdcHelper.resolveNativeCode(Aircraft.class, flightSegment.getEquipment().getAircraftCode().getString()));
                    }
                    if (flightSegment.getFlightDetail() != null && flightSegment.getFlightDetail().getFlightDuration() != null) {
                        // The flight duration is an ISO-8601 duration. For example, "PT2H35M"
                        // parses to 155 minutes.
                        fs.setTravelDuration((int) Duration.parse(flightSegment.getFlightDetail().getFlightDuration().getValue()).toMinutes());
                    } else {
                        // Without a given duration, the minutes come from the departure and
                        // arrival set above.
                        fs.setTravelDuration(FlightHelper.getSegmentDurationInMinutes(fs));
                    }

                    fs.setStarting(starting);
                    // The booking class is set before the service class because the fallback
                    // lookup below reads it.
                    fs.setBookingClass(cos.getCodeString());

                    // A cabin designator from the class of service's marketing name decides the
                    // service class. If it is missing or blank, the class is looked up from the
                    // marketing and operating airlines, the booking class, and whether the route
                    // is international.
                    String cabinDesignator = Optional.ofNullable(cos.getMarketingName()).map(FlightCOSCoreType.MarketingName::getCabinDesignator).orElse(null);
                    if (!StringUtils.isBlank(cabinDesignator)) {
                        fs.setServiceClass(TaNdcHelper.parseCabinDesignator(cabinDesignator));
                    } else {
                        fs.setServiceClass(FlightHelper.findClassOfService(
                                fs.getAirline(),
                                fs.getOperatingAirline(),
                                fs.getBookingClass(),
                                DictHelper.isInternational(fs.getLocationBegin(), fs.getLocationEnd())));
                    }
                    // Each offer item adds one FareInfo to this segment. The passenger type comes
                    // from any one passenger the item refers to, and the fare basis is looked up
                    // for this segment and class of service.
                    for (OfferItemType offerItem : offer.getAddOfferItemList()) {
                        PassengerType passenger = passengersData.get(TaNdcHelper.getAnyPassengerRef(offerItem));
                        FareInfo fi = new FareInfo();
                        DictionaryReference<com.evtavan.xtrip.common.model.booking.PassengerType> passengerType = TaNdcHelper.resolvePassengerTypeCode(passenger.getPTC());
                        fi.setPassengerType(passengerType);
                        fi.setFareBasis(TaNdcHelper.getFareBasisCode(offerItem, cos, segmentRef));
                        // The remarks search context is built after the passenger type and fare
                        // basis are already on the fare info.
                        fi.setRemarksSearchContext(TaNdcHelper.buildRemarksSearchContext(flight, fs, fi));
                        TaNdcHelper.fillBrandInfo(fi, cos);

                        // Luggage is taken only from baggage allowances whose service definitions
                        // name this segment.
                        fillFareInfoWithLuggage(getBaggageAllowanceListForSegment(baggageAllowancesById, serviceDefinitionById, offerItem, segmentRef), fi);
                        fs.getFareInfos().add(fi);
                    }
                    fst.getSegments().add(fs);
                    // Every later segment of the same flight reference is non-starting.
                    starting = false;
                }
            }
            flight.getSegmentTariffs().add(fst);
            // Second pass over the offer items. Each item adds one fare, its taxes, one penalty
            // and one seat preference. All of them are keyed by passenger type and sized by the
            // item's passenger count at the currency scale.
            for (OrderReshopRS.ReshopOffers.ReshopOffer.AddOfferItem offerItem : offer.getAddOfferItemList()) {
                PassengerType passenger = passengersData.get(TaNdcHelper.getAnyPassengerRef(offerItem));
                DictionaryReference<com.evtavan.xtrip.common.model.booking.PassengerType> passengerType = TaNdcHelper.resolvePassengerTypeCode(passenger.getPTC());
                int itemPassengersCount = TaNdcHelper.getItemPassengersCount(offerItem);
                flight.getFares().add(TaNdcHelper.getFlightFare(offerItem, passengerType, itemPassengersCount, equivCurrencyScale));
                flight.getTaxes().addAll(TaNdcHelper.getFlightTaxes(offerItem, passengerType, itemPassengersCount,
                        equivCurrencyScale, false));
                flight.getExchangeData().getPenalties().add(buildFlightPenalty(offerItem, passengerType, itemPassengersCount, equivCurrencyScale));
                SeatPreferences sp = new SeatPreferences();
                sp.setPassengerType(passengerType);
                sp.setCount(itemPassengersCount);
                // The offer item ID is kept on the seat preference so the seat count can be linked
                // back to its item.
                TaNdcCustomPropertiesHelper.setOfferItemId(sp, offerItem.getOfferItemID());
                flight.getSeats().add(sp);
            }
            // Seat preferences are sorted with the GDS comparator after all items are added, so
            // the final order does not depend on the order of the items.
            flight.getSeats().sort(new GDSHelper.SeatsPreferencesComparator());
            // Operation properties come from the offer's description references, and only while
            // the flight has none.
            if (offer.getDescriptionReferences() != null && flight.getGdsOperationsProperties().isEmpty()) {
                TaNdcHelper.collectGdsOperationsProperties(flight.getGdsOperationsProperties(), offer.getDescriptionReferences());
            }
            // Ancillary fees are requested only when some collected property names the
            // ANCILLARY_SERVICES operation.
            flight.setAncillaryFeesRequestNeeded(flight.getGdsOperationsProperties().stream().anyMatch(property -> property.getOperation() == GdsOperation.ANCILLARY_SERVICES));

            flights.add(flight);
        }
        return flights;
    }

    /**
     * Computes the per-passenger exchange penalty as the item's total fees divided by its
     * passenger count, rounded HALF_UP to the currency scale. For example, fees of 101.00 for 3
     * passengers at scale 2 give 33.67. Missing fees count as zero, and a passenger count of 0
     * makes divide throw ArithmeticException.
     */
    private FlightPenalty buildFlightPenalty(OrderReshopRS.ReshopOffers.ReshopOffer.AddOfferItem offerItem,
                        DictionaryReference<com.evtavan.xtrip.common.model.booking.PassengerType> passengerType, int itemPassengersCount, int equivCurrencyScale) {
        FlightPenalty result = new FlightPenalty();
        BigDecimal value = Optional.ofNullable(offerItem.getTotalPriceDetailFees())
                .map(FeeSurchargeType::getTotalCurrencyAmountOptType)
                .map(CurrencyAmountOptType::getDecimal)
                .orElse(BigDecimal.ZERO);
        result.setEquivalentAmount(value.divide(BigDecimal.valueOf(itemPassengersCount), equivCurrencyScale, RoundingMode.HALF_UP));
        result.setPassengerType(passengerType);
        return result;
    }

    private void fillFareInfoWithLuggage(
            List<OrderReshopRS.DataLists.BaggageAllowanceList.BaggageAllowance> segmentBaggageAllowanceList,
            FareInfo fareInfo
    ) {
        // With no allowances, the fare gets nil luggage info and no FareDetails object is created.
        if (CollectionUtil.isEmpty(segmentBaggageAllowanceList)) {
            fareInfo.setLuggageInfo(AirProductHelper.buildNilLuggageInfo());
            return;
        }

        // Any FareDetails already present is kept, and only its luggage fields are set.
        if (fareInfo.getFareDetails() == null) {
            fareInfo.setFareDetails(new FareDetails());
        }

        // Only the first piece allowance of each entry is read. Checked baggage sets both the
        // extended and the simple luggage info, while carry-on sets only cabin luggage on the
        // details. Other categories are ignored, and a later entry of the same category overwrites
        // an earlier one.
        for (OrderReshopRS.DataLists.BaggageAllowanceList.BaggageAllowance baggageAllowance : segmentBaggageAllowanceList) {
            switch (baggageAllowance.getBaggageCategory()) {

                case CHECKED:
                    fareInfo.getFareDetails().setLuggageInfo(TaNdcHelper.parseExtendedLuggageInfo(baggageAllowance.getPieceAllowanceList().get(0)));
                    fareInfo.setLuggageInfo(TaNdcHelper.parseLuggageInfo(baggageAllowance.getPieceAllowanceList().get(0)));
                    break;
                case CARRY_ON:
                    fareInfo.getFareDetails().setCabinLuggageInfo(TaNdcHelper.parseExtendedLuggageInfo(baggageAllowance.getPieceAllowanceList().get(0)));
                    break;
            }

        }
    }

    /**
     * Resolves the baggage allowances that apply to one segment for one offer item, by going from
     * the item's services to their service definitions and then to the allowances.
     */
    private List<OrderReshopRS.DataLists.BaggageAllowanceList.BaggageAllowance> getBaggageAllowanceListForSegment(
            Map<String, OrderReshopRS.DataLists.BaggageAllowanceList.BaggageAllowance> baggageAllowancesById,
            Map<String, ServiceDefinitionType> serviceDefinitionById,
            OfferItemType offerItem,
            String segmentRef
    ) {
        // If either lookup map is null or empty, no allowance can be resolved, so an empty list is
        // returned.
        if (baggageAllowancesById == null || baggageAllowancesById.isEmpty()
                || serviceDefinitionById == null || serviceDefinitionById.isEmpty()) {
            return Collections.emptyList();
        }

        // Keeps services that have a definition ref and whose segment refs include this segment.
        // Refs that are not found among the definitions are dropped rather than failing.
        List<ServiceDefinitionType> segmentServiceDefinitionTypes = offerItem.getServiceList().stream()
                .filter(service -> service.getServiceDefinitionRefString() != null)
                .filter(service -> TaNdcHelper.splitRefs(service.getServiceDefinitionRefSegmentRefs()).contains(segmentRef))
                .map(service -> serviceDefinitionById.get(service.getServiceDefinitionRefString()))
                .filter(Objects::nonNull)
                .collect(Collectors.toList());

        // The shared helper maps the definitions to allowances, and the piece allowance accessor
        // is passed because this response type has its own BaggageAllowance class.
        return TaNdcHelper.getBaggageAllowanceListForSegment(baggageAllowancesById,
                segmentServiceDefinitionTypes,
                OrderReshopRS.DataLists.BaggageAllowanceList.BaggageAllowance::getPieceAllowanceList);
    }
}
