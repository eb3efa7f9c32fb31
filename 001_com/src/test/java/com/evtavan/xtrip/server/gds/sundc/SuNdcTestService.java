package com.evtavan.xtrip.server.gds.sundc;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.java.plugin.util.ExtendedProperties;
import org.iata.iata._2015._00._2018_2.iata_ordercancelrs.CouponType;
import org.iata.iata._2015._00._2018_2.iata_ordercancelrs.IATAOrderCancelRS;
import org.iata.iata._2015._00._2018_2.iata_ordercancelrs.TicketDocInfoType;
import org.iata.iata._2015._00._2018_2.iata_ordercancelrs.TicketType;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.gds.helper.FlightHelper;
import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.gds.model.FlightFare;
import com.evtavan.xtrip.common.gds.model.FlightSearchParameters;
import com.evtavan.xtrip.common.gds.model.FlightSegment;
import com.evtavan.xtrip.common.gds.model.GdsReservationCreationParameters;
import com.evtavan.xtrip.common.gds.model.GdsTraveller;
import com.evtavan.xtrip.common.gds.model.RouteSegment;
import com.evtavan.xtrip.common.gds.model.SeatPreferences;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.PassengerType;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.BaseDictionary;
import com.evtavan.xtrip.common.model.dict.ClassOfService;
import com.evtavan.xtrip.common.model.dict.CodeSystem;
import com.evtavan.xtrip.common.model.dict.CommunicationType;
import com.evtavan.xtrip.common.model.dict.Country;
import com.evtavan.xtrip.common.model.dict.CountryReference;
import com.evtavan.xtrip.common.model.dict.DictionaryCache;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.dict.Gender;
import com.evtavan.xtrip.common.model.dict.GeoLocation;
import com.evtavan.xtrip.common.model.dict.LocationType;
import com.evtavan.xtrip.common.model.dict.LuggageUnit;
import com.evtavan.xtrip.common.model.dict.PassportType;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.gds.sundc.SuNdcGdsAccount;
import com.evtavan.xtrip.common.model.helpers.AirProductHelper;
import com.evtavan.xtrip.common.model.helpers.BookingHelper;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.model.profile.Communication;
import com.evtavan.xtrip.common.model.profile.Passport;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.Service;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.ibus.IntegrationBusFacade;
import com.evtavan.xtrip.server.model.test.TestBookingFileBuilder;
import com.evtavan.xtrip.server.storage.DictionaryStorage;

import stubs.sundc.SuNdcStandIn;

/**
 * Test-only service of the test plug-in: when the installation holds config/test/su-ndc (the
 * points of the trip, its date, then each traveller as "surname name passport birthday"), it
 * points an NDC account at a stand-in of the airline's NDC service and, through the part's
 * routes, searches the flights of the trip, prices the first offer again, orders it for the
 * travellers, tickets the order and voids it; cancelling the ticketed order is refused. Each
 * result is logged for SuNdcStartTest.
 */
public class SuNdcTestService implements Service {

    /**
     * The messages logged here are the exact strings the assertions in SuNdcStartTest look for, so
     * changing their wording breaks those assertions.
     */
    private static final Logger log = LoggerFactory.getLogger(SuNdcTestService.class);

    /**
     * Stays null when the input file is missing, because start returns before creating it; stop
     * relies on that null check.
     */
    private SuNdcStandIn ndc;

    @Override
    public String getUid() {
        // The identifier under which the server registers this service.
        return "su-ndc-test";
    }

    /**
     * Nothing is read from configuration: all input comes from the file that start reads.
     */
    @Override
    public void configure(ExtendedProperties config) {
    }

    @Override
    public void start() throws Exception {
        // The path is resolved against the installation root, the same config/test folder that
        // SuNdcStartTest clears and fills before the server boots.
        File inputFile = new File(Environment.getRootFolder(), "config/test/su-ndc");
        if (!inputFile.exists())
            return;
        // trim drops a trailing newline before the split on ';'. Fields 0 and 1 are the points,
        // field 2 is the date, and every field from 3 on is one traveller, so the test's five
        // fields describe two travellers.
        String[] input = new String(Files.readAllBytes(inputFile.toPath()), StandardCharsets.UTF_8).trim().split(";");
        ndc = new SuNdcStandIn().start();
        // Saving the dictionary entries first gives searchParameters the MOW, LED and SU entries
        // it looks up by code, and gives the part the ADT code variant and the KG unit.
        dictionaries();
        EntityContainer<SuNdcGdsAccount> account = account();

        // The traveller count input.length - 3 becomes the adult seat count: with five fields it
        // is 2.
        Map<String, Object> data = context(account);
        data.put(IBusGdsContextKeys.FLIGHT_SEARCH_PARAMETERS.name(), searchParameters(input[0], input[1], input[2], input.length - 3));
        // The call is synchronous, so FLIGHTS is already in the map when the next line reads it.
        IntegrationBusFacade.get().processRouteSync("gds:su-ndc:search-flights", data);
        @SuppressWarnings("unchecked")
        Collection<Flight> flights = (Collection<Flight>) data.get(IBusGdsContextKeys.FLIGHTS.name());
        // Every offer is logged. The start test expects two of them, the 08:30 flight at the day's
        // fare and the 19:45 flight at that fare plus 500.
        for (Flight flight : flights)
            log.info("flight found: " + describe(flight));

        data = context(account);
        // Only the first offer found is priced again. An empty result makes next() throw
        // NoSuchElementException, which ends start before any order is made.
        data.put(IBusGdsContextKeys.FLIGHT.name(), flights.iterator().next());
        IntegrationBusFacade.get().processRouteSync("gds:su-ndc:select-flight", data);
        // The priced flight is read back under the same FLIGHT key it was passed in with, and that
        // is the flight the order is built on.
        Flight flight = (Flight) data.get(IBusGdsContextKeys.FLIGHT.name());
        log.info("flight priced: " + describe(flight));

        List<Traveller> travellers = new ArrayList<>();
        // Each traveller field splits on single spaces into surname, name, passport number and
        // birthday; for example "PETROVA MARIA 4509654321 1990-07-20" gives four parts.
        for (int i = 3; i < input.length; i++)
            travellers.add(traveller(input[i].split(" ")));
        GdsReservationCreationParameters parameters = new GdsReservationCreationParameters();
        parameters.setFlight(flight);
        parameters.setGdsAccount(account.toReference());
        // One GdsTraveller is added per traveller, joined to it by its uid and always typed as
        // adult, matching the adult seat count used in the search.
        for (Traveller traveller : travellers) {
            GdsTraveller gdsTraveller = new GdsTraveller();
            gdsTraveller.setTravellerUid(traveller.getUid());
            gdsTraveller.setPassengerType(DictHelper.getAdultPassengerType());
            parameters.getGdsTravellers().add(gdsTraveller);
        }
        data = context(account);
        data.put(IBusMidofficeContextKeys.RESERVATION_CREATION_PARAMETERS.name(), parameters);
        // The route receives its own copy of the traveller list, not the list built above.
        data.put(IBusMidofficeContextKeys.TRAVELLERS.name(), new ArrayList<>(travellers));
        IntegrationBusFacade.get().processRouteSync("gds:su-ndc:create-reservation", data);
        Reservation reservation = (Reservation) data.get(IBusMidofficeContextKeys.RESERVATION.name());
        // The start test captures the record locator from this line, and later expects the refusal
        // and void lines to name the same order.
        log.info("ordered: order " + SuNdcHelper.getRecordLocator(reservation) + ", " + describe(reservation));
        BookingFile bookingFile = new BookingFile();
        BookingHelper.addReservation(bookingFile, reservation);
        // the midoffice gives the tickets their carrier's number before they are issued
        for (Product product : AirProductHelper.getAirProductsList(reservation))
            product.setCarrierNumber(DictHelper.resolve(product.getCarrier()).getAirlineNumber());

        // The same Reservation object that was ordered, with carrier numbers now set, is sent to
        // be ticketed; the route writes the ticket numbers into its products.
        data = context(account);
        data.put(IBusMidofficeContextKeys.RESERVATION.name(), reservation);
        IntegrationBusFacade.get().processRouteSync("gds:su-ndc:ticket-reservation", data);
        // After ticketing the start test expects carrier number 555 followed by the traveller's
        // passport number, for example 5554508123456 for IVANOV.
        log.info("ticketed: " + describe(reservation));

        data = context(account);
        data.put(IBusMidofficeContextKeys.RESERVATION.name(), reservation);
        // Cancelling is expected to throw. If it succeeded, the "cancelled" line would be logged
        // instead and the start test's refusal assertion would fail.
        try {
            IntegrationBusFacade.get().processRouteSync("gds:su-ndc:cancel-reservation", data);
            log.info("ticketed order cancelled");
        } catch (Exception e) {
            // The message comes from the innermost cause, which is where the start test expects
            // the part's refusal text.
            log.info("cancelling the ticketed order refused: " + cause(e).getMessage());
        }

        data = context(account);
        data.put(IBusMidofficeContextKeys.RESERVATION.name(), reservation);
        // Voiding is the last step because it uses the ticketed order. Its raw response is read
        // from SU_NDC_RESPONSE as an IATAOrderCancelRS.
        IntegrationBusFacade.get().processRouteSync("gds:su-ndc:void-reservation", data);
        // Every coupon's status code of every ticket is appended with no separator, so two voided
        // coupons give "VV".
        StringBuilder coupons = new StringBuilder();
        for (TicketDocInfoType info : ((IATAOrderCancelRS) data.get(IBusGdsSuNdcContextKeys.SU_NDC_RESPONSE.name())).getResponse().getTicketDocInfo())
            for (TicketType ticket : info.getTicket())
                for (CouponType coupon : ticket.getCoupon())
                    coupons.append(coupon.getCouponStatusCode());
        log.info("voided: order " + SuNdcHelper.getRecordLocator(reservation) + ", coupons " + coupons);
    }

    /**
     * Follows getCause until it returns null, so the deepest throwable in the chain is returned;
     * an exception with no cause is returned as it is.
     */
    private static Throwable cause(Throwable e) {
        return e.getCause() == null ? e : cause(e.getCause());
    }

    @Override
    public void stop() {
        if (ndc != null)
            ndc.close();
    }

    /**
     * The points of the trip and Russia, the carrier and its number, the adult passenger type
     * with its NDC code, and the luggage unit the part reads weights in.
     */
    private static void dictionaries() throws Exception {
        // Russia is saved with the two cities, since both cities and the carrier refer to the
        // country by the code RU.
        Country russia = new Country();
        russia.setCode("RU");
        save(russia, city("MOW"), city("LED"));
        Airline airline = new Airline();
        airline.setCode("SU");
        airline.setAirlineNumber("555");
        airline.setCountry(new CountryReference("RU"));
        save(airline);
        // An adult passenger type already in the cache is updated rather than replaced, so only
        // its SU_NDC code variant is set to ADT and its other fields keep their values.
        PassengerType adult = DictionaryCache.get().findByCode(PassengerType.class, DictHelper.getAdultPassengerType().getCode());
        if (adult == null) {
            adult = new PassengerType();
            adult.setCode(DictHelper.getAdultPassengerType().getCode());
        }
        adult.getCodeVariants().put(CodeSystem.SU_NDC.name(), "ADT");
        save(adult);
        // The KG unit is saved only when none exists yet, so an existing entry is never
        // overwritten.
        if (DictHelper.getKgLuggageUnit() == null) {
            LuggageUnit kg = new LuggageUnit();
            kg.setCode("KG");
            save(kg);
        }
    }

    /**
     * Builds a city entry in Russia with the given code; it is not saved here.
     */
    private static GeoLocation city(String code) {
        GeoLocation result = new GeoLocation();
        result.setCode(code);
        result.setType(LocationType.CITY);
        result.setCountry(new CountryReference("RU"));
        return result;
    }

    /**
     * Saves each given entry in turn, in argument order.
     */
    private static void save(BaseDictionary... items) throws Exception {
        for (BaseDictionary item : items)
            DictionaryStorage.get().save(item);
    }

    private EntityContainer<SuNdcGdsAccount> account() {
        EntityContainer<SuNdcGdsAccount> result = EntityContainer.create(new SuNdcGdsAccount());
        result.setUid("test-su-ndc-account");
        SuNdcGdsAccount account = result.getEntity();
        account.setGds(GdsName.SU_NDC);
        account.setName("SU NDC");
        account.setAgency(TestBookingFileBuilder.agency);
        account.setSearchUrl(ndc.getUrl());
        account.setMainUrl(ndc.getUrl());
        account.setClientId("xtrip-test");
        account.setAgencyId("12345675");
        account.setCountry(new CountryReference("RU"));
        EntityStorage.get().save(result, true);
        return result;
    }

    /**
     * Builds a new map for each route call, so no result of one step leaks into the next step's
     * input.
     */
    private static Map<String, Object> context(EntityContainer<SuNdcGdsAccount> account) {
        Map<String, Object> result = new HashMap<>();
        result.put(IBusMidofficeContextKeys.GDS_ACCOUNT.name(), account);
        return result;
    }

    /**
     * The date is parsed as midnight in the default time zone. The search has one segment, one
     * adult seat group of the given size, economy class, and SU as the preferred airline.
     */
    private static FlightSearchParameters searchParameters(String from, String to, String date, int adults) throws Exception {
        FlightSearchParameters result = new FlightSearchParameters();
        RouteSegment segment = new RouteSegment();
        segment.setLocationBegin(DictHelper.toReference(DictionaryCache.get().findByCode(GeoLocation.class, from)));
        segment.setLocationEnd(DictHelper.toReference(DictionaryCache.get().findByCode(GeoLocation.class, to)));
        segment.setDate(new SimpleDateFormat("yyyy-MM-dd").parse(date));
        result.getRoute().add(segment);
        SeatPreferences seats = new SeatPreferences();
        seats.setPassengerType(DictHelper.getAdultPassengerType());
        seats.setCount(adults);
        result.getSeats().add(seats);
        result.setServiceClass(ClassOfService.ECONOMY);
        result.getPreferredAirlines().add(DictHelper.toReference(DictionaryCache.get().findByCode(Airline.class, "SU")));
        return result;
    }

    /**
     * Gender is read from the name's last letter: MARIA ends in A and gives FEMALE, IVAN gives
     * MALE. Every passport has the same fixed expiry, is of type FOREIGN and has Russian
     * citizenship.
     */
    private static Traveller traveller(String[] person) throws Exception {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Passport passport = new Passport();
        passport.setLastName(person[0]);
        passport.setFirstName(person[1]);
        passport.setNumber(person[2]);
        passport.setBirthday(format.parse(person[3]));
        passport.setExpired(format.parse("2035-01-01"));
        passport.setType(PassportType.FOREIGN);
        passport.setGender(person[1].endsWith("A") ? Gender.FEMALE : Gender.MALE);
        passport.setCitizenship(new CountryReference("RU"));
        Traveller result = new Traveller();
        result.setName(person[0] + " " + person[1]);
        result.setPassport(passport);
        // a mobile number without a city code, as travellers' numbers are often kept
        Communication mobile = new Communication();
        mobile.setType(CommunicationType.MOBILE);
        mobile.setCountryCode("7");
        mobile.setSense("9161234567");
        result.getCommunications().add(mobile);
        return result;
    }

    /**
     * Formats each segment as carrier and flight number, points, departure time and booking class,
     * then each fare. A fare of 6500.00 becomes "6500" after stripTrailingZeros and toPlainString,
     * which the start test expects as 4000 + 100 × day, here day 25.
     */
    private static String describe(Flight flight) {
        StringBuilder result = new StringBuilder();
        for (FlightSegment segment : FlightHelper.getSegments(flight))
            result.append(segment.getAirline().getCode()).append(segment.getFlightNumber()).append(' ')
                    .append(segment.getLocationBegin().getCode()).append('-').append(segment.getLocationEnd().getCode()).append(' ')
                    .append(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(segment.getDateBegin())).append(' ')
                    .append(segment.getBookingClass()).append(' ');
        for (FlightFare fare : flight.getFares())
            result.append("fare ").append(fare.getPassengerType().getCode()).append(' ').append(fare.getEquivalentAmount().stripTrailingZeros().toPlainString());
        return result.toString();
    }

    /**
     * Writes one "surname gdsId number fare; " entry per air product. Before ticketing the start
     * test expects two spaces between the gdsId and the fare, meaning both guarded numbers print
     * as empty; after ticketing it expects carrier and system number joined.
     */
    private static String describe(Reservation reservation) {
        StringBuilder result = new StringBuilder();
        for (Product product : AirProductHelper.getAirProductsList(reservation))
            result.append(product.getTraveller().getPassport().getLastName()).append(' ').append(product.getGdsId()).append(' ')
                    .append(MiscUtil.guarded(product.getCarrierNumber())).append(MiscUtil.guarded(product.getSystemNumber())).append(' ')
                    .append(AirProductHelper.getEquivalentFare(product).stripTrailingZeros().toPlainString()).append("; ");
        return result.toString();
    }
}
