/*
 * Turns an exchange of booked air products into an NDC order change request by filling the request
 * object already in the message context. The selected new flight's passengers are grouped by
 * passenger type code. Each group becomes one order item to accept, with a fare component for each
 * segment of the first segment tariff and a total price. The old products chosen for exchange
 * become the items to delete. The data lists define the segments, journeys, origin-destinations,
 * price classes, contacts and passengers that the offer items point to by ID, so both sides must
 * build those IDs with the same helpers and the same per-segment counter. The payment is derived
 * last, from the prices already written into the accept offer.
 */
package com.evtavan.xtrip.server.gds.sundc.exchange;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.model.ExchangeParameters;
import com.evtavan.xtrip.common.gds.model.FareInfo;
import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.gds.model.FlightFare;
import com.evtavan.xtrip.common.gds.model.FlightPenalty;
import com.evtavan.xtrip.common.gds.model.FlightSegment;
import com.evtavan.xtrip.common.gds.model.FlightSegmentTariff;
import com.evtavan.xtrip.common.gds.model.FlightTax;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.dict.CodeSystem;
import com.evtavan.xtrip.common.model.dict.CommunicationType;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.Gender;
import com.evtavan.xtrip.common.model.dict.GeoLocation;
import com.evtavan.xtrip.common.model.helpers.AirProductHelper;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.model.helpers.ProfileHelper;
import com.evtavan.xtrip.common.model.profile.AirlineBonusCard;
import com.evtavan.xtrip.common.model.profile.Communication;
import com.evtavan.xtrip.common.model.profile.Passport;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.sundc.IBusGdsSuNdcContextKeys;
import com.evtavan.xtrip.server.gds.sundc.SuNdcHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.stream.Collectors;

import javax.xml.datatype.DatatypeConfigurationException;

import org.iata.iata._2015._00._2018_2.iata_orderchangerq.AcceptOfferType;
import org.iata.iata._2015._00._2018_2.iata_orderchangerq.AmountType;
import org.iata.iata._2015._00._2018_2.iata_orderchangerq.ContactInfoListType;
import org.iata.iata._2015._00._2018_2.iata_orderchangerq.ContactInfoType;
import org.iata.iata._2015._00._2018_2.iata_orderchangerq.CreateOrderItemType;
import org.iata.iata._2015._00._2018_2.iata_orderchangerq.DataListsType;
import org.iata.iata._2015._00._2018_2.iata_orderchangerq.DatedMarketingSegmentType;
import org.iata.iata._2015._00._2018_2.iata_orderchangerq.DatedOperatingSegmentType;
import org.iata.iata._2015._00._2018_2.iata_orderchangerq.DeleteOrderItemType;
import org.iata.iata._2015._00._2018_2.iata_orderchangerq.EmailAddressType;
import org.iata.iata._2015._00._2018_2.iata_orderchangerq.FareComponentType;
import org.iata.iata._2015._00._2018_2.iata_orderchangerq.FareDetailType;
import org.iata.iata._2015._00._2018_2.iata_orderchangerq.FarePriceTypeType;
import org.iata.iata._2015._00._2018_2.iata_orderchangerq.FlightItemType;
import org.iata.iata._2015._00._2018_2.iata_orderchangerq.GenderCodeContentType;
import org.iata.iata._2015._00._2018_2.iata_orderchangerq.IATAOrderChangeRQ;
import org.iata.iata._2015._00._2018_2.iata_orderchangerq.IdentityDocType;
import org.iata.iata._2015._00._2018_2.iata_orderchangerq.IndividualType;
import org.iata.iata._2015._00._2018_2.iata_orderchangerq.LoyaltyProgramAccountType;
import org.iata.iata._2015._00._2018_2.iata_orderchangerq.LoyaltyProgramType;
import org.iata.iata._2015._00._2018_2.iata_orderchangerq.OfferItemTypeType;
import org.iata.iata._2015._00._2018_2.iata_orderchangerq.OriginDestListType;
import org.iata.iata._2015._00._2018_2.iata_orderchangerq.OriginDestType;
import org.iata.iata._2015._00._2018_2.iata_orderchangerq.PaxJourneyListType;
import org.iata.iata._2015._00._2018_2.iata_orderchangerq.PaxJourneyType;
import org.iata.iata._2015._00._2018_2.iata_orderchangerq.PaxListType;
import org.iata.iata._2015._00._2018_2.iata_orderchangerq.PaxSegmentListType;
import org.iata.iata._2015._00._2018_2.iata_orderchangerq.PaxSegmentType;
import org.iata.iata._2015._00._2018_2.iata_orderchangerq.PaxType;
import org.iata.iata._2015._00._2018_2.iata_orderchangerq.PaymentInfoType;
import org.iata.iata._2015._00._2018_2.iata_orderchangerq.PaymentMethodType;
import org.iata.iata._2015._00._2018_2.iata_orderchangerq.PhoneType;
import org.iata.iata._2015._00._2018_2.iata_orderchangerq.PriceClassListType;
import org.iata.iata._2015._00._2018_2.iata_orderchangerq.PriceClassType;
import org.iata.iata._2015._00._2018_2.iata_orderchangerq.PriceType;
import org.iata.iata._2015._00._2018_2.iata_orderchangerq.RBDCodeType;
import org.iata.iata._2015._00._2018_2.iata_orderchangerq.RBDType;
import org.iata.iata._2015._00._2018_2.iata_orderchangerq.RequestType;
import org.iata.iata._2015._00._2018_2.iata_orderchangerq.ResponseParametersType;
import org.iata.iata._2015._00._2018_2.iata_orderchangerq.TransportArrivalType;
import org.iata.iata._2015._00._2018_2.iata_orderchangerq.TransportDepType;

/**
 * Pipeline processor with no fields: every input is read from, and every result written into, the
 * MessageContext passed to process.
 */
public class SuNdcOrderChangeRQExchangeBuilder extends BaseProcessor {
    /**
     * Needs the selected flight, reservation, base products, exchange parameters and
     * SU_NDC_REQUEST as mandatory context objects. The request must already contain a change order
     * with an update order item, since this method writes into those nested objects without
     * creating them.
     */
    @Override
    public void process(MessageContext ctx) throws Exception {

        Flight flight = ctx.getMandatoryObject(IBusGdsContextKeys.EXCHANGE_SELECTED_FLIGHT);
        Reservation reservation = ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
        Map<String, Traveller> gdsID2TravellerMap = buildGdsID2TravellerMap(reservation);
        // Keys are passenger type codes and values are GDS pax IDs. The map's iteration order sets
        // the offer item numbering and the order of passengers in the pax list.
        Map<String, List<String>> groupPax = SuNdcHelper.groupPaxBySeatsAfterReservation(flight.getSeats());

        IATAOrderChangeRQ orderChangeRQ = ctx.getMandatoryObject(IBusGdsSuNdcContextKeys.SU_NDC_REQUEST);

        ResponseParametersType responseParameters = new ResponseParametersType();
        responseParameters.setReasonCode("Exchange");
        orderChangeRQ.getRequest().setOrderChangeParameters(responseParameters);

        Collection<Product> prods = ctx.getMandatoryObject(IBusMidofficeContextKeys.BASE_PRODUCTS);
        ExchangeParameters exchangeParams = ctx.getMandatoryObject(IBusGdsContextKeys.EXCHANGE_PARAMS);

        // Only base products whose UID is listed in the exchange parameters are deleted. If none
        // match, the delete element carries an empty reference list.
        List<Product> prodsToDel = prods.stream()
                .filter(product -> exchangeParams.getProductUids().contains(product.getUid()))
                .collect(Collectors.toList());
        List<String> prodsToDelIDs = prodsToDel.stream()
                .map(Product::getGdsId)
                .collect(Collectors.toList());

        // The accept offer has to be set before buildPaymentInfo runs, because that method reads
        // the prices back from the request rather than taking them as arguments.
        orderChangeRQ.getRequest().getChangeOrder().getUpdateOrderItem()
                .setAcceptOffer(buildAcceptOffer(flight, groupPax));
        orderChangeRQ.getRequest().getChangeOrder().getUpdateOrderItem()
                .setDeleteOrderItem(buildDeleteOrderItem(prodsToDelIDs));
        orderChangeRQ.getRequest().setDataLists(buildDataLists(groupPax, flight, gdsID2TravellerMap));

        // Must stay after setAcceptOffer; moving it earlier would read an absent accept offer. The
        // result is appended to the request's existing payment list.
        PaymentInfoType paymentInfo = buildPaymentInfo(orderChangeRQ.getRequest(), flight.getGdsCurrencyCode());
        orderChangeRQ.getRequest().getPaymentInfo().add(paymentInfo);
    }

    /**
     * Adds up the total amount of every fare price type across all create order items that carry a
     * flight item. For example, groups priced 110 and 70 give 180. The currency is the flight's
     * GDS currency, the type code is EF, the ID is fixed to PAY1, and the payment method is left
     * empty.
     */
    private PaymentInfoType buildPaymentInfo(RequestType request, String gdsCurrencyCode) {
        PaymentInfoType paymentInfo = new PaymentInfoType();
        AmountType amount = new AmountType();
        amount.setValue(request.getChangeOrder().getUpdateOrderItem().getAcceptOffer().getCreateOrderItem().stream()
                .filter(coi -> coi.getOfferItemType().getFlightItem() != null)
                .flatMap(createOrderItemType -> createOrderItemType.getOfferItemType().getFlightItem()
                        .getFareDetail().getFarePriceType().stream()
                        .map(pt -> pt.getPrice().getTotalAmount().getValue()))
                .reduce(BigDecimal.ZERO, BigDecimal::add));
        amount.setCurCode(gdsCurrencyCode);
        paymentInfo.setAmount(amount);

        PaymentMethodType paymentMethod = new PaymentMethodType();
        paymentInfo.setPaymentMethod(paymentMethod);

        paymentInfo.setTypeCode("EF");
        paymentInfo.setPaymentInfoID("PAY1");
        return paymentInfo;
    }

    /**
     * Keys each traveller by the traveller GDS ID found on the first air product belonging to that
     * traveller. A traveller without a product makes Optional.get throw NoSuchElementException.
     * Because this is a HashMap, iteration order is not defined, and buildDataLists numbers
     * contacts in that order.
     */
    private static Map<String, Traveller> buildGdsID2TravellerMap(Reservation reservation) {
        Map<String, Traveller> gdsID2TravellerMap = new HashMap<>();
        List<Product> products = AirProductHelper.getProducts(reservation);

        for (Traveller traveller : reservation.getBookingFile().getTravellers()) {
            Product travProd = products.stream()
                    .filter(p -> p.getTraveller().equals(traveller))
                    .findFirst()
                    .get();
            gdsID2TravellerMap.put(travProd.getTravellerGdsId(), traveller);
        }
        return gdsID2TravellerMap;
    }

    /**
     * Builds one create order item per group, numbered 1, 2, … in group order and owned by the
     * flight's carrier. The segment counter restarts at 1 for each item, so every item points at
     * the same SEG, FARE and OD IDs that buildDataLists creates for the same segment position.
     * Changing the ID helpers or the segment source in one method requires the same change in the
     * other.
     */
    private AcceptOfferType buildAcceptOffer(Flight flight, Map<String, List<String>> groupPax) {
        AcceptOfferType acceptOffer = new AcceptOfferType();
        Integer indexForCreateOrder = 1;
        for (Map.Entry<String, List<String>> entry : groupPax.entrySet()) {
            CreateOrderItemType createOrderItem = new CreateOrderItemType();
            createOrderItem.setOfferItemID(String.valueOf(indexForCreateOrder));
            createOrderItem.setOwnerCode(flight.getCarrier().getCode());
            OfferItemTypeType offerItemType = new OfferItemTypeType();
            FlightItemType flightItem = new FlightItemType();

            FareDetailType fareDetail = new FareDetailType();
            int indexForFareComponent = 1;
            // Uses only the first segment tariff and, for each segment, only the first fare info,
            // so both lists must be non-empty.
            for (FlightSegment segment : flight.getSegmentTariffs().get(0).getSegments()) {
                String startLoc = SuNdcHelper.getNativeCode(segment.getLocationBegin());
                String endLoc = SuNdcHelper.getNativeCode(segment.getLocationEnd());
                String fareBasis = segment.getFareInfos().get(0).getFareBasis();

                FareComponentType fareComponent = new FareComponentType();
                fareComponent.getPaxSegmentRefID().add(SuNdcHelper.buildIndexSEG(indexForFareComponent, startLoc, endLoc));
                fareComponent.setPriceClassRefID(SuNdcHelper.buildIndexFARE(indexForFareComponent, fareBasis));
                RBDType rbd = new RBDType();
                RBDCodeType rbdCode = new RBDCodeType();
                rbdCode.setValue(segment.getBookingClass());
                rbd.setRBDCode(rbdCode);
                fareComponent.setRBD(rbd);
                fareDetail.getFareComponent().add(fareComponent);

                String cityStart = getCityCode(segment.getLocationBegin(), false);
                String cityEnd = getCityCode(segment.getLocationEnd(), false);
                // The OD reference uses city codes, while the SEG reference uses the native
                // location codes. This matches how buildDataLists forms OriginDestID and
                // PaxSegmentID.
                flightItem.getOriginDestRefID().add(SuNdcHelper.buildIndexOD(indexForFareComponent, cityStart, cityEnd));
                indexForFareComponent++;
            }
            FarePriceTypeType farePriceType = new FarePriceTypeType();
            PriceType price = new PriceType();
            // The group's key restricts which fares, taxes and penalties count. The sign of the
            // resulting total then picks the price type code.
            AmountType totalAmount = buildTotalAmount(groupPax, flight, entry.getKey());
            price.setTotalAmount(totalAmount);
            farePriceType.setPrice(price);
            farePriceType.setFarePriceTypeCode(getFarePriceTypeCode(totalAmount));
            fareDetail.getFarePriceType().add(farePriceType);
            // Every passenger of the group is attached to this single fare detail and price.
            entry.getValue().forEach(paxId -> {
                fareDetail.getPaxRefID().add(paxId);
            });
            flightItem.setFareDetail(fareDetail);
            offerItemType.setFlightItem(flightItem);
            createOrderItem.setOfferItemType(offerItemType);
            acceptOffer.getCreateOrderItem().add(createOrderItem);
            indexForCreateOrder++;
        }
        return acceptOffer;
    }

    /**
     * Copies the referenced IDs in the given order, keeping any duplicates.
     */
    private DeleteOrderItemType buildDeleteOrderItem(List<String> prodsToDelIDs) {
        DeleteOrderItemType deleteOrderItem = new DeleteOrderItemType();
        deleteOrderItem.getOrderItemRefID().addAll(prodsToDelIDs);
        return deleteOrderItem;
    }

    /**
     * BigDecimal.compareTo returns only -1, 0 or 1 and ignores scale. So 0.00 maps to Even, a
     * positive balance to AddCollect and a negative one to Refund.
     */
    private String getFarePriceTypeCode(AmountType totalAmount) {
        switch (totalAmount.getValue().compareTo(BigDecimal.ZERO)) {
            case 1:
                return "AddCollect";
            case -1:
                return "Refund";
            case 0:
                return "Even";
        }
        return null;
    }

    /**
     * Sums the equivalent amounts of fares, taxes and exchange penalties whose passenger type maps
     * to a kept group. With a blank code, all groups are kept and each fare and tax is counted
     * once per passenger in its group. With a non-blank code, only that group is kept and each
     * matching fare and tax is counted once. For example, with ADT holding 2 pax, CHD holding 1,
     * an ADT fare of 100, a CHD fare of 70 and an ADT tax of 10: code ADT gives 110, and a blank
     * code gives 100·2+70+10·2 = 290, before penalties.
     */
    private AmountType buildTotalAmount(Map<String, List<String>> groupPax, Flight flight, String actualCode) {
        final boolean isCodeBlank = TextUtil.isBlank(actualCode);
        Map<String, List<String>> copyGroupPax;
        if (isCodeBlank) {
            copyGroupPax = new LinkedHashMap<>(groupPax);
        } else {
            // A code absent from groupPax still becomes a key here, with a null list, so its fares
            // count. This branch never reads the list, because the count is fixed at 1.
            Map<String, List<String>> temp = new LinkedHashMap<>();
            temp.put(actualCode, groupPax.get(actualCode));
            copyGroupPax = new LinkedHashMap<>(temp);
        }

        AmountType amount = new AmountType();
        BigDecimal value = BigDecimal.ZERO;
        // A fare whose passenger type maps to no kept group adds nothing. A type appearing in
        // several fares adds each of them.
        for (FlightFare ff : flight.getFares()) {
            String nativeCodeSuNdc = SuNdcHelper.getNativeCodeSuNdc(ff.getPassengerType());
            if (copyGroupPax.containsKey(nativeCodeSuNdc)) {
                //todo возможно неправильно искать количество PAX-ов ПРИ ОТСУТСТВИИ ptc
                int passengerCount = isCodeBlank
                        ? copyGroupPax.get(SuNdcHelper.getNativeCodeSuNdc(ff.getPassengerType())).size()
                        : 1;
                for (int j = 0; j < passengerCount; j++) {
                    value = value.add(ff.getEquivalentAmount());
                }
            }
        }
        for (FlightTax ft : flight.getTaxes()) {
            String nativeCodeSuNdc = SuNdcHelper.getNativeCodeSuNdc(ft.getPassengerType());
            if (copyGroupPax.containsKey(nativeCodeSuNdc)) {
                //todo возможно неправильно искать количество PAX-ов ПРИ ОТСУТСТВИИ ptc
                int passengerCount = isCodeBlank
                        ? copyGroupPax.get(SuNdcHelper.getNativeCodeSuNdc(ft.getPassengerType())).size()
                        : 1;
                for (int j = 0; j < passengerCount; j++) {
                    value = value.add(ft.getEquivalentAmount());
                }
            }
        }

        // Only the penalties of the kept groups' passenger types are added, so each group's
        // amount carries its own penalty and not those of the other groups.
        if (flight.getExchangeData() != null && !flight.getExchangeData().getPenalties().isEmpty()) {
            // Each matching penalty is added once, whatever the passenger count of its group.
            for (FlightPenalty penalty : flight.getExchangeData().getPenalties()) {
                if (copyGroupPax.containsKey(SuNdcHelper.getNativeCodeSuNdc(penalty.getPassengerType()))) {
                    value = value.add(penalty.getEquivalentAmount());
                }
            }
        }
        // The summed equivalent amounts are labelled with the flight's GDS currency, not with any
        // currency of the individual fares.
        amount.setCurCode(flight.getGdsCurrencyCode());
        amount.setValue(value);
        return amount;
    }

    /**
     * Contacts come from the traveller map, the segment-based lists from the first segment tariff,
     * and passengers from groupPax joined to travellers by pax ID.
     */
    private static DataListsType buildDataLists(Map<String, List<String>> groupPax,
                                                Flight flight,
                                                Map<String, Traveller> gdsID2TravellerMap) throws DatatypeConfigurationException {
        DataListsType dataLists = new DataListsType();
        ContactInfoListType contactInfoList = new ContactInfoListType();
        // The counter advances only for travellers with communications, giving gapless IDs
        // CONTACT1, CONTACT2 in HashMap order. A traveller whose communications are neither email
        // nor mobile still gets an empty contact entry.
        int indexForContactInfo = 1;
        for (Map.Entry<String, Traveller> entry : gdsID2TravellerMap.entrySet()) {
            List<Communication> communications = entry.getValue().getCommunications();
            if (communications != null && !communications.isEmpty()) {
                ContactInfoType contactInfo = new ContactInfoType();
                contactInfo.setContactInfoID("CONTACT" + indexForContactInfo++);
                for (Communication c : communications) {
                    CommunicationType type = c.getType();
                    if (type == CommunicationType.EMAIL) {
                        EmailAddressType emailAddress = new EmailAddressType();
                        emailAddress.setEmailAddressText(ProfileHelper.normalizeCommunicationPart(c.getSense()));
                        contactInfo.getEmailAddress().add(emailAddress);
                    }
                    if (type == CommunicationType.MOBILE) {
                        PhoneType phone = new PhoneType();
                        phone.setCountryDialingCode(ProfileHelper.normalizeCommunicationPart(c.getCountryCode()));
                        // The number is the city code (passed through nonNullStr) followed by the
                        // sense, normalized and then parsed as a long. Any non-digit left after
                        // normalization, or a value longer than a long can hold, throws
                        // NumberFormatException.
                        phone.setPhoneNumber(BigDecimal.valueOf(Long.parseLong(ProfileHelper.normalizeCommunicationPart(TextUtil.nonNullStr(c.getCityCode()) + c.getSense()))));
                        contactInfo.getPhone().add(phone);
                    }
                }
                contactInfoList.getContactInfo().add(contactInfo);
            }
        }
        dataLists.setContactInfoList(contactInfoList);

        OriginDestListType originDestList = new OriginDestListType();
        PaxJourneyListType paxJourneyList = new PaxJourneyListType();
        PaxSegmentListType paxSegmentList = new PaxSegmentListType();
        PriceClassListType priceClassList = new PriceClassListType();
        int indexForSegment = 1;
        // This counter must advance exactly like indexForFareComponent in buildAcceptOffer so the
        // IDs match. Each segment becomes its own origin-destination and its own journey holding
        // that one segment.
        for (FlightSegment segment : flight.getSegmentTariffs().get(0).getSegments()) {
            String startLoc = SuNdcHelper.getNativeCode(segment.getLocationBegin());
            String endLoc = SuNdcHelper.getNativeCode(segment.getLocationEnd());

            OriginDestType originDest = new OriginDestType();
            originDest.setDestCode(getCityCode(segment.getLocationEnd(), false));
            originDest.setOriginCode(getCityCode(segment.getLocationBegin(), false));
            // getCityCode may return null when no city is found, and that null then appears both
            // in the codes and in the built ID.
            originDest.setOriginDestID(SuNdcHelper.buildIndexOD(indexForSegment, originDest.getOriginCode(), originDest.getDestCode()));
            originDest.getPaxJourneyRefID().add(SuNdcHelper.buildIndexFLT(indexForSegment, startLoc, endLoc));
            originDestList.getOriginDest().add(originDest);

            PaxJourneyType paxJourney = new PaxJourneyType();
            paxJourney.setPaxJourneyID(SuNdcHelper.buildIndexFLT(indexForSegment, startLoc, endLoc));
            paxJourney.getPaxSegmentRefID().add(SuNdcHelper.buildIndexSEG(indexForSegment, startLoc, endLoc));
            paxJourneyList.getPaxJourney().add(paxJourney);

            PaxSegmentType paxSegment = new PaxSegmentType();
            TransportArrivalType arrival = new TransportArrivalType();
            arrival.setIATALocationCode(endLoc);
            paxSegment.setArrival(arrival);
            TransportDepType dep = new TransportDepType();
            // Only departure carries a date and time; arrival carries just the location code.
            dep.setAircraftScheduledDateTime(SuNdcHelper.convertDateToXMLGregorianCalendar(segment.getDateBegin(), true));
            dep.setIATALocationCode(startLoc);
            paxSegment.setDep(dep);
            DatedMarketingSegmentType marketingCarrierInfo = new DatedMarketingSegmentType();
            marketingCarrierInfo.setCarrierDesigCode(flight.getCarrier().getCode());
            marketingCarrierInfo.setMarketingCarrierFlightNumberText(SuNdcHelper.ensureNumberLength(segment.getFlightNumber(), 4));
            paxSegment.setMarketingCarrierInfo(marketingCarrierInfo);
            DatedOperatingSegmentType operatingCarrierInfo = new DatedOperatingSegmentType();
            // Operating and marketing carrier are both the flight's carrier.
            operatingCarrierInfo.setCarrierDesigCode(flight.getCarrier().getCode());
            paxSegment.setOperatingCarrierInfo(operatingCarrierInfo);
            paxSegment.setPaxSegmentID(SuNdcHelper.buildIndexSEG(indexForSegment, startLoc, endLoc));
            paxSegmentList.getPaxSegment().add(paxSegment);

            FareInfo fi = segment.getFareInfos().get(0);
            Map<Locale, String> brand = fi.getFareDetails().getBrandName().getValues();
            // If the brand name map is empty, code and name stay as empty strings.
            String code = "";
            String name = "";
            // only the first brand name entry is used
            for (Map.Entry<Locale, String> entry : brand.entrySet()) {
                // The locale's language becomes the code in upper case, so a locale with language
                // en gives EN.
                code = entry.getKey().getLanguage().toUpperCase();
                name = entry.getValue();
                break;
            }
            PriceClassType priceClass = new PriceClassType();
            priceClass.setCode(code);
            priceClass.setName(name);
            priceClass.setPriceClassID(SuNdcHelper.buildIndexFARE(indexForSegment, fi.getFareBasis()));
            priceClassList.getPriceClass().add(priceClass);
            indexForSegment++;
        }
        dataLists.setOriginDestList(originDestList);
        dataLists.setPaxJourneyList(paxJourneyList);
        dataLists.setPaxSegmentList(paxSegmentList);
        dataLists.setPriceClassList(priceClassList);

        PaxListType paxList = new PaxListType();
        // Every pax ID must be a key of gdsID2TravellerMap, and its traveller must have a
        // passport. Otherwise the lookups below throw NullPointerException.
        for (Map.Entry<String, List<String>> entry : groupPax.entrySet()) {
            String ptc = entry.getKey();
            List<String> paxIds = entry.getValue();
            for (String paxId : paxIds) {
                PaxType pax = new PaxType();

                Traveller traveller = gdsID2TravellerMap.get(paxId);
                Passport passport = traveller.getPassport();

                IdentityDocType identityDoc = new IdentityDocType();
                identityDoc.setBirthdate(SuNdcHelper.convertDateToXMLGregorianCalendar(passport.getBirthday(), false));
                // Citizenship and issuing country both come from the passport's origin country.
                identityDoc.setCitizenshipCountryCode(passport.getOriginCountry().getCode());
                identityDoc.setExpiryDate(SuNdcHelper.convertDateToXMLGregorianCalendar(passport.getExpired(), false));
                identityDoc.setIdentityDocID(passport.getNumber());
                identityDoc.setIdentityDocTypeCode(SuNdcHelper.convertIdentityDocTypeCode(passport.getType()));
                identityDoc.setIssuingCountryCode(passport.getOriginCountry().getCode());
                pax.getIdentityDoc().add(identityDoc);

                IndividualType individual = new IndividualType();
                individual.setGenderCode(convertGender(passport.getGender()));
                // The given name is the traveller's GDS name, while the surname comes from the
                // passport.
                individual.getGivenName().add(traveller.getNameInGds());
                // Takes the text between the first and second underscore of the pax ID, so PAX_3
                // gives 3. An ID without an underscore throws ArrayIndexOutOfBoundsException.
                individual.setIndividualID(paxId.split("_")[1]);
                individual.setSurname(passport.getLastName());
                pax.setIndividual(individual);

                // Adds one loyalty account per airline bonus card, or none when the traveller has
                // no cards.
                pax.getLoyaltyProgramAccount().addAll(traveller.getAirlineBonusCards().stream()
                        .map(SuNdcOrderChangeRQExchangeBuilder::buildLoyaltyProgramAccount)
                        .collect(Collectors.toList()));

                pax.setPaxID(paxId);
                pax.setPTC(ptc);
                paxList.getPax().add(pax);
            }
        }
        dataLists.setPaxList(paxList);
        return dataLists;
    }

    /**
     * Carries the card number and the airline's native code as the program code.
     */
    private static LoyaltyProgramAccountType buildLoyaltyProgramAccount(AirlineBonusCard card) {
        LoyaltyProgramAccountType account = new LoyaltyProgramAccountType();
        account.setAccountNumber(card.getNumber());
        LoyaltyProgramType program = new LoyaltyProgramType();
        program.setProgramCode(SuNdcHelper.getNativeCode(card.getAirline()));
        account.setLoyaltyProgram(program);
        return account;
    }

    /**
     * Only MALE and FEMALE are mapped; any other value throws a developer Xeption. A null gender
     * makes the switch throw NullPointerException.
     */
    private static GenderCodeContentType convertGender(Gender gender) {
        switch (gender) {
            case MALE:
                return GenderCodeContentType.M;
            case FEMALE:
                return GenderCodeContentType.F;
            default:
                throw Xeption.forDeveloper("unexpected gender {0}", gender);
        }
    }

    /**
     * Returns null when the location has no resolvable city. When preferCrtCode is false, which
     * every call here passes, IATA is given to getCodeVariant ahead of CRT; when true, the order
     * is reversed.
     */
    private static String getCityCode(DictionaryReference<GeoLocation> reference, boolean preferCrtCode) {
        GeoLocation city = DictHelper.findCity(reference);
        if (city == null) {
            return null;
        }
        if (preferCrtCode) {
            return DictHelper.getCodeVariant(city, CodeSystem.CRT, CodeSystem.IATA);
        }
        return DictHelper.getCodeVariant(city, CodeSystem.IATA, CodeSystem.CRT);
    }
}
