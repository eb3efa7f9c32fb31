/*
 * Assembles a Farelogix PNRCreateRQ from the reservation creation parameters, the traveller
 * records, the optional customer and the Farelogix GDS account, then puts it in the context as the
 * Farelogix request. Travellers are processed first, producing traveller entries, APIS, contacts
 * and frequent-flyer groups; infants are held back and later nested under adult travellers. The
 * itinerary is then built from every segment of every segment tariff, and a single PricingInfo
 * references all segments and all traveller references. The association IDs created here are the
 * keys that the pricing section and the per-traveller elements use to point back at entries.
 */
package com.evtavan.xtrip.server.gds.farelogix.ibus.createReservation;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.farelogix.model.FarelogixGdsAccount;
import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.gds.model.FlightSegment;
import com.evtavan.xtrip.common.gds.model.FlightSegmentTariff;
import com.evtavan.xtrip.common.gds.model.GdsReservationCreationParameters;
import com.evtavan.xtrip.common.gds.model.GdsTraveller;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.Customer;
import com.evtavan.xtrip.common.model.booking.PassengerType;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.model.helpers.ProfileHelper;
import com.evtavan.xtrip.common.model.profile.AirlineBonusCard;
import com.evtavan.xtrip.common.model.profile.Communication;
import com.evtavan.xtrip.common.model.standard.helpers.NamedValueHelper;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.gds.farelogix.ibus.FarelogixHelper;
import com.evtavan.xtrip.server.gds.farelogix.ibus.IBusGdsFarelogixContextKeys;
import com.evtavan.xtrip.server.gds.farelogix.model.PNRCreateRQ;
import com.evtavan.xtrip.server.gds.farelogix.model.common.EmailAddressType;
import com.evtavan.xtrip.server.gds.farelogix.model.common.PhoneType;
import com.evtavan.xtrip.server.gds.farelogix.model.common.PricingInfo;
import com.evtavan.xtrip.server.gds.farelogix.model.common.TravelerInfo;
import com.evtavan.xtrip.server.gds.farelogix.model.common.TravelerName;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class FarelogixCreateReservationRequestBuilder extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        GdsReservationCreationParameters parameters = ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION_CREATION_PARAMETERS);
        Collection<Traveller> travellers = ctx.getMandatoryObject(IBusMidofficeContextKeys.TRAVELLERS);
        // Customer is read with getObject rather than getMandatoryObject, so it may be absent;
        // buildRequest then skips the customer contacts.
        Customer customer = ctx.getObject(IBusMidofficeContextKeys.CUSTOMER);
        EntityContainer<FarelogixGdsAccount> accountCtr = ctx.getMandatoryObject(IBusMidofficeContextKeys.GDS_ACCOUNT);
        ctx.putObject(IBusGdsFarelogixContextKeys.FARELOGIX_REQUEST, buildRequest(parameters, travellers, customer, accountCtr.getEntity()));
    }

    private PNRCreateRQ buildRequest(GdsReservationCreationParameters parameters, Collection<Traveller> travellers, Customer customer, FarelogixGdsAccount gdsAccount) throws Exception {
        Flight flight = parameters.getFlight();
        List<GdsTraveller> gdsTravellers = parameters.getGdsTravellers();
        PNRCreateRQ result = new PNRCreateRQ();
        PNRCreateRQ.EndTransaction et = new PNRCreateRQ.EndTransaction();
        et.setIgnoreWarnings(true);
        et.setTransactionType(PNRCreateRQ.TransactionType.END_TRANSACTION_RETRIEVE_PNR);
        result.setEndTransaction(et);
        PNRCreateRQ.CompletePNRElements pnrElements = new PNRCreateRQ.CompletePNRElements();
        PNRCreateRQ.OtherPNRElements otherPnrElements = new PNRCreateRQ.OtherPNRElements();
        // index counts every GDS traveller, infants included, so reference numbers follow input
        // position: for adult, infant, adult the travellers get T1 and T3, and T2 is never used.
        int index = 0;
        List<Traveller> infants = new ArrayList<>();
        List<PNRCreateRQ.Traveler> adults = new ArrayList<>();
        for (GdsTraveller gdsTraveller : gdsTravellers) {
            index++;
            // The Traveller is looked up by the UID held in the GDS traveller, and its passport
            // and communications are read below, so every GDS traveller needs a matching entry in
            // travellers.
            Traveller traveller = CollectionUtil.find(travellers, gdsTraveller.getTravellerUid());
            DictionaryReference<PassengerType> passengerType = gdsTraveller.getPassengerType();
            // Infants get no seat and no traveller entry of their own; they are collected in input
            // order and attached to adults after the itinerary is built.
            if (DictHelper.isInfantPassengerType(passengerType)) {
                infants.add(traveller);
                continue;
            }
            PNRCreateRQ.Traveler tr = new PNRCreateRQ.Traveler();
            String travelerIDRef = "T" + index;
            tr.setAssociationID(travelerIDRef);
            tr.setType(FarelogixHelper.getNativeCode(passengerType));
            tr.setTravelerName(buildTravelerName(traveller, passengerType));
            pnrElements.getTravelers().add(tr);
            // Only adult-category travellers can receive an infant; other non-infant types are
            // still listed as travellers but are left out of this list.
            if (DictHelper.isAdultPassengerTypeCategory(passengerType)) {
                adults.add(tr);
            }
            fillTravellerElements(pnrElements, otherPnrElements, traveller, travelerIDRef, false);
        }
        // The party size on every flight excludes infants: three GDS travellers including one
        // infant give a party size of 2.
        int travellersWithSeats = gdsTravellers.size() - infants.size();
        PNRCreateRQ.Itinerary itinerary = new PNRCreateRQ.Itinerary();
        // i numbers flights across all tariffs as F1, F2 and so on, while odInd starts a new
        // origin-destination group at each segment flagged as starting. Example: a two-segment
        // outbound whose first segment is starting plus a one-segment return gives F1/OD1, F2/OD1,
        // F3/OD2; a first segment not flagged as starting is labelled OD0.
        int i = 1, odInd = 0;
        for (FlightSegmentTariff fst : flight.getSegmentTariffs()) {
            for (FlightSegment fs : fst.getSegments()) {
                PNRCreateRQ.FlightRQ gdsFlight = buildGdsFlight(fs);
                gdsFlight.setAssociationID("F".concat(String.valueOf(i++)));
                if (fs.isStarting()) {
                    odInd++;
                }
                gdsFlight.setOriginDestinationID("OD".concat(String.valueOf(odInd)));
                gdsFlight.setNumberInParty(String.valueOf(travellersWithSeats));
                itinerary.getFlights().add(gdsFlight);
            }
        }
        pnrElements.setItinerary(itinerary);
        // each infant is attached to the adult with the same position in the list
        for (int i1 = 0; i1 < infants.size(); i1++) {
            Traveller infant = infants.get(i1);
            // This requires at least as many adult-category travellers as infants; an extra infant
            // makes adults.get throw IndexOutOfBoundsException.
            PNRCreateRQ.Traveler adult = adults.get(i1);
            // The infant reference extends its adult's ID, so an infant on T1 becomes T1.1; the
            // same ID tags the infant's APIS, contacts and cards.
            String travelerIDRef = adult.getAssociationID().concat(".1");
            PNRCreateRQ.Infant inf = buildInfant(infant);
            inf.setAssociationID(travelerIDRef);
            inf.setType(FarelogixHelper.getNativeCode(DictHelper.getInfantPassengerType()));
            adult.setInfant(inf);
            fillTravellerElements(pnrElements, otherPnrElements, infant, travelerIDRef, true);
        }
        // Customer contacts are added with a null traveller reference, so they are not tied to any
        // traveller.
        if (customer != null) {
            fillContacts(pnrElements.getTelephones(), otherPnrElements.getEmailAddresses(), customer.getCommunications(), null);
        }
        result.setCompletePNRElements(pnrElements);
        result.setOtherPNRElements(otherPnrElements);

        // Pricing is requested and stored in the PNR; the fare type comes from the flight's
        // farelogix-fare-type custom property and the private fares from the account's PCC.
        PricingInfo pi = new PricingInfo();
        pi.setWithPrice(Boolean.TRUE);
        pi.setStorePrice(Boolean.TRUE);
        pi.setFareType(NamedValueHelper.getValueForName("farelogix-fare-type", flight.getCustomProperties()));
        pi.setRestrictions(FarelogixHelper.buildStandardRestrictions());
        pi.setPrivateFares(FarelogixHelper.buildStandardPrivateFares(gdsAccount.getPcc()));
        // Must run after the itinerary is set, because building the segment references strips the
        // fare key and price class off each flight.
        pi.getSegmentIDRefs().addAll(buildSegmentIDRefs(result.getCompletePNRElements().getItinerary()));
        // Traveller references are taken from the APIS list rather than from the traveller
        // entries, which yields non-infant IDs in input order followed by infant IDs such as T1.1.
        pi.getTravelerIDRefs().addAll(getTravelerIDRefs(result.getOtherPNRElements()));
        result.getPricingInfoList().add(pi);
        return result;
    }

    /**
     * Maps one segment to a Farelogix flight, taking the source from the segment's
     * farelogix-source custom property; association ID, origin-destination ID and party size are
     * set by the caller.
     */
    private PNRCreateRQ.FlightRQ buildGdsFlight(FlightSegment fs) throws Exception {
        PNRCreateRQ.FlightRQ result = new PNRCreateRQ.FlightRQ();
        String source = NamedValueHelper.getValueForName("farelogix-source", fs.getCustomProperties());
        result.setSource(source);
        result.setDeparture(FarelogixHelper.buildFlightEvent(fs.getLocationBegin(), fs.getDateBegin()));
        result.setArrival(FarelogixHelper.buildFlightEvent(fs.getLocationEnd(), fs.getDateEnd()));
        result.setCarrier(FarelogixHelper.buildCarrier(fs.getAirline(), fs.getFlightNumber()));
        result.setClassOfService(fs.getBookingClass());
        result.setFareRefKey(FarelogixHelper.getFareRefKey(fs));
        result.setPriceClass(FarelogixHelper.buildPriceClass(fs));
        return result;
    }

    /**
     * Adds a title, derived from gender and passenger type, on top of the shared name fields;
     * infants go through buildInfant, which sets no title.
     */
    private TravelerName buildTravelerName(Traveller traveller, DictionaryReference<PassengerType> passengerType) {
        TravelerName result = new TravelerName();
        fillTravelInfo(result, traveller);
        result.setTitle(FarelogixHelper.getTravellerTitle(traveller.getPassport().getGender(), passengerType));
        return result;
    }

    private PNRCreateRQ.Infant buildInfant(Traveller traveller) {
        PNRCreateRQ.Infant result = new PNRCreateRQ.Infant();
        fillTravelInfo(result, traveller);
        return result;
    }

    /**
     * Fills the fields shared by traveller names and infants from the passport, so the passport
     * must be present.
     */
    private void fillTravelInfo(TravelerInfo result, Traveller traveller) {
        result.setGender(FarelogixHelper.convertGenderToGds(traveller.getPassport().getGender()));
        result.setSurname(traveller.getPassport().getLastName());
        result.setGivenName(traveller.getPassport().getFirstName());
        result.setDateOfBirth(FarelogixHelper.toLocalDate(traveller.getPassport().getBirthday()));
    }

    /**
     * Adds the per-traveller elements tagged with travelerIDRef: one APIS entry holding the
     * passport picture ID, phone and email contacts, one frequent-traveller group per airline
     * bonus card, and further APIS entries from buildDocoDocaApis, which receives isInfant.
     */
    private void fillTravellerElements(PNRCreateRQ.CompletePNRElements pnrElements, PNRCreateRQ.OtherPNRElements otherPnrElements, Traveller traveller, String travelerIDRef, boolean isInfant) {
        PNRCreateRQ.Apis apis = new PNRCreateRQ.Apis();
        apis.setTravelerIDRef(travelerIDRef);
        apis.setPictureID(buildPictureId(traveller));
        // This APIS entry is what getTravelerIDRefs later reads to list the traveller in the
        // pricing section.
        otherPnrElements.getApisList().add(apis);
        fillContacts(pnrElements.getTelephones(), otherPnrElements.getEmailAddresses(), traveller.getCommunications(), travelerIDRef);
        for (AirlineBonusCard card : traveller.getAirlineBonusCards()) {
            PNRCreateRQ.FrequentTravelerGroup ftg = new PNRCreateRQ.FrequentTravelerGroup();
            ftg.setTravelerIDRef(travelerIDRef);
            ftg.setFfCompanyCode(card.getAirline().getCode());
            ftg.setFfNumber(card.getNumber());
            otherPnrElements.getFrequentTravelerGroups().add(ftg);
        }
        otherPnrElements.getApisList().addAll(FarelogixHelper.buildDocoDocaApis(traveller, travelerIDRef, isInfant));
    }

    private PNRCreateRQ.PictureID buildPictureId(Traveller traveller) {
        PNRCreateRQ.PictureID result = new PNRCreateRQ.PictureID();
        result.setGender(FarelogixHelper.convertGenderToGds(traveller.getPassport().getGender()));
        result.setSurname(traveller.getPassport().getLastName());
        result.setGivenName(traveller.getPassport().getFirstName());
        result.setDateOfBirth(FarelogixHelper.toLocalDate(traveller.getPassport().getBirthday()));
        result.setDocType(FarelogixHelper.convertPassportTypeToGds(traveller.getPassport().getType()));
        result.setDocNumber(traveller.getPassport().getNumber());
        // The citizenship code serves as both nationality and issuing country.
        String country = FarelogixHelper.getNativeCode(traveller.getPassport().getCitizenship());
        result.setNationalityCountry(country);
        result.setIssueCountry(country);
        result.setDocExpirationDate(FarelogixHelper.toLocalDate(traveller.getPassport().getExpired()));
        return result;
    }

    /**
     * Each communication becomes at most one element: a phone if its type maps to a phone type,
     * otherwise an email if its type maps to an email type, otherwise nothing. A blank or null
     * travelerIDRef leaves the contact without a traveller link.
     */
    private void fillContacts(List<PNRCreateRQ.Telephone> telephones, List<PNRCreateRQ.EmailAddress> emailAddresses, List<Communication> communications, String travelerIDRef) {
        for (Communication comm : communications) {
            PNRCreateRQ.Telephone tel = buildTelephone(comm);
            if (tel != null) {
                if (!TextUtil.isBlank(travelerIDRef)) {
                    tel.getTravelerIDRefs().add(travelerIDRef);
                }
                telephones.add(tel);
                continue;
            }
            PNRCreateRQ.EmailAddress ea = buildEmailAddress(comm);
            if (ea != null) {
                if (!TextUtil.isBlank(travelerIDRef)) {
                    ea.getTravelerIDRefs().add(travelerIDRef);
                }
                emailAddresses.add(ea);
            }
        }
    }

    /**
     * Returns null when the communication type has no Farelogix phone type, which tells
     * fillContacts to try email instead.
     */
    private PNRCreateRQ.Telephone buildTelephone(Communication comm) {
        PhoneType phoneType = FarelogixHelper.convertPhoneTypeToGds(comm.getType());
        if (phoneType == null) {
            return null;
        }
        PNRCreateRQ.Telephone result = new PNRCreateRQ.Telephone();
        result.setType(phoneType);
        result.setTelephoneNumber(ProfileHelper.getCommunicationPhone(comm));
        return result;
    }

    private PNRCreateRQ.EmailAddress buildEmailAddress(Communication comm) {
        EmailAddressType emailAddressType = FarelogixHelper.convertEmailAddressTypeToGds(comm.getType());
        if (emailAddressType == null) {
            return null;
        }
        PNRCreateRQ.EmailAddress result = new PNRCreateRQ.EmailAddress();
        result.setType(emailAddressType);
        // The address is the communication's sense value after normalisation by ProfileHelper.
        result.setEmail(ProfileHelper.normalizeCommunicationPart(comm.getSense()));
        return result;
    }

    /**
     * Produces one segment reference per itinerary flight in itinerary order and, as a side
     * effect, clears each flight's fare key and price class.
     */
    private List<PricingInfo.SegmentIDRef> buildSegmentIDRefs(PNRCreateRQ.Itinerary itinerary) {
        List<PricingInfo.SegmentIDRef> result = new ArrayList<>();
        itinerary.getFlights().forEach(fl -> result.add(buildSegmentIDRef(fl)));
        return result;
    }

    // moves fare key and price class from the flight to the pricing segment reference
    private PricingInfo.SegmentIDRef buildSegmentIDRef(PNRCreateRQ.FlightRQ fl) {
        PricingInfo.SegmentIDRef result = new PricingInfo.SegmentIDRef();
        result.setValue(fl.getAssociationID());
        result.setFareRefKey(fl.getFareRefKey());
        // Price class code and name are copied only when the flight has a price class; the fare
        // key is copied even when null.
        if (fl.getPriceClass() != null) {
            result.setPriceClassCode(fl.getPriceClass().getCode());
            result.setPriceClassName(fl.getPriceClass().getName());
        }
        fl.setFareRefKey(null);
        fl.setPriceClass(null);
        return result;
    }

    /**
     * Collects distinct traveller references in first-seen order, so a traveller with several APIS
     * entries, the picture-ID entry plus any from buildDocoDocaApis, is listed once.
     */
    private List<String> getTravelerIDRefs(PNRCreateRQ.OtherPNRElements otherPNRElements) {
        List<String> result = new ArrayList<>();
        otherPNRElements.getApisList().forEach(ap -> {
            if (!result.contains(ap.getTravelerIDRef())) {
                result.add(ap.getTravelerIDRef());
            }
        });
        return result;
    }
}
