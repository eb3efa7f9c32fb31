/*
 * Reads an NDC offer-price response from the message context and rewrites the context's Flight in
 * place: segment details, fare basis and booking class, per-passenger fares and taxes, required
 * traveller data, and ancillary fee prices. process first builds lookup maps from the response
 * data lists, then calls updateSegment, then clears and refills fares and taxes from the priced
 * offer items. Offer items whose services all reference a service definition are set aside as
 * ancillaries and handled after the ticket items. They only update AncillaryFee entries already on
 * the flight, matched by description and passenger type. Item amounts cover all of the item's
 * passengers, so each amount is divided by the item's passenger count.
 */
package com.evtavan.xtrip.server.gds.tandc.selectFlight;

import com.evtavan.xtrip.common.gds.model.AncillaryFee;
import com.evtavan.xtrip.common.gds.model.FareInfo;
import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.gds.model.FlightFare;
import com.evtavan.xtrip.common.gds.model.FlightSegment;
import com.evtavan.xtrip.common.gds.model.FlightSegmentTariff;
import com.evtavan.xtrip.common.gds.model.FlightTax;
import com.evtavan.xtrip.common.gds.model.RequiredTravellerDataToCreateReservation;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.booking.PassengerType;
import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.GeoLocation;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.tandc.IBusGdsTaNdcContextKeys;
import com.evtavan.xtrip.server.gds.tandc.TaNdcHelper;
import com.evtavan.xtrip.server.gds.tandc.wsmodel.Description;
import com.evtavan.xtrip.server.gds.tandc.wsmodel.FareComponentType;
import com.evtavan.xtrip.server.gds.tandc.wsmodel.FareDetailType;
import com.evtavan.xtrip.server.gds.tandc.wsmodel.FeeSurchargeType;
import com.evtavan.xtrip.server.gds.tandc.wsmodel.FlightArrivalType;
import com.evtavan.xtrip.server.gds.tandc.wsmodel.FlightDepartureType;
import com.evtavan.xtrip.server.gds.tandc.wsmodel.ListOfFlightSegmentType;
import com.evtavan.xtrip.server.gds.tandc.wsmodel.MarketingCarrierFlightType;
import com.evtavan.xtrip.server.gds.tandc.wsmodel.OfferItemType;
import com.evtavan.xtrip.server.gds.tandc.wsmodel.OfferPriceRS;
import com.evtavan.xtrip.server.gds.tandc.wsmodel.ServiceDefinitionType;
import com.evtavan.xtrip.server.gds.tandc.wsmodel.ServiceDescriptionType;
import com.evtavan.xtrip.server.gds.tandc.wsmodel.TaxDetailType;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.apache.commons.lang.StringUtils;

/**
 * Holds no fields; each call works only on the response and Flight taken from the given context,
 * and puts nothing new into the context.
 */
public class OfferPriceRSParser extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        OfferPriceRS response = (OfferPriceRS) ctx.getMandatoryObject(IBusGdsTaNdcContextKeys.TA_NDC_WS_RESPONSE_PAYLOAD);
        Flight flight = (Flight) ctx.getMandatoryObject(IBusGdsContextKeys.FLIGHT);

        // In the passenger map built below, Collectors.toMap throws IllegalStateException if two
        // passengers share an ID, and NullPointerException if a type resolves to null.
        OfferPriceRS.DataLists dataLists = response.getDataLists();

        // PassengerData
        Map<String, DictionaryReference<PassengerType>> passengerRefsMap = response.getDataLists().getPassengerList().getPassengerList().stream().collect(Collectors.toMap(
                com.evtavan.xtrip.server.gds.tandc.wsmodel.PassengerType::getPassengerID, passenger -> TaNdcHelper.resolvePassengerTypeCode(passenger.getPTC())
        ));

        // FlightSegmentData
        Map<String, ListOfFlightSegmentType> segmentData = new LinkedHashMap<>();
        // The filter stores each segment as a side effect and passes only entries whose put
        // replaced an earlier one, so keys SEG1, SEG2, SEG1 throw on the third. A LinkedHashMap
        // keeps response order, which updateSegment relies on to pair segments by position.
        dataLists.getFlightSegmentList().getFlightSegmentList().stream().filter(
                listOfFlightSegmentType -> segmentData.put(listOfFlightSegmentType.getSegmentKey(), listOfFlightSegmentType) != null
        ).forEach(
                listOfFlightSegmentType -> {
                    throw new IllegalStateException("Duplicate key");
                }
        );

        // Keyed by flight key; a repeated key makes toMap throw IllegalStateException.
        Map<String, OfferPriceRS.DataLists.FlightList.Flight> flightData = dataLists.getFlightList().getFlightList().stream().collect(Collectors.toMap(
                OfferPriceRS.DataLists.FlightList.Flight::getFlightKey, Function.identity()
        ));

        // Данные для AncillaryFee:

        Map<String, ServiceDefinitionType> serviceDefinitionsData = response.getDataLists().getServiceDefinitionList() != null ? response.getDataLists().getServiceDefinitionList().getServiceDefinitionList().stream().collect(
                Collectors.toMap(ServiceDefinitionType::getServiceDefinitionID, Function.identity())) : Collections.emptyMap();

        // Парсим виды перелетов(сегменты):
        updateSegment(response, flight, segmentData, passengerRefsMap);

        // Очищаем список FlightTax'ов и FlightFare, чтобы туда положить актуальные данные:
        flight.getFares().clear();
        // The loop below only appends, so without clearing, fares and taxes from an earlier
        // pricing would remain alongside the new ones.
        flight.getTaxes().clear();

        // finding requiredTravellerDataToCreateReservation:
        defineTravellerRequiredDataToCreateReservation(flight, response.getDataLists().getDescriptionList());

        // Ancillary items are deferred until every ticket item has produced its fares and taxes.
        List<OfferItemType> additionalServices = new ArrayList<>();

        for (OfferItemType offerItem : response.getPricedOfferOfferItemList()) {
            // separate Ancillary fees from tickets
            if (isAdditionalServiceOfferItem(offerItem)) {
                additionalServices.add(offerItem);
                continue;
            }

            // The passenger count is the number of separators plus one, so refs "PAX1 PAX2 PAX3"
            // give 3. Only the first service's refs are counted, and refs must be separated by
            // single spaces.
            int itemPassengersCount = StringUtils.countMatches(offerItem.getServiceList().get(0).getPassengerRefs(), " ") + 1;
            // One passenger type is taken for the whole item, so all passengers in an item get the
            // same fare and taxes under that type.
            DictionaryReference<PassengerType> passengerType = passengerRefsMap.get(TaNdcHelper.getAnyPassengerRef(offerItem));

            FlightFare ff = new FlightFare();
            BigDecimal fareValue = offerItem.getTotalPriceDetailBaseAmount().getDecimal();
            // divide keeps the scale of the total, rounding half-even: 301.00 for 2 passengers
            // gives 150.50, and 100.00 for 3 gives 33.33.
            ff.setEquivalentAmount(fareValue.divide(BigDecimal.valueOf(itemPassengersCount), RoundingMode.HALF_EVEN));

            ff.setPassengerType(passengerType);
            flight.getFares().add(ff);

            if (offerItem.getTotalPriceDetailTaxes() != null) {
                if (offerItem.getTotalPriceDetailTaxes().getBreakdown() != null) {
                    for (TaxDetailType.Breakdown.Tax tax : offerItem.getTotalPriceDetailTaxes().getBreakdown().getTaxList()) {
                        // VAT entries are dropped, so they never appear among the flight taxes.
                        if (TaNdcHelper.isVatTax(tax)) {
                            continue;
                        }
                        flight.getTaxes().add(createFlightTax(
                                tax.getTaxCode(),
                                tax.getAmount().getDecimal().divide(BigDecimal.valueOf(itemPassengersCount), RoundingMode.HALF_EVEN), passengerType));
                    }
                } else {
                    // Без детализации записываем всю сумму под XT
                    if (offerItem.getTotalPriceDetailTaxes().getTotal().getDecimal().compareTo(new BigDecimal(0)) > 0) {
                        // This lump-sum entry is added only for a positive total; a zero or
                        // negative total adds nothing.
                        flight.getTaxes().add(createFlightTax("XT",
                                offerItem.getTotalPriceDetailTaxes().getTotal().getDecimal().divide(BigDecimal.valueOf(itemPassengersCount), RoundingMode.HALF_EVEN), passengerType));
                    }
                }
            }


            if (offerItem.getTotalPriceDetailFees() != null) {
                if (offerItem.getTotalPriceDetailFees().getBreakdown() != null) {
                    for (FeeSurchargeType.Breakdown.Fee fee : offerItem.getTotalPriceDetailFees().getBreakdown().getFeeList()) {
                        // Fees are stored as FlightTax entries too, with the fee nature as the tax
                        // code.
                        flight.getTaxes().add(createFlightTax(
                                fee.getNature(),
                                fee.getAmount().getDecimal().divide(BigDecimal.valueOf(itemPassengersCount), RoundingMode.HALF_EVEN), passengerType));
                    }
                } else {
                    // Без детализации записываем всю сумму под XT
                    if (offerItem.getTotalPriceDetailFees().getTotalCurrencyAmountOptType().getDecimal().compareTo(new BigDecimal(0)) > 0) {
                        flight.getTaxes().add(createFlightTax("XT",
                                offerItem.getTotalPriceDetailFees().getTotalCurrencyAmountOptType().getDecimal().divide(BigDecimal.valueOf(itemPassengersCount), RoundingMode.HALF_EVEN), passengerType));
                    }
                }
            }
        }

        // When there are no ancillary items, the fee entries already on the flight keep their
        // earlier values.
        if (additionalServices.isEmpty()) {
            return;
            // do not continue processing if no ancillary paid services were sold
        }

        for (OfferItemType serviceOfferItem : additionalServices) {
            int itemPassengersCount = StringUtils.countMatches(serviceOfferItem.getServiceList().get(0).getPassengerRefs(), " ") + 1;

            // Refs are mapped to types and collected into a set, so two adults in one item update
            // the adult fee once. A ref missing from the passenger map adds null to the set.
            Set<DictionaryReference<PassengerType>> pTypes = TaNdcHelper.splitRefs(serviceOfferItem.getServiceList().get(0).getPassengerRefs())
                    .stream().map(passengerRefsMap::get)
                    .collect(Collectors.toSet());

            for (DictionaryReference<PassengerType> pType : pTypes) {

                // Only the first service's definition is used. When the response has no definition
                // list, the map is empty, so get returns null and the dereference below throws
                // NullPointerException.
                ServiceDefinitionType serviceDefinition = serviceDefinitionsData.get(serviceOfferItem.getServiceList().get(0).getServiceDefinitionRefString());
                String gdsDescription = serviceDefinition.getDescriptions().getDescriptionList().get(0).getText().getString();

                // The fee must already exist on the flight; otherwise findAncillaryFee throws.
                AncillaryFee fee = findAncillaryFee(flight, gdsDescription, pType);
                String code = null;
                // An empty encoding code is stored as null.
                if(serviceDefinition.getEncoding().getCode() != null && !serviceDefinition.getEncoding().getCode().isEmpty()) {
                    code = serviceDefinition.getEncoding().getCode();
                }

                // The default is 1 when no maximum is given. parseInt throws NumberFormatException
                // for non-numeric text, and the cap below turns a maximum of "5" into 2.
                int maxQuantity = 1;
                if (serviceDefinition.getDetail().getServiceItemQuantityRules().getMaximumQuantity() != null && !serviceDefinition.getDetail().getServiceItemQuantityRules().getMaximumQuantity().isEmpty()) {
                    maxQuantity = Integer.parseInt(serviceDefinition.getDetail().getServiceItemQuantityRules().getMaximumQuantity());
                }

                // no more than two items per passenger
                maxQuantity = Math.min(maxQuantity, 2);
                fee.setAncillaryFeeCode(code);
                fee.setMaxQuantityPerPassenger(maxQuantity);

                // Every passenger type in the item receives the same per-passenger share of the
                // item total.
                fee.setEquivalentAmount(serviceOfferItem.getTotalPriceDetailDetailCurrencyPrice().getTotal().getDecimal().divide(BigDecimal.valueOf(itemPassengersCount), RoundingMode.HALF_EVEN));
            }
         }
    }



    /**
     * Pairs each flight segment with the next response segment in key order, then copies carrier,
     * airports, times and tech stops onto it. It then sets fare basis and booking class from fare
     * components covering that segment. If the flight has more segments than the response,
     * iterator.next throws NoSuchElementException; surplus response segments are ignored.
     */
    private void updateSegment(OfferPriceRS response, Flight flight, Map<String, ListOfFlightSegmentType> segmentData, Map<String, DictionaryReference<PassengerType>> passengerRefsMap) {
        Set<Map.Entry<String, ListOfFlightSegmentType>> set = segmentData.entrySet();
        Iterator<Map.Entry<String, ListOfFlightSegmentType>> iterator = set.iterator();

        for (FlightSegment segment : CollectionUtil.single(flight.getSegmentTariffs()).getSegments()) {

            Map.Entry<String, ListOfFlightSegmentType> next = iterator.next();
            String segmentId = next.getKey();
            ListOfFlightSegmentType listOfFlightSegmentType = next.getValue();

            // The response's segment key is stored as the GDS id and is also the value matched
            // against fare component segment refs below.
            segment.setGdsId(segmentId);

            MarketingCarrierFlightType marketingCarrier = listOfFlightSegmentType.getMarketingCarrier();
            segment.setAirline(TaNdcHelper.resolveNativeCode(Airline.class, marketingCarrier.getAirlineID().getString()));
            segment.setFlightNumber(marketingCarrier.getFlightNumber().getString());

            ListOfFlightSegmentType.OperatingCarrier operatingCarrier = listOfFlightSegmentType.getOperatingCarrier();
            // With no operating carrier, the operating airline and flight number copy the
            // marketing ones. If an operating carrier is present without a flight number, the
            // operating flight number is left as it was.
            segment.setOperatingAirline(operatingCarrier == null ? segment.getAirline() : TaNdcHelper.resolveNativeCode(Airline.class, operatingCarrier.getAirlineID().getString()));
            if (operatingCarrier != null && operatingCarrier.getFlightNumber() != null) {
                segment.setOperatingFlightNumber(operatingCarrier.getFlightNumber().getString());
            }
            if (operatingCarrier == null) {
                segment.setOperatingFlightNumber(segment.getFlightNumber());
            }

            FlightDepartureType departure = listOfFlightSegmentType.getDeparture();
            segment.setLocationBegin(TaNdcHelper.resolveNativeCode(GeoLocation.class, departure.getAirportCodeString()));
            // Date and time are parsed together, so begin and end carry the times shown in the
            // response.
            segment.setDateBegin(TaNdcHelper.parseDateTime(departure.getDate(), departure.getTime()));

            FlightArrivalType arrival = listOfFlightSegmentType.getArrival();
            segment.setLocationEnd(TaNdcHelper.resolveNativeCode(GeoLocation.class, arrival.getAirportCodeString()));
            segment.setDateEnd(TaNdcHelper.parseDateTime(arrival.getDate(), arrival.getTime()));

            TaNdcHelper.updateTechStopInfos(segment, listOfFlightSegmentType);

            for(FareInfo fi: segment.getFareInfos()) {
                for (OfferItemType offerItem : response.getPricedOfferOfferItemList()) {
                    // Items without fare details, such as ancillary items, cannot supply a fare
                    // basis and are skipped.
                    if (CollectionUtil.isEmpty(offerItem.getFareDetailList())) {
                        continue;
                    }
                    FareDetailType fd = offerItem.getFareDetailList().get(0);
                    // Only the first passenger ref decides the item's passenger type, as in the
                    // fare loop of process.
                    DictionaryReference<PassengerType> passengerType = passengerRefsMap.get(fd.getPassengerRefs().split(" ")[0]);

                    if(fi.getPassengerType().equals(passengerType)) {

                        List<FareComponentType> fareComponentList = fd.getFareComponentList();
                        if(fareComponentList != null) {
                            for(FareComponentType fc: fareComponentList) {
                                // A fare component applies when one of its space-separated segment
                                // refs equals this segment's key. The last matching component wins
                                // for both fare basis and booking class.
                                if(TaNdcHelper.splitRefs(fc.getSegmentRefs().getString()).contains(segmentId)) {
                                    FareComponentType.FareBasis fareBasis = fc.getFareBasis();
                                    fi.setFareBasis(fareBasis.getFareBasisCode().getCode());
                                    // The booking class belongs to the segment, not the fare info,
                                    // so when several passenger types match, the last item
                                    // processed sets it for all of them.
                                    segment.setBookingClass(fareBasis.getRBD());
                                }
                            }
                        }

                    }
                }
            }
        }
    }

    /**
     * Builds one tax entry; callers pass amounts already divided per passenger.
     */
    private FlightTax createFlightTax(String taxCode, BigDecimal equivalentAmount, DictionaryReference<PassengerType> passengerType) {
        FlightTax ft = new FlightTax();
        ft.setCode(taxCode);
        ft.setEquivalentAmount(equivalentAmount);
        ft.setPassengerType(passengerType);
        return ft;
    }

    /**
     * With no descriptions, any existing required-data object is left untouched. Otherwise a new
     * one replaces it, and each flag is set by the last description carrying the matching key.
     */
    private void defineTravellerRequiredDataToCreateReservation(Flight flight, OfferPriceRS.DataLists.DescriptionList descriptionList) {
        if (descriptionList == null || descriptionList.getDescriptionList() == null || descriptionList.getDescriptionList().isEmpty()) {
            return;
        }

        flight.setRequiredTravellerDataToCreateReservation(new RequiredTravellerDataToCreateReservation());

        for (Description description : descriptionList.getDescriptionList()) {
            if (isDescriptionWithKey(description, "DE_MANDATORY_PASSENGER_DATA")) {
                // The issue date is required when the mandatory-passenger-data text mentions the
                // identity document issue date field.
                flight.getRequiredTravellerDataToCreateReservation().setDocumentIssueDate(containsAnyFieldInDescription(description, "IdentityDocument/IssueDate"));
            }

            if (isDescriptionWithKey(description, "DE_MANDATORY_CONTACT_DATA")) {
                flight.getRequiredTravellerDataToCreateReservation().setEmail(containsAnyFieldInDescription(description, "EmailAddress", "Phone AND EmailAddress"));
            }
        }
    }

    /**
     * Matches keys by prefix, so a key with any suffix after the given text also qualifies; a null
     * key never matches.
     */
    private boolean isDescriptionWithKey(Description description, String key) {
        return description.getObjectKey() != null && description.getObjectKey().startsWith(key);
    }

    /**
     * Plain substring test returning at the first field found; with no fields it returns false.
     */
    private boolean containsAnyFieldInDescription(Description description, String... fields) {
        for (String field : fields) {
            if (description.getText().getString().contains(field)) {
                return true;
            }
        }
        return false;
    }

    // 1) has one or more <Service> 2) each Service refers to a service definition
    private boolean isAdditionalServiceOfferItem(OfferItemType offerItem) {
        // An item with an empty service list is treated as a ticket item.
        return !offerItem.getServiceList().isEmpty() && offerItem.getServiceList().stream().allMatch(service -> service.getServiceDefinitionRefString() != null);
    }

    /**
     * Linear search returning the first fee whose GDS description and passenger type both match.
     * Fees are never created here, so a response service unknown to the flight throws a developer
     * Xeption.
     */
    private AncillaryFee findAncillaryFee(Flight flight, String ancillaryFeeGdsDescription, DictionaryReference<PassengerType> pType) {
        for (AncillaryFee fee : flight.getAncillaryFees()) {
            if (fee.getGdsDescription().equals(ancillaryFeeGdsDescription) && fee.getPassengerType().equals(pType)) {
                return fee;
            }
        }
        throw Xeption.forDeveloper("ancillary fee not found");
    }
}
