/*
 * Builds the Sirena booking request for a flight and its travellers and stores it in the message
 * context for later steps. process optionally swaps passenger types for a tripartite contract,
 * then buildQuery fills the route, passengers, contacts and brand parameters, and special service
 * requests, in that order. buildRoute and buildPassengers record the numeric ids they assign to
 * segments and passengers in two maps. buildSpecialServices then reads those maps to link each
 * service request to its segment and passenger. The two formatting fields and helpers are static,
 * and per-call state lives only in local maps and the query being built.
 */
package com.evtavan.xtrip.server.gds.sirena2000.createReservation;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.helper.FlightHelper;
import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.gds.model.FlightFare;
import com.evtavan.xtrip.common.gds.model.FlightSegment;
import com.evtavan.xtrip.common.gds.model.FlightSegmentTariff;
import com.evtavan.xtrip.common.gds.model.GdsReservationCreationParameters;
import com.evtavan.xtrip.common.gds.model.GdsTraveller;
import com.evtavan.xtrip.common.gds.model.SegmentSpecialServiceRequest;
import com.evtavan.xtrip.common.gds.sirena2000.SirenaCustomPropertiesHelper;
import com.evtavan.xtrip.common.gds.sirena2000.SirenaHelper;
import com.evtavan.xtrip.common.gds.sirena2000.SirenaRequest;
import com.evtavan.xtrip.common.l10n.model.L10nString;
import com.evtavan.xtrip.common.l10n.model.LocaleHelper;
import com.evtavan.xtrip.common.midoffice.model.SalesContext;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.Customer;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.booking.TripartiteContractDetails;
import com.evtavan.xtrip.common.model.dict.CommunicationType;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.Gender;
import com.evtavan.xtrip.common.model.dict.GeoLocation;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.model.helpers.ProfileHelper;
import com.evtavan.xtrip.common.model.profile.AirlineDiscountCard;
import com.evtavan.xtrip.common.model.profile.Communication;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Passport;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.ProfileKeyContactPerson;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.sirena2000.IBusGdsSirenaContextKeys;
import com.evtavan.xtrip.server.gds.sirena2000.SirenaServerHelper;
import com.evtavan.xtrip.server.gds.sirena2000.model.BookingQuery;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.time.FastDateFormat;

public class BookingQueryBuilder extends BaseProcessor {
    /**
     * Shared by every call to format birth dates, segment dates and document expiry as day, month
     * and two-digit year separated by dots. Commons Lang FastDateFormat is thread-safe, so a
     * single static instance can serve concurrent messages.
     */
    private static final FastDateFormat DTF = FastDateFormat.getInstance("dd.MM.yy");

    @Override
    public void process(MessageContext ctx) {
        Flight flight = ctx.getMandatoryObject(IBusGdsContextKeys.FLIGHT);
        SalesContext salesContext = ctx.getMandatoryObject(IBusMidofficeContextKeys.SALES_CONTEXT);
        GdsReservationCreationParameters parameters = ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION_CREATION_PARAMETERS);
        // Must run before buildRequest, because buildPassengers and getPassengerCategoryCode read
        // the passenger types this call may overwrite.
        substitutePassengerType(parameters, flight);
        Collection<Traveller> travellers = ctx.getMandatoryObject(IBusMidofficeContextKeys.TRAVELLERS);
        // Unlike the other inputs, the customer is read with getObject and may be null;
        // buildParameters then relies only on passenger and agency contacts.
        Customer customer = ctx.getObject(IBusMidofficeContextKeys.CUSTOMER);

        ctx.putObject(IBusGdsSirenaContextKeys.SIRENA_REQUEST,
                buildRequest(flight, parameters.getGdsTravellers(), travellers, customer, salesContext));
    }

    /**
     * Only when the flight's tripartite contract names a substitute type, every GDS traveller in
     * the parameters is given that type. This changes the shared parameters object in place, not a
     * copy.
     */
    private void substitutePassengerType(GdsReservationCreationParameters parameters, Flight flight) {
        if (flight.getTripartiteContractDetails() != null && flight.getTripartiteContractDetails().getSubstitutePassengerType() != null) {
            for (GdsTraveller gdsTraveller : parameters.getGdsTravellers())
                gdsTraveller.setPassengerType(flight.getTripartiteContractDetails().getSubstitutePassengerType());
        }
    }

    private SirenaRequest<BookingQuery> buildRequest(
            Flight flight,
            Collection<GdsTraveller> gdsTravellers,
            Collection<Traveller> travellers,
            Customer customer,
            SalesContext salesContext) {
        // Wraps the query in a request marked neither secure nor privileged.
        SirenaRequest<BookingQuery> request = new SirenaRequest<>();
        request.setQuery(buildQuery(flight, gdsTravellers, travellers, customer, salesContext));
        request.setSecure(false);
        request.setPrivileged(false);
        return request;
    }

    private BookingQuery buildQuery(Flight flight, Collection<GdsTraveller> gdsTravellers, Collection<Traveller> travellers, Customer customer,
                                    SalesContext salesContext) {
        // segIds maps a flight segment uid to its Sirena segment id, and passIds maps a GDS
        // traveller uid to its passenger id. Both start empty and are filled by buildRoute and
        // buildPassengers.
        Map<String, String> segIds = new HashMap<>();
        Map<String, String> passIds = new HashMap<>();
        BookingQuery query = new BookingQuery();
        buildRoute(query, flight, segIds);
        buildPassengers(query, flight, gdsTravellers, travellers, passIds);
        buildParameters(query, flight, customer, salesContext, gdsTravellers, travellers);
        // Has to come after buildRoute and buildPassengers, or the id lookups for segments and
        // passengers would find nothing.
        buildSpecialServices(query, gdsTravellers, segIds, passIds);
        BookingQuery.AnswerParams ap = query.getAnswerParams();
        if (ap == null) {
            ap = new BookingQuery.AnswerParams();
            query.setAnswerParams(ap);
        }
        // Reuses any answer parameters already on the query and only adds the show-TTS flag.
        ap.setShowTts(true);
        return query;
    }

    /**
     * Emits one SSR entry per traveller per segment service request, with free text only when it
     * is not blank. A segment uid with no entry in segIds leaves the segment id null.
     */
    private void buildSpecialServices(BookingQuery query, Collection<GdsTraveller> gdsTravellers, Map<String, String> segIds, Map<String, String> passIds) {
        for (GdsTraveller gdsTraveller : gdsTravellers) {
            for (SegmentSpecialServiceRequest rq : gdsTraveller.getSsrs()) {
                // The SSR section is created lazily, so a query whose travellers have no SSRs gets
                // no special-services section at all.
                SirenaServerHelper.addSsrSectionIfMissing(query);
                BookingQuery.SpecialServices.Ssrs.Ssr ssr = new BookingQuery.SpecialServices.Ssrs.Ssr();
                ssr.setType(SirenaHelper.getNativeCode(rq.getSpecialServiceRequest().getType()));
                ssr.setSegId(segIds.get(rq.getSegmentUid()));
                ssr.setPassId(passIds.get(gdsTraveller.getUid()));
                if (!StringUtils.isBlank(rq.getSpecialServiceRequest().getRequestFreeText())) {
                    ssr.setText(rq.getSpecialServiceRequest().getRequestFreeText());
                }
                query.getSpecialServices().getSsrs().getSsrs().add(ssr);
            }
        }
    }

    private void buildParameters(BookingQuery query,
                                 Flight flight,
                                 Customer customer,
                                 SalesContext salesContext,
                                 Collection<GdsTraveller> gdsTravellers, Collection<Traveller> travellers) {

        // Only customer phones set this flag. A customer with only e-mail addresses still triggers
        // the passenger-phone fallback below.
        boolean contactSet = false;
        // Client contact
        if (customer != null) {
            // Every customer phone is added as a contact, and every customer e-mail goes to the
            // separate e-mail list.
            for (Communication comm : customer.getCommunications()) {
                switch (comm.getType()) {
                    case HOME_PHONE:
                    case WORK_PHONE:
                    case MOBILE:
                        BookingQuery.Contacts.Contact contact = new BookingQuery.Contacts.Contact();
                        contact.setValue(SirenaHelper.buildFullPhoneNumber(comm));
                        contact.setType(SirenaHelper.native2CommunicationType(comm));
                        if (query.getContacts() == null) {
                            query.setContacts(new BookingQuery.Contacts());
                        }
                        query.getContacts().getContacts().add(contact);
                        contactSet = true;
                        break;
                    case EMAIL:
                        BookingQuery.Contacts.Contact email = new BookingQuery.Contacts.Contact();
                        email.setValue(ProfileHelper.normalizeCommunicationPart(comm.getSense()));
                        if (query.getContacts() == null) {
                            query.setContacts(new BookingQuery.Contacts());
                        }
                        query.getContacts().getEmails().add(email);
                        break;
                    default:
                }
            }
        }

        // Without a client phone, the first passenger phone found is used
        loop:
        if (!contactSet) {
            // Scans GDS travellers in order and takes the first phone of any kind, labelled with
            // the traveller's full passport name. The labelled break leaves both loops after one
            // contact. Each GDS traveller is expected to match a traveller in the collection,
            // because the result is used without a null check.
            for (GdsTraveller gdsTraveller : gdsTravellers) {
                Traveller traveller = CollectionUtil.find(travellers, gdsTraveller.getTravellerUid());
                for (Communication comm : traveller.getCommunications()) {
                    switch (comm.getType()) {
                        case HOME_PHONE:
                        case WORK_PHONE:
                        case MOBILE:
                            BookingQuery.Contacts.Contact passengerContact = new BookingQuery.Contacts.Contact();
                            passengerContact.setValue(SirenaHelper.buildFullPhoneNumber(comm));
                            passengerContact.setType(SirenaHelper.native2CommunicationType(comm));
                            passengerContact.setComment(TextUtil.buildFullName(traveller.getPassport()));
                            if (query.getContacts() == null) {
                                query.setContacts(new BookingQuery.Contacts());
                            }
                            query.getContacts().getContacts().add(passengerContact);
                            break loop;
                        default:
                    }
                }
            }
        }

        //agency contact
        EntityReference<Organization> agencyRef = salesContext.getAgency();
        EntityContainer<Organization> agencyContainer = EntityStorage.get().resolve(agencyRef);
        Organization agency = agencyContainer.getEntity();
        List<Communication> comms = agency.getCommunications();
        List<ProfileKeyContactPerson> keyContacts = agency.getKeyContacts();
        String agencyPhone = null;
        String agencyEmail = null;

        // Work phones of the agency's key contact persons are checked first and fill agencyPhone
        // before the agency's own communications are considered. The inner break stops at a
        // person's first work phone, but later key contacts are still visited.
        for (ProfileKeyContactPerson pkcp : keyContacts) {
            EntityReference<Person> personRef = pkcp.getPerson();
            EntityContainer<Person> personCtr = EntityStorage.get().resolve(personRef);
            Person person = personCtr.getEntity();
            for (Communication comm : person.getCommunications()) {
                if (comm.getType() == CommunicationType.WORK_PHONE) {
                    agencyPhone = SirenaHelper.buildFullPhoneNumber(comm);
                    break;
                }
            }
        }

        // The agency's own first work phone is used only when no key contact supplied one, and its
        // first e-mail always fills agencyEmail.
        for (Communication comm : comms) {
            switch (comm.getType()) {
                case WORK_PHONE:
                    if (agencyPhone == null) {
                        agencyPhone = SirenaHelper.buildFullPhoneNumber(comm);
                    }
                    break;
                case EMAIL:
                    if (agencyEmail == null) {
                        agencyEmail = ProfileHelper.normalizeCommunicationPart(comm.getSense());
                    }
                    break;
                default:
            }
        }

        if (agencyPhone != null) {
            L10nString agencyL10nName = agency.getShortName();
            Map<Locale, String> values = agencyL10nName.getValues();
            // The contact comment uses the Russian short name, then the English one, then the
            // L10nString's own toString.
            String agencyName = values.get(LocaleHelper.getLocale("ru"));
            if (agencyName == null) {
                agencyName = values.get(LocaleHelper.getLocale("en"));
                if (agencyName == null) {
                    agencyName = agencyL10nName.toString();
                }
            }

            BookingQuery.Contacts.Contact agencyContact = new BookingQuery.Contacts.Contact();
            agencyContact.setValue(agencyPhone);
            agencyContact.setType("agency");
            if (agencyName != null) {
                agencyContact.setComment(agencyName);
            }
            if (query.getContacts() == null) {
                query.setContacts(new BookingQuery.Contacts());
            }
            query.getContacts().getContacts().add(agencyContact);
        }

        if (agencyEmail != null) {
            BookingQuery.Contacts.Contact agencyEmailContact = new BookingQuery.Contacts.Contact();
            agencyEmailContact.setValue(agencyEmail);
            // The agency e-mail goes into the general contacts list with type "agency", not into
            // the e-mail list used for customer addresses.
            agencyEmailContact.setType("agency");
            if (query.getContacts() == null) {
                query.setContacts(new BookingQuery.Contacts());
            }
            query.getContacts().getContacts().add(agencyEmailContact);
        }

        //RequestParams
        BookingQuery.RequestParams rp = query.getRequestParams();
        if (rp == null) {
            rp = new BookingQuery.RequestParams();
            query.setRequestParams(rp);
        }
        rp.setTickSer("ЭБМ");
        // A flight-level requested brand takes priority. Per-segment brands are only sent when it
        // is blank. Either value is replaced through the contract's brand-id substitutes when a
        // substitute exists.
        String requestedBrands = SirenaCustomPropertiesHelper.getRequestedBrands(flight);
        Map<String, String> brandIdSubstitutes = Optional.ofNullable(flight.getTripartiteContractDetails())
                .map(TripartiteContractDetails::getSubstituteBrandIds)
                .orElse(Collections.emptyMap());
        if (!StringUtils.isBlank(requestedBrands)) {
            BookingQuery.Brand brand = new BookingQuery.Brand();
            brand.setBrand(brandIdSubstitutes.getOrDefault(requestedBrands, requestedBrands));
            rp.getBrand().add(brand);
        } else {
            // Segment-level brands are considered only if at least one segment tariff carries a
            // non-blank brand.
            if (flight.getSegmentTariffs().stream().anyMatch(fst1 -> !StringUtils.isBlank(SirenaCustomPropertiesHelper.getBrand(fst1)))) {
                int segId = 1;
                // Segment ids are attached only when the flight has more than one tariff. The
                // counter advances only when a brand is added.
                boolean isSegIdNeeded = flight.getSegmentTariffs().size() > 1;
                for (FlightSegmentTariff fst1 : flight.getSegmentTariffs()) {
                    String segBrand = SirenaCustomPropertiesHelper.getBrand(fst1);
                    if (!StringUtils.isBlank(segBrand)) {
                        BookingQuery.Brand brand = new BookingQuery.Brand();
                        String brandId;
                        // Keeps the text after the last dot as the brand id, so "A.B.C" becomes
                        // "C", and a value without dots is used unchanged.
                        if (segBrand.contains(".")) {
                            String[] array = segBrand.split("\\.");
                            brandId = array[array.length - 1];
                        } else {
                            brandId = segBrand;
                        }
                        brand.setBrand(brandIdSubstitutes.getOrDefault(brandId, brandId));
                        if (isSegIdNeeded) {
                            brand.setSegId(Integer.toString(segId));
                            segId++;
                        }
                        rp.getBrand().add(brand);
                    }
                }
            }
        }
    }

    private void buildPassengers(BookingQuery query, Flight flight, Collection<GdsTraveller> gdsTravellers, Collection<Traveller> travellers,
                                 Map<String, String> passIds) {
        // Groups GDS travellers whose unique traveller names compare equal. The index within a
        // group is passed to buildName below, so same-named travellers can get distinct names.
        List<List<GdsTraveller>> slicedGdsTravellers = CollectionUtil.groupBy(gdsTravellers, (o1, o2) -> {
            Traveller traveller1 = CollectionUtil.find(travellers, o1.getTravellerUid());
            Traveller traveller2 = CollectionUtil.find(travellers, o2.getTravellerUid());
            return SirenaHelper.getUniqueTravellerName(traveller1).equals(SirenaHelper.getUniqueTravellerName(traveller2));
        });
        // Passenger ids start at 1 and run on across all groups, in the order the groups and their
        // members are iterated. The same ids go into passIds.
        int id = 1;
        for (List<GdsTraveller> slice : slicedGdsTravellers) {
            for (int i = 0; i < slice.size(); i++) {
                GdsTraveller gdsTraveller = slice.get(i);
                Traveller traveller = CollectionUtil.find(travellers, gdsTraveller.getTravellerUid());
                BookingQuery.Passenger passenger = new BookingQuery.Passenger();
                passenger.setId(Integer.toString(id));
                passIds.put(gdsTraveller.getUid(), Integer.toString(id));
                passenger.setFamily(SirenaHelper.buildSurname(traveller));
                passenger.setName(SirenaHelper.buildName(traveller, i));
                passenger.setAge(DTF.format(traveller.getPassport().getBirthday()));
                passenger.setSex(Gender.FEMALE == traveller.getPassport().getGender() ? "female" : "male");
                // The age reference date is the departure date of the first segment of the first
                // segment tariff, so the flight needs at least one of each.
                passenger.setCategory(getPassengerCategoryCode(gdsTraveller, traveller, flight.getFares(),
                        flight.getSegmentTariffs().get(0).getSegments().get(0).getDateBegin()));
                passenger.setDoccode(SirenaHelper.idCardType2str(traveller.getPassport().getType()));
                passenger.setDoc(SirenaHelper.fixDocNumberForPNR(traveller.getPassport().getNumber()));
                // The expiry can be synthetic for some document types (see getExpired) and is
                // computed again for the formatted value.
                if (getExpired(traveller.getPassport(), flight) != null) {
                    passenger.setPspexpire(DTF.format(getExpired(traveller.getPassport(), flight)));
                }
                if (traveller.getPassport().getCitizenship() != null) {
                    passenger.setNationality(SirenaHelper.getNativeCode(traveller.getPassport().getCitizenship()));
                }
                for (Communication comm : traveller.getCommunications()) {
                    setContact(passenger, comm);
                }
                Map<EntityReference<Person>, AirlineDiscountCard> discountCards = flight.getAirlineDiscountCards();
                EntityReference<Person> person = traveller.getPassenger();
                // The discount card is looked up by the traveller's passenger person reference. A
                // missing entry leaves the discount document fields unset.
                AirlineDiscountCard card = discountCards.get(person);
                if (card != null) {
                    passenger.setDoccodeDisc(card.getCode());
                    passenger.setDocDisc(card.getNumber());
                }
                query.getPassengers().add(passenger);
                ++id;
            }
        }
    }

    /**
     * For INTERNAL and BIRTHDAY_NOTIFICATION documents, the stored expiry is ignored. The result
     * is one year after the start date of the flight's last segment. Other document types return
     * the passport's own expiry, which may be null.
     */
    private static Date getExpired(Passport passport, Flight flight) {
        List<FlightSegment> segments = FlightHelper.getSegments(flight);
        Date lastSegmentStartDate = segments.get(segments.size() - 1).getDateBegin();
        switch (passport.getType()) {
            case INTERNAL:
            case BIRTHDAY_NOTIFICATION:
                return MiscUtil.addYearsToDate(lastSegmentStartDate, 1);
            default:
                return passport.getExpired();
        }
    }

    /**
     * Phone-like types, including FAX, AGENCY and HOTEL, are formatted as full phone numbers.
     * E-mails are normalized and upper-cased. Remarks become the comment only for non-e-mail
     * contacts. Other types add nothing.
     */
    private static void setContact(BookingQuery.Passenger passenger, Communication comm) {
        BookingQuery.Passenger.Contact contact = null;
        switch (comm.getType()) {
            case HOME_PHONE:
            case WORK_PHONE:
            case MOBILE:
            case FAX:
            case AGENCY:
            case HOTEL:
                contact = new BookingQuery.Passenger.Contact();
                contact.setValue(SirenaHelper.buildFullPhoneNumber(comm));
                passenger.getContacts().add(contact);
                break;
            case EMAIL:
                contact = new BookingQuery.Passenger.Contact();
                contact.setValue(ProfileHelper.normalizeCommunicationPart(comm.getSense()).toUpperCase());
                passenger.getContacts().add(contact);
                break;
            default:
        }
        if (contact != null) {
            contact.setType(SirenaHelper.native2CommunicationType(comm));
            if (!TextUtil.isBlank(comm.getRemarks()) && comm.getType() != CommunicationType.EMAIL) {
                contact.setComment(comm.getRemarks());
            }
        }
    }

    /**
     * Resolves the passenger category in three steps. First comes the price code of the first fare
     * with a matching passenger type that has one. For children, the age decides. Otherwise the
     * native code of the passenger type is used.
     */
    private static String getPassengerCategoryCode(GdsTraveller gdsTraveller, Traveller traveller, List<FlightFare> fares, Date baseAgeDate) {
        boolean isChild = DictHelper.isChildPassengerType(gdsTraveller.getPassengerType());
        for (FlightFare fare : fares) {
            // A matching fare without a price code does not stop the search, so a later fare of
            // the same type can still supply one.
            if (MiscUtil.equals(fare.getPassengerType(), gdsTraveller.getPassengerType())) {
                String priceCode = SirenaCustomPropertiesHelper.getPriceCode(fare);
                if (priceCode != null) {
                    return priceCode;
                }
            }

        }
        if (isChild) {
            // A child under 24 whole months at the base date gets "РВГ", and an older child gets
            // "РБГ". A traveller without a passport also falls to "РБГ". For example, 23 months
            // gives "РВГ" and 24 months gives "РБГ".
            return traveller.getPassport() != null && getAgeInMonths(baseAgeDate, traveller.getPassport().getBirthday()) < 24 ? "РВГ" : "РБГ";
        }
        return SirenaHelper.getNativeCode(gdsTraveller.getPassengerType());
    }

    /**
     * Counts whole completed months. For example, born 15.03.2020 with a base of 10.05.2022 gives
     * 24 + 2 - 1 = 25. Uses the default time zone.
     */
    private static int getAgeInMonths(Date baseDate, Date birthDate) {
        Calendar baseCldr = Calendar.getInstance();
        baseCldr.setTime(baseDate);
        Calendar bdCldr = Calendar.getInstance();
        bdCldr.setTime(birthDate);
        int result = baseCldr.get(Calendar.YEAR) - bdCldr.get(Calendar.YEAR);
        result *= 12;
        result += baseCldr.get(Calendar.MONTH);
        result -= bdCldr.get(Calendar.MONTH);
        // A month counts only once its day has been reached. With birth day 20 and base day 19 it
        // is dropped, and with day 20 on both dates it is kept.
        if (bdCldr.get(Calendar.DAY_OF_MONTH) > baseCldr.get(Calendar.DAY_OF_MONTH)) {
            result--;
        }
        return result;
    }

    /**
     * Numbers air segments from 1 in tariff and segment order. When a segment starts somewhere
     * other than where the previous one ended, a land segment is inserted first and takes the next
     * id. For example, A to B followed by C to D gives ids 1, 2 for the land leg B to C, and 3.
     */
    private void buildRoute(BookingQuery query, Flight flight, Map<String, String> segIds) {
        DictionaryReference<GeoLocation> prevLocation = null;
        int id = 1;
        int jointId = 0;
        for (FlightSegmentTariff st : flight.getSegmentTariffs()) {
            for (FlightSegment seg : st.getSegments()) {
                if (prevLocation != null && !prevLocation.equals(seg.getLocationBegin())) {
                    BookingQuery.LandSegment landSegment = new BookingQuery.LandSegment();
                    landSegment.setId(Integer.toString(id));
                    landSegment.setPoint1(SirenaHelper.getNativeCode(prevLocation));
                    landSegment.setPoint2(SirenaHelper.getNativeCode(seg.getLocationBegin()));
                    query.getSegments().add(landSegment);
                    id++;
                }
                // The joint id starts at 0 and rises by one at each segment flagged as starting.
                // The segments that follow share that value until the next starting segment.
                if (seg.isStarting()) {
                    jointId++;
                }
                BookingQuery.Segment segment = new BookingQuery.Segment();
                segment.setId(Integer.toString(id));
                segment.setJointId(Integer.toString(jointId));
                // Records each segment's id so that SSRs can refer to it later. Land segments get
                // ids but are not recorded here.
                segIds.put(seg.getUid(), Integer.toString(id));
                query.getSegments().add(segment);
                segment.setDeparture(SirenaHelper.getNativeCode(seg.getLocationBegin()));
                segment.setArrival(SirenaHelper.getNativeCode(seg.getLocationEnd()));
                segment.setDate(DTF.format(seg.getDateBegin()));
                segment.setSubclass(seg.getBookingClass());
                segment.setCompany(SirenaHelper.getNativeCode(seg.getAirline()));
                segment.setNum(seg.getFlightNumber());
                prevLocation = seg.getLocationEnd();
                id++;
            }
        }
    }

}
