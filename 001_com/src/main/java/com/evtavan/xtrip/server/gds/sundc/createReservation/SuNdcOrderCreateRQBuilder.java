/*
 * Builds an IATA OrderCreateRQ for an NDC booking from the travellers, reservation parameters and
 * GDS account in the message context, and stores the finished request in the context under
 * SU_NDC_REQUEST. process groups passenger ids by passenger type code, then builds the sender
 * party, payload attributes, point of sale, one flight order item per group, the data lists,
 * optional seat and paid-service items, and one payment entry. The data lists must be set on the
 * request before seats and services are added, because those steps read the pax segment list and
 * write their own lists into it. One shared counter numbers the order items of all three kinds.
 * Segment, journey, origin-destination and price class ids are built by the same SuNdcHelper
 * builders from a 1-based segment position plus location codes or fare basis, so references in
 * order items match entries in the data lists.
 */
package com.evtavan.xtrip.server.gds.sundc.createReservation;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.helper.FlightHelper;
import com.evtavan.xtrip.common.gds.model.AircraftSeat;
import com.evtavan.xtrip.common.gds.model.AircraftSeatReservationParameters;
import com.evtavan.xtrip.common.gds.model.AircraftSeatsMap;
import com.evtavan.xtrip.common.gds.model.AncillaryFee;
import com.evtavan.xtrip.common.gds.model.FareInfo;
import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.gds.model.FlightFare;
import com.evtavan.xtrip.common.gds.model.FlightSegment;
import com.evtavan.xtrip.common.gds.model.FlightSegmentTariff;
import com.evtavan.xtrip.common.gds.model.FlightTax;
import com.evtavan.xtrip.common.gds.model.GdsReservationCreationParameters;
import com.evtavan.xtrip.common.gds.model.GdsTraveller;
import com.evtavan.xtrip.common.gds.model.TravellerAircraftSeatsMap;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.booking.PassengerType;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.dict.CommunicationType;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.Gender;
import com.evtavan.xtrip.common.model.gds.sundc.SuNdcGdsAccount;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.model.helpers.ProfileHelper;
import com.evtavan.xtrip.common.model.profile.AirlineBonusCard;
import com.evtavan.xtrip.common.model.profile.Communication;
import com.evtavan.xtrip.common.model.profile.Passport;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.sundc.IBusGdsSuNdcContextKeys;
import com.evtavan.xtrip.server.gds.sundc.SuNdcCustomPropertiesHelper;
import com.evtavan.xtrip.server.gds.sundc.SuNdcHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;

import javax.xml.datatype.DatatypeConfigurationException;

import org.apache.commons.lang.StringUtils;
import org.iata.iata._2015._00._2018_2.iata_ordercreaterq.AmountType;
import org.iata.iata._2015._00._2018_2.iata_ordercreaterq.BankTransferType;
import org.iata.iata._2015._00._2018_2.iata_ordercreaterq.ContactInfoListType;
import org.iata.iata._2015._00._2018_2.iata_ordercreaterq.ContactInfoType;
import org.iata.iata._2015._00._2018_2.iata_ordercreaterq.CountryType;
import org.iata.iata._2015._00._2018_2.iata_ordercreaterq.CreateOrderItemType;
import org.iata.iata._2015._00._2018_2.iata_ordercreaterq.CreateOrderType;
import org.iata.iata._2015._00._2018_2.iata_ordercreaterq.DataListsType;
import org.iata.iata._2015._00._2018_2.iata_ordercreaterq.DatedMarketingSegmentType;
import org.iata.iata._2015._00._2018_2.iata_ordercreaterq.EmailAddressType;
import org.iata.iata._2015._00._2018_2.iata_ordercreaterq.FareComponentType;
import org.iata.iata._2015._00._2018_2.iata_ordercreaterq.FareDetailType;
import org.iata.iata._2015._00._2018_2.iata_ordercreaterq.FarePriceTypeType;
import org.iata.iata._2015._00._2018_2.iata_ordercreaterq.FlightItemType;
import org.iata.iata._2015._00._2018_2.iata_ordercreaterq.GenderCodeContentType;
import org.iata.iata._2015._00._2018_2.iata_ordercreaterq.IATAOrderCreateRQ;
import org.iata.iata._2015._00._2018_2.iata_ordercreaterq.IATAPayloadStandardAttributesType;
import org.iata.iata._2015._00._2018_2.iata_ordercreaterq.IdentityDocType;
import org.iata.iata._2015._00._2018_2.iata_ordercreaterq.IndividualType;
import org.iata.iata._2015._00._2018_2.iata_ordercreaterq.LoyaltyProgramAccountType;
import org.iata.iata._2015._00._2018_2.iata_ordercreaterq.LoyaltyProgramType;
import org.iata.iata._2015._00._2018_2.iata_ordercreaterq.OfferItemTypeType;
import org.iata.iata._2015._00._2018_2.iata_ordercreaterq.OriginDestListType;
import org.iata.iata._2015._00._2018_2.iata_ordercreaterq.OriginDestType;
import org.iata.iata._2015._00._2018_2.iata_ordercreaterq.OtherItemType;
import org.iata.iata._2015._00._2018_2.iata_ordercreaterq.POSType;
import org.iata.iata._2015._00._2018_2.iata_ordercreaterq.PartyType;
import org.iata.iata._2015._00._2018_2.iata_ordercreaterq.PaxJourneyListType;
import org.iata.iata._2015._00._2018_2.iata_ordercreaterq.PaxJourneyType;
import org.iata.iata._2015._00._2018_2.iata_ordercreaterq.PaxListType;
import org.iata.iata._2015._00._2018_2.iata_ordercreaterq.PaxSegmentListType;
import org.iata.iata._2015._00._2018_2.iata_ordercreaterq.PaxSegmentType;
import org.iata.iata._2015._00._2018_2.iata_ordercreaterq.PaxType;
import org.iata.iata._2015._00._2018_2.iata_ordercreaterq.PaymentInfoType;
import org.iata.iata._2015._00._2018_2.iata_ordercreaterq.PaymentMethodType;
import org.iata.iata._2015._00._2018_2.iata_ordercreaterq.PhoneType;
import org.iata.iata._2015._00._2018_2.iata_ordercreaterq.PriceClassListType;
import org.iata.iata._2015._00._2018_2.iata_ordercreaterq.PriceClassType;
import org.iata.iata._2015._00._2018_2.iata_ordercreaterq.PriceType;
import org.iata.iata._2015._00._2018_2.iata_ordercreaterq.RBDCodeType;
import org.iata.iata._2015._00._2018_2.iata_ordercreaterq.RBDType;
import org.iata.iata._2015._00._2018_2.iata_ordercreaterq.RequestType;
import org.iata.iata._2015._00._2018_2.iata_ordercreaterq.SeatItemType;
import org.iata.iata._2015._00._2018_2.iata_ordercreaterq.SeatProfileListType;
import org.iata.iata._2015._00._2018_2.iata_ordercreaterq.SeatProfileType;
import org.iata.iata._2015._00._2018_2.iata_ordercreaterq.SenderType;
import org.iata.iata._2015._00._2018_2.iata_ordercreaterq.ServiceDefinitionListType;
import org.iata.iata._2015._00._2018_2.iata_ordercreaterq.ServiceDefinitionType;
import org.iata.iata._2015._00._2018_2.iata_ordercreaterq.TransportArrivalType;
import org.iata.iata._2015._00._2018_2.iata_ordercreaterq.TransportDepType;
import org.iata.iata._2015._00._2018_2.iata_ordercreaterq.TravelAgencyType;

/**
 * Runs as a message processor: process reads every input from the MessageContext and writes its
 * result back there, and all helpers below are static and keep no state between calls.
 */
public class SuNdcOrderCreateRQBuilder  extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        Collection<Traveller> travellers = ctx.getMandatoryObject(IBusMidofficeContextKeys.TRAVELLERS);
        GdsReservationCreationParameters parameters = ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION_CREATION_PARAMETERS);
        EntityContainer<SuNdcGdsAccount> gdsAccountCtr = ctx.getMandatoryObject(IBusMidofficeContextKeys.GDS_ACCOUNT);
        List<GdsTraveller> gdsTravellers = parameters.getGdsTravellers();
        Flight flight = parameters.getFlight();
        // groupPax is handed to every builder below: its keys are the codes written as PTC and
        // matched against fare, tax and fee passenger types, and its values are the pax ids of
        // that type.
        Map<String, List<String>> groupPax = SuNdcHelper.groupPaxBySeats(flight.getSeats());
        // Whether seat items are built depends only on the travellers' seat reservation
        // parameters; the aircraft seats map is read from the context only when this is true.
        boolean hasSeats = SuNdcHelper.hasSeatsReservationParameters(gdsTravellers);
        IATAOrderCreateRQ iataOrderCreateRQ = new IATAOrderCreateRQ();
        iataOrderCreateRQ.setParty(buildParty(gdsAccountCtr.getEntity()));
        iataOrderCreateRQ.setPayloadAttributes(buildPayloadAttributes());
        iataOrderCreateRQ.setPointOfSale(buildPointOfSale(gdsAccountCtr.getEntity()));
        // Flight, seat and service items all draw from this counter, which keeps their IDs
        // distinct within this request, numbered from 1.
        AtomicInteger indexForCreateOrder = new AtomicInteger(1);
        RequestType request = new RequestType();
        // Built before the data lists, but its fare components point at segment,
        // origin-destination and price class ids that buildDataLists creates with the same index
        // and helper calls.
        request.setCreateOrder(buildCreateOrder(groupPax, flight, indexForCreateOrder));

        // Must come before the seat and service steps, which call request.getDataLists() and read
        // its pax segment list.
        request.setDataLists(buildDataLists(groupPax, flight, travellers, gdsTravellers));
        if (hasSeats) {
            // Seat items take their ids from the same counter, so they continue after the flight
            // items: with two passenger groups the flight items get 1 and 2 and the first seat
            // item gets 3.
            addSeatsOrderItems(request, ctx.getObject(IBusGdsContextKeys.AIRCRAFT_SEATS_MAP), gdsTravellers, travellers, flight, indexForCreateOrder);
        }
        List<AncillaryFee> ancillaryFees = flight.getAncillaryFees();
        if (ancillaryFees != null) {
            // Only fees with an amount above zero become order items; free services are left out
            // of the request.
            List<AncillaryFee> paidServices = getPaidServices(ancillaryFees);
            if (!paidServices.isEmpty()) {
                addServicesOrderItems(request, paidServices, flight, groupPax, indexForCreateOrder);
            }
        }
        // Passing no code makes the payment amount cover every passenger group, while each flight
        // item carries only its own group's amount.
        request.getPaymentInfo().add(buildPaymentInfo(groupPax, flight));
        iataOrderCreateRQ.setRequest(request);

        ctx.putObject(IBusGdsSuNdcContextKeys.SU_NDC_REQUEST, iataOrderCreateRQ);
    }

    /**
     * The sender is the travel agency, identified only by the account's agency id.
     */
    private static PartyType buildParty(SuNdcGdsAccount gdsAccount) {
        PartyType party = new PartyType();
        SenderType sender = new SenderType();
        TravelAgencyType travelAgency = new TravelAgencyType();
        travelAgency.setAgencyID(gdsAccount.getAgencyId());
        sender.setTravelAgency(travelAgency);
        party.setSender(sender);
        return party;
    }

    /**
     * Language is fixed to English, and the schema version comes from the helper constant shared
     * with the other NDC builders.
     */
    private static IATAPayloadStandardAttributesType buildPayloadAttributes() {
        IATAPayloadStandardAttributesType payloadAttributes = new IATAPayloadStandardAttributesType();
        payloadAttributes.setPrimaryLangID("en");
        payloadAttributes.setVersionNumber(SuNdcHelper.VERSION_NUMBER);
        return payloadAttributes;
    }

    /**
     * The point of sale carries only the country code of the GDS account.
     */
    private static POSType buildPointOfSale(SuNdcGdsAccount gdsAccount) {
        POSType pointOfSale = new POSType();
        CountryType country = new CountryType();
        country.setCountryCode(gdsAccount.getCountry().getCode());
        pointOfSale.setCountry(country);
        return pointOfSale;
    }

    /**
     * Creates one flight order item per passenger group; each item lists every segment of the
     * first segment tariff as a fare component. Only the first tariff and each segment's first
     * fare info are read, so a flight with no tariffs or a segment with no fare info throws on
     * get(0).
     */
    private static CreateOrderType buildCreateOrder(Map<String, List<String>> groupPax, Flight flight, AtomicInteger indexForCreateOrder) {
        CreateOrderType createOrder = new CreateOrderType();

        for (Map.Entry<String, List<String>> entry : groupPax.entrySet()) {
            CreateOrderItemType createOrderItem = new CreateOrderItemType();
            createOrderItem.setOfferItemID(String.valueOf(indexForCreateOrder.getAndIncrement()));
            createOrderItem.setOwnerCode(flight.getCarrier().getCode());
            OfferItemTypeType offerItemType = new OfferItemTypeType();
            FlightItemType flightItem = new FlightItemType();
            FareDetailType fareDetail = new FareDetailType();
            // Restarts at 1 for every group, so all groups produce the same component references,
            // which must equal the ids buildDataLists creates for the same segment positions.
            int indexForFareComponent = 1;
            for (FlightSegment segment: flight.getSegmentTariffs().get(0).getSegments()) {
                String startLoc = SuNdcHelper.getNativeCode(segment.getLocationBegin());
                String endLoc = SuNdcHelper.getNativeCode(segment.getLocationEnd());
                String fareBasis = segment.getFareInfos().get(0).getFareBasis();
                FareComponentType fareComponent = new FareComponentType();
                // For the second segment the index is 2, so this reference is buildIndexSEG(2,
                // begin, end), the same value buildDataLists sets as that segment's PaxSegmentID.
                fareComponent.getPaxSegmentRefID().add(SuNdcHelper.buildIndexSEG(indexForFareComponent, startLoc, endLoc));
                fareComponent.setPriceClassRefID(SuNdcHelper.buildIndexFARE(indexForFareComponent, fareBasis));
                RBDType rbd = new RBDType();
                RBDCodeType rbdCode = new RBDCodeType();
                rbdCode.setValue(segment.getBookingClass());
                rbd.setRBDCode(rbdCode);
                fareComponent.setRBD(rbd);
                fareDetail.getFareComponent().add(fareComponent);
                flightItem.getOriginDestRefID().add(SuNdcHelper.buildIndexOD(indexForFareComponent, startLoc, endLoc));
                indexForFareComponent++;
            }
            FarePriceTypeType farePriceType = new FarePriceTypeType();
            farePriceType.setFarePriceTypeCode("Sell");
            PriceType price = new PriceType();
            // The group's own code restricts the sum to this group, with each matching fare and
            // tax added once, which gives a single passenger's price; see buildTotalAmount.
            AmountType totalAmount = buildTotalAmount(groupPax, flight, entry.getKey());
            price.setTotalAmount(totalAmount);
            farePriceType.setPrice(price);
            fareDetail.getFarePriceType().add(farePriceType);
            // Every pax id of the group is referenced from the one fare detail, so all passengers
            // of a type share one offer item.
            entry.getValue().forEach(paxId -> fareDetail.getPaxRefID().add(paxId));
            flightItem.setFareDetail(fareDetail);
            offerItemType.setFlightItem(flightItem);
            createOrderItem.setOfferItemType(offerItemType);
            createOrder.getCreateOrderItem().add(createOrderItem);
        }

        return createOrder;
    }

    /**
     * Fills four parts: contact info from the travellers' communications, one origin-destination,
     * journey, segment and price class entry per segment, and one pax entry per pax id. Throws
     * when a pax id has no unused GDS traveller of its type, when a gender is not male or female,
     * and when a mobile number does not parse.
     */
    private static DataListsType buildDataLists(Map<String, List<String>> groupPax, Flight flight, Collection<Traveller> travellers
            , List<GdsTraveller> gdsTravellers) throws DatatypeConfigurationException {
        DataListsType dataLists = new DataListsType();
        ContactInfoListType contactInfoList = new ContactInfoListType();
        // Advances only for travellers that have communications, so the CONTACT ids are
        // consecutive even when some travellers have none.
        int indexForContactInfo = 1;
        for (Traveller traveller : travellers) {
            List<Communication> communications = traveller.getCommunications();
            if (communications != null && !communications.isEmpty()) {
                ContactInfoType contactInfo = new ContactInfoType();
                contactInfo.setContactInfoID("CONTACT" + indexForContactInfo++);
                for (Communication c : communications) {
                    CommunicationType type = c.getType();
                    // Only email and mobile entries are copied; a communication of any other type
                    // adds nothing, though its traveller still gets a contact entry.
                    if (type == CommunicationType.EMAIL) {
                        EmailAddressType emailAddress = new EmailAddressType();
                        emailAddress.setEmailAddressText(ProfileHelper.normalizeCommunicationPart(c.getSense()));
                        contactInfo.getEmailAddress().add(emailAddress);
                    }
                    if (type == CommunicationType.MOBILE) {
                        PhoneType phone = new PhoneType();
                        phone.setCountryDialingCode(ProfileHelper.normalizeCommunicationPart(c.getCountryCode()));
                        // City code and number are joined before parsing, and a missing city code
                        // counts as empty. Anything that is not digits after normalization
                        // makes Long.parseLong throw.
                        phone.setPhoneNumber(BigDecimal.valueOf(Long.parseLong(ProfileHelper.normalizeCommunicationPart(StringUtils.defaultString(c.getCityCode()) + c.getSense()))));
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
        // Uses the same tariff, the same 1-based position and the same id builders as
        // buildCreateOrder, so the fare component references resolve to these entries.
        for (FlightSegment segment : flight.getSegmentTariffs().get(0).getSegments()) {
            String startLoc = SuNdcHelper.getNativeCode(segment.getLocationBegin());
            String endLoc = SuNdcHelper.getNativeCode(segment.getLocationEnd());
            OriginDestType originDest = new OriginDestType();
            originDest.setDestCode(endLoc);
            originDest.setOriginCode(startLoc);
            originDest.setOriginDestID(SuNdcHelper.buildIndexOD(indexForSegment, startLoc, endLoc));
            // Each origin-destination points to the journey with the FLT id at the same position,
            // and that journey holds exactly one segment, the SEG id at the same position.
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
            dep.setAircraftScheduledDateTime(SuNdcHelper.convertDateToXMLGregorianCalendar(segment.getDateBegin(), true));
            dep.setIATALocationCode(startLoc);
            paxSegment.setDep(dep);
            DatedMarketingSegmentType marketingCarrierInfo = new DatedMarketingSegmentType();
            marketingCarrierInfo.setCarrierDesigCode(flight.getCarrier().getCode());
            marketingCarrierInfo.setMarketingCarrierFlightNumberText(segment.getFlightNumber());
            paxSegment.setMarketingCarrierInfo(marketingCarrierInfo);
            paxSegment.setPaxSegmentID(SuNdcHelper.buildIndexSEG(indexForSegment, startLoc, endLoc));
            paxSegmentList.getPaxSegment().add(paxSegment);
            FareInfo fi = segment.getFareInfos().get(0);
            // Only the first entry of the brand name map is used: its locale's language becomes
            // the upper-cased code, so a Russian locale gives "RU", and its text becomes the name.
            // Which entry is first depends on the map's own iteration order.
            Map<Locale, String> brand = fi.getFareDetails().getBrandName().getValues();
            String code = "";
            String name = "";
            Iterator iterator = brand.entrySet().iterator();
            // With no brand name values, code and name stay blank but the price class entry is
            // still added.
            if (iterator.hasNext()) {
                Map.Entry<Locale, String> entry = (Map.Entry) iterator.next();
                code = entry.getKey().getLanguage().toUpperCase();
                name = entry.getValue();
            }
            PriceClassType priceClass = new PriceClassType();
            priceClass.setCode(code);
            priceClass.setName(name);
            // Uses the same fare basis, taken from the first fare info, and the same index as the
            // PriceClassRefID in buildCreateOrder.
            priceClass.setPriceClassID(SuNdcHelper.buildIndexFARE(indexForSegment, fi.getFareBasis()));
            priceClassList.getPriceClass().add(priceClass);
            indexForSegment++;
        }
        dataLists.setOriginDestList(originDestList);
        dataLists.setPaxJourneyList(paxJourneyList);
        dataLists.setPaxSegmentList(paxSegmentList);
        dataLists.setPriceClassList(priceClassList);
        PaxListType paxList = new PaxListType();
        for (Map.Entry<String, List<String>> entry: groupPax.entrySet()) {
            String ptc = entry.getKey();
            List<String> paxIds = entry.getValue();
            // Holds the uids already assigned within this group only, so a traveller is never
            // given two pax ids of the same type.
            Set<String> uids = new HashSet();
            DictionaryReference<PassengerType> passengerType = SuNdcHelper.resolveNativeCodeSuNdc(PassengerType.class, ptc);
            for (String paxId : paxIds) {
                PaxType pax = new PaxType();
                // Takes the first GDS traveller of the group's passenger type that is still
                // unused. With ADT pax ids P1 and P2 and GDS travellers A (ADT), B (CHD) and C
                // (ADT), P1 gets A and P2 gets C; a third ADT pax id would throw.
                GdsTraveller gdsTraveller = gdsTravellers.stream().filter(gdsTrav -> gdsTrav.getPassengerType().equals(passengerType)).
                        filter(gdsTrav -> !uids.contains(gdsTrav.getTravellerUid())).findFirst().
                        orElseThrow(() -> {
                            return Xeption.forDeveloper("no gds traveller found for pax id {0}" , paxId );
                        });
                // The profile traveller is looked up by the GDS traveller's uid, and passport,
                // contacts and bonus cards come from it.
                Traveller traveller= CollectionUtil.find(travellers, gdsTraveller.getTravellerUid());
                Passport passport = traveller.getPassport();
                IdentityDocType identityDoc = new IdentityDocType();
                identityDoc.setBirthdate(SuNdcHelper.convertDateToXMLGregorianCalendar(passport.getBirthday(), false));
                String citizenshipCountryCode = SuNdcHelper.getNativeCode(passport.getCitizenship());
                identityDoc.setCitizenshipCountryCode(citizenshipCountryCode);
                identityDoc.setExpiryDate(SuNdcHelper.convertDateToXMLGregorianCalendar(passport.getExpired(), false));
                identityDoc.setIdentityDocID(passport.getNumber());
                identityDoc.setIdentityDocTypeCode(SuNdcHelper.convertIdentityDocTypeCode(passport.getType()));
                // The issuing country is filled with the citizenship code, not with a separate
                // passport field.
                identityDoc.setIssuingCountryCode(citizenshipCountryCode);
                pax.getIdentityDoc().add(identityDoc);
                IndividualType individual = new IndividualType();
                individual.setGenderCode(convertGender(passport.getGender()));
                individual.getGivenName().add(passport.getFirstName());
                // Uppercase letters and underscores are stripped from the pax id, so a pax id such
                // as "PAX_1" gives the individual id "1".
                individual.setIndividualID(paxId.replaceAll("[A-Z_]", ""));
                // An absent middle name is sent as the literal "Noname" rather than left out.
                individual.getMiddleName().add(passport.getMiddleName() != null ? passport.getMiddleName() : "Noname");
                individual.setSurname(passport.getLastName());
                pax.setIndividual(individual);
                // Each airline bonus card of the traveller becomes one loyalty account entry.
                pax.getLoyaltyProgramAccount().addAll(traveller.getAirlineBonusCards().stream().map(SuNdcOrderCreateRQBuilder::buildLoyaltyProgramAccount).collect(Collectors.toList()));
                pax.setPaxID(paxId);
                pax.setPTC(ptc);
                paxList.getPax().add(pax);
                // Marked as used only after the pax entry is complete, so the next pax id in this
                // group moves on to the next matching traveller.
                uids.add(gdsTraveller.getTravellerUid());
            }
        }
        dataLists.setPaxList(paxList);
        return dataLists;
    }

    private static LoyaltyProgramAccountType buildLoyaltyProgramAccount(AirlineBonusCard card) {
        LoyaltyProgramAccountType account = new LoyaltyProgramAccountType();
        account.setAccountNumber(card.getNumber());
        LoyaltyProgramType program = new LoyaltyProgramType();
        // The program code is the native code of the card's airline.
        program.setProgramCode(SuNdcHelper.getNativeCode(card.getAirline()));
        account.setLoyaltyProgram(program);
        return account;
    }

    /**
     * One payment entry for the whole order: its amount is the total over all passenger groups,
     * its id is fixed as PAY1, its type code is EF, and it uses an empty bank transfer as method.
     */
    private static PaymentInfoType buildPaymentInfo(Map<String, List<String>> groupPax, Flight flight) {
        PaymentInfoType paymentInfo = new PaymentInfoType();
        paymentInfo.setAmount(buildTotalAmount(groupPax, flight, null));
        paymentInfo.setPaymentInfoID("PAY1");
        paymentInfo.setTypeCode("EF");
        PaymentMethodType paymentMethod = new PaymentMethodType();
        BankTransferType bankTransfer = new BankTransferType();
        paymentMethod.setBankTransfer(bankTransfer);
        paymentInfo.setPaymentMethod(paymentMethod);
        return paymentInfo;
    }

    /**
     * Sums fares and taxes whose passenger type code is present in the chosen groups. With a blank
     * code every group counts and each amount is added once per passenger of its type; with a code
     * only that group counts and each amount is added once. Example: ADT fare 100 and tax 20, CHD
     * fare 75, two ADT and one CHD pax: blank code gives 100×2 + 75 + 20×2 = 315, code ADT gives
     * 120.
     */
    private static AmountType buildTotalAmount(Map<String, List<String>> groupPax, Flight flight, String actualCode) {
        boolean isCodeBlank = TextUtil.isBlank(actualCode);
        Map<String, List<String>> copyGroupPax ;
        if (isCodeBlank) {
            // Copied so the original groupPax map is never modified here.
            copyGroupPax = new LinkedHashMap<>(groupPax);
        } else {
            Map<String, List<String>> temp = new LinkedHashMap<>();
            temp.put(actualCode, groupPax.get(actualCode));
            copyGroupPax = new LinkedHashMap<>(temp);
        }
        AmountType amount = new AmountType();
        // The currency is the flight's GDS currency for every amount, whatever currency the fares
        // carry.
        amount.setCurCode(flight.getGdsCurrencyCode());
        BigDecimal value = BigDecimal.ZERO;
        for (FlightFare ff : flight.getFares()) {
            String nativeCodeSuNdc = SuNdcHelper.getNativeCodeSuNdc(ff.getPassengerType());
            if (copyGroupPax.containsKey(nativeCodeSuNdc)) {
                // Fares and taxes are looked up by type, so a fare type with no passenger group
                // adds nothing at all.
                int passengerCount = isCodeBlank ? copyGroupPax.get(SuNdcHelper.getNativeCodeSuNdc(ff.getPassengerType())).size() : 1;
                for (int j = 0; j < passengerCount; j++) {
                    value = value.add(ff.getEquivalentAmount());
                }
            }
        }
        for (FlightTax ft : flight.getTaxes()) {
            String nativeCodeSuNdc = SuNdcHelper.getNativeCodeSuNdc(ft.getPassengerType());
            if (copyGroupPax.containsKey(nativeCodeSuNdc)) {
                int passengerCount = isCodeBlank ? copyGroupPax.get(SuNdcHelper.getNativeCodeSuNdc(ft.getPassengerType())).size() : 1;
                for (int j = 0; j < passengerCount; j++) {
                    value = value.add(ft.getEquivalentAmount());
                }
            }
        }
        amount.setValue(value);
        return amount;
    }

    /**
     * Only male and female map to a code; any other value throws Xeption, and a null gender throws
     * NullPointerException from the switch itself.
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
     * Splits the seat number into row and column: if getRowNumber returns "12" for "12C", the row
     * is 12 and the column is what remains after every "12" is removed, "C". The row text must be
     * all digits or the BigInteger constructor throws. Price and operating leg ref are set only
     * when the seat is found in the traveller's seats map.
     */
    private static SeatItemType buildSeatItem(AircraftSeatReservationParameters seatParams, TravellerAircraftSeatsMap travellerSeatsMap, String currency, GdsTraveller gdsTraveller) {
        SeatItemType seat = new SeatItemType();
        String row = SuNdcHelper.getRowNumber(seatParams.getSeatNumber());
        seat.setRowNumber(new BigInteger(row));
        seat.setColumnID(seatParams.getSeatNumber().replace(row, ""));
        AircraftSeat aircraftSeat = SuNdcHelper.getSeatFromSeatsMapBySeatNumber(seatParams.getSeatNumber(), travellerSeatsMap);
        if (aircraftSeat != null) {
            seat.setPrice(buildPrice(aircraftSeat.getEquivalentAmount(), currency));
            seat.setDatedOperatingLegRefID(SuNdcCustomPropertiesHelper.getDatedOperatingLegRefIDFromCustomProperties(aircraftSeat));
        }
        seat.getSeatProfileRefID().add(SuNdcHelper.buildSeatProfileRefID(gdsTraveller));
        // The segment reference is taken as it stands from the reservation parameters;
        // addSeatsOrderItems has already matched it against a PaxSegmentID.
        seat.setPaxSegmentRefID(seatParams.getSegmentId());
        return seat;
    }

    private static PriceType buildPrice(BigDecimal value, String currency) {
        PriceType price = new PriceType();
        AmountType amount = new AmountType();
        amount.setValue(value);
        amount.setCurCode(currency);
        price.setTotalAmount(amount);
        return price;
    }

    /**
     * Adds one seat order item per non-infant traveller and pax segment for which the traveller
     * has reservation parameters whose segment id equals that segment's PaxSegmentID and which has
     * its own seats map. Cases lacking either are skipped silently, and every seat item also adds
     * a seat profile entry.
     */
    private static void addSeatsOrderItems(RequestType request, AircraftSeatsMap seatsMap, List<GdsTraveller> gdsTravellers, Collection<Traveller> travellers, Flight flight, AtomicInteger indexForCreateOrder) {
        CreateOrderType createOrder = request.getCreateOrder();
        List<CreateOrderItemType> createOrderItems = new ArrayList();
        SeatProfileListType seatProfileList = new SeatProfileListType();
        // Replaces any seat profile list already on the data lists.
        request.getDataLists().setSeatProfileList(seatProfileList);
        for (GdsTraveller gdsTraveller : gdsTravellers) {
            // Infants never get seat items or seat profiles.
            if (DictHelper.isInfantPassengerType(gdsTraveller.getPassengerType()))
                continue;
            Traveller traveller = SuNdcHelper.findTravellerByGdsTraveller(gdsTraveller, travellers);
            for (PaxSegmentType segment : request.getDataLists().getPaxSegmentList().getPaxSegment()) {
                AircraftSeatReservationParameters aircraftSeatReservationParameters = gdsTraveller.getSeatsReservationParameters().stream().filter(p -> p.getSegmentId().equals(segment.getPaxSegmentID())).findFirst().orElse(null);
                if (aircraftSeatReservationParameters == null)
                    continue;
                // The traveller's seats map is found by Traveller equality, so the map must hold
                // an object equal to the one resolved from the GDS traveller.
                TravellerAircraftSeatsMap travellerSeatsMap = seatsMap.getSeatsMapsByTravellers().stream().filter(sm -> sm.getTraveller().equals(traveller)).findFirst().orElse(null);
                if (travellerSeatsMap == null)
                    continue;
                CreateOrderItemType createOrderItem = new CreateOrderItemType();
                OfferItemTypeType offerItemTypeType = new OfferItemTypeType();
                createOrderItem.setOfferItemType(offerItemTypeType);
                createOrderItem.setOfferItemID(String.valueOf(indexForCreateOrder.getAndIncrement()));
                createOrderItem.setOwnerCode(flight.getCarrier().getCode());
                offerItemTypeType.setSeatItem(buildSeatItem(aircraftSeatReservationParameters, travellerSeatsMap, flight.getGdsCurrencyCode(), gdsTraveller));
                SeatProfileType seatProfile = new SeatProfileType();
                // The profile id is copied from the seat item just built, so each profile entry
                // matches its item's SeatProfileRefID.
                seatProfile.setSeatProfileID(offerItemTypeType.getSeatItem().getSeatProfileRefID().get(0));
                seatProfileList.getSeatProfile().add(seatProfile);
                createOrderItems.add(createOrderItem);
            }
        }
        // Seat items are appended after the flight items already in the order.
        createOrder.getCreateOrderItem().addAll(createOrderItems);
    }

    /**
     * Creates one order item per combination of paid fee, pax id of the fee's passenger type and
     * segment number of the fee, and one service definition per item. Example: an ADT fee with two
     * ADT pax ids and segment numbers 0 and 1 yields four items and four definitions, indexed 1 to
     * 4.
     */
    private static void addServicesOrderItems(RequestType request, List<AncillaryFee> flightAncillaryFees, Flight flight, Map<String,List<String>> groupPax, AtomicInteger indexForCreateOrder) {
        CreateOrderType createOrder = request.getCreateOrder();
        ServiceDefinitionListType serviceDefinitionList = new ServiceDefinitionListType();
        request.getDataLists().setServiceDefinitionList(serviceDefinitionList);
        List<CreateOrderItemType> serviceItems = new ArrayList();
        List<FlightSegment> segments = FlightHelper.getSegments(flight);
        for (AncillaryFee flightFee : flightAncillaryFees) {
            // Restarts for every fee, so definitions of different fees can share an index and are
            // told apart by the fee's service definition ref id.
            int indexForServiceDefinition = 1;
            String ptc = SuNdcHelper.getNativeCodeSuNdc(flightFee.getPassengerType());
            // The fee's passenger type must match a groupPax key.
            List<String> paxIDs = groupPax.get(ptc);
            for (String paxID: paxIDs) {
                for (Integer index : flightFee.getSegmentNumbers()) {
                    // Segment numbers are used as zero-based positions in the list returned by
                    // FlightHelper.getSegments; a number outside that list throws.
                    FlightSegment segment = segments.get(index);
                    CreateOrderItemType createOrderItem = new CreateOrderItemType();
                    createOrderItem.setOfferItemID(String.valueOf(indexForCreateOrder.getAndIncrement()));
                    createOrderItem.setOwnerCode(flight.getCarrier().getCode());
                    OfferItemTypeType offerItemType = new OfferItemTypeType();
                    OtherItemType item = new OtherItemType();
                    offerItemType.setOtherItem(item);
                    PriceType price = new PriceType();
                    AmountType totalAmount = new AmountType();
                    totalAmount.setValue(flightFee.getEquivalentAmount());
                    totalAmount.setCurCode(flight.getGdsCurrencyCode());
                    price.setTotalAmount(totalAmount);
                    item.setPrice(price);
                    String endLoc = SuNdcHelper.getNativeCode(segment.getLocationEnd());
                    // The description ties the item to its service definition through the ref id
                    // and index, together with the pax id, the segment's GDS id and the arrival
                    // code.
                    item.setDescText(SuNdcHelper.buildServiceDescText(SuNdcCustomPropertiesHelper.getServiceDefinitionRefID(flightFee), indexForServiceDefinition, paxID, segment.getGdsId(), endLoc));
                    createOrderItem.setOfferItemType(offerItemType);
                    serviceItems.add(createOrderItem);
                    // Uses the index of the item just built, so the definition's id matches the
                    // reference inside that item's description.
                    serviceDefinitionList.getServiceDefinition().add(buildServiceDefinition(flightFee, indexForServiceDefinition));
                    indexForServiceDefinition++;
                }
            }
        }
        // Service items follow the flight items and any seat items in the order.
        createOrder.getCreateOrderItem().addAll(serviceItems);
    }

    private static List<AncillaryFee> getPaidServices(List<AncillaryFee> allServices) {
        // Keeps fees strictly above zero; zero and negative amounts are dropped.
        return allServices.stream().filter(af -> af.getEquivalentAmount().compareTo(BigDecimal.ZERO) > 0).collect(Collectors.toList());
    }
   

    /**
     * The id is built from the fee's ref id and the same index as the item's description text.
     * RFIC and RFISC are set only when the fee's custom properties supply a non-empty value, and
     * the name comes from the fee type.
     */
    private static ServiceDefinitionType buildServiceDefinition(AncillaryFee flightFee, int indexForServiceDefinition) {
        ServiceDefinitionType serviceDefinition = new ServiceDefinitionType();
        serviceDefinition.setServiceDefinitionID(SuNdcHelper.buildServiceDefRefID(SuNdcCustomPropertiesHelper.getServiceDefinitionRefID(flightFee), indexForServiceDefinition));
        serviceDefinition.setServiceCode(flightFee.getAncillaryFeeCode());
        serviceDefinition.setName(SuNdcHelper.getServiceNameByAncillaryFeeType(flightFee.getType()));
        String rfic = SuNdcCustomPropertiesHelper.getRficCode(flightFee);
        if (!StringUtils.isEmpty(rfic)) {
            serviceDefinition.setRFIC(rfic);
        }
        String rfisc = SuNdcCustomPropertiesHelper.getRfiscCode(flightFee);
        if (!StringUtils.isEmpty(rfisc)) {
            serviceDefinition.setRFISC(rfisc);
        }
        return serviceDefinition;
    }

}
