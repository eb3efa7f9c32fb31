/*
 * Runs one scripted pass over the Sirena 2000 integration-bus routes when the server starts,
 * driven by a single semicolon-separated input line. Steps share state only through locals.
 * Dictionaries, gate settings and the account are stored first; then the public key is published
 * and key information read back, and flights are searched. The first flight is booked, and that
 * same Reservation object is ticketed and then voided. Each route call gets a fresh map from
 * context(account) and reads its results back out of that map, and the two calls expected to be
 * refused are wrapped in try blocks that log the root cause's message.
 */
package com.evtavan.xtrip.server.gds.sirena2000;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.PublicKey;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.java.plugin.util.ExtendedProperties;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.gds.model.FlightFare;
import com.evtavan.xtrip.common.gds.model.FlightSearchParameters;
import com.evtavan.xtrip.common.gds.model.FlightSegment;
import com.evtavan.xtrip.common.gds.model.GDSParameters;
import com.evtavan.xtrip.common.gds.model.GdsReservationCreationParameters;
import com.evtavan.xtrip.common.gds.model.GdsTraveller;
import com.evtavan.xtrip.common.gds.model.RefundTicketsInfo;
import com.evtavan.xtrip.common.gds.model.RouteSegment;
import com.evtavan.xtrip.common.gds.model.SeatPreferences;
import com.evtavan.xtrip.common.gds.helper.FlightHelper;
import com.evtavan.xtrip.common.gds.sirena2000.KeyInfo;
import com.evtavan.xtrip.common.gds.sirena2000.SirenaHelper;
import com.evtavan.xtrip.common.gds.sirena2000.model.SirenaGateSettings;
import com.evtavan.xtrip.common.gds.sirena2000.model.SirenaGdsAccount;
import com.evtavan.xtrip.common.midoffice.model.SalesContext;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.Customer;
import com.evtavan.xtrip.common.model.booking.PassengerType;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.BaseDictionary;
import com.evtavan.xtrip.common.model.dict.CodeSystem;
import com.evtavan.xtrip.common.model.dict.Country;
import com.evtavan.xtrip.common.model.dict.CountryReference;
import com.evtavan.xtrip.common.model.dict.DictionaryCache;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.dict.Gender;
import com.evtavan.xtrip.common.model.dict.GeoLocation;
import com.evtavan.xtrip.common.model.dict.LocationType;
import com.evtavan.xtrip.common.model.dict.PassportType;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.helpers.AirProductHelper;
import com.evtavan.xtrip.common.model.helpers.BookingHelper;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.model.profile.Passport;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.SecurityHelper;
import com.evtavan.xtrip.server.Service;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.ibus.IntegrationBusFacade;
import com.evtavan.xtrip.server.model.test.TestBookingFileBuilder;
import com.evtavan.xtrip.server.model.test.TestOrganizationBuilder;
import com.evtavan.xtrip.server.storage.DictionaryStorage;

import stubs.sirena.SirenaStandIn;

/**
 * Test-only service of the test plug-in: when the installation holds config/test/sirena (the
 * points of the trip, its date, the account's client id, then each traveller as "surname name
 * passport birthday"), it points a Sirena account at a stand-in of Sirena 2000, uploads the
 * account's public key of the server's key store and reads the key information back, then through
 * the part's routes searches the flights of the trip, books the first for the travellers, tickets
 * it (the payment sent encrypted under the keys exchanged) and voids it; ticketing a reservation
 * without a PNR is refused, and so is, by Sirena, a search without a carrier. Each result is logged
 * for SirenaStartTest.
 */
public class SirenaTestService implements Service {

    /**
     * SirenaStartTest matches the text of every info line with its patterns, so rewording a
     * message or changing either describe output breaks that test.
     */
    private static final Logger log = LoggerFactory.getLogger(SirenaTestService.class);

    /**
     * Null unless start found its input file; stop checks for that.
     */
    private SirenaStandIn sirena;

    @Override
    public String getUid() {
        return "sirena-test";
    }

    @Override
    public void configure(ExtendedProperties config) {
    }

    @Override
    public void start() throws Exception {
        // Without this file the service returns at once, so an installation without the test input
        // runs nothing here.
        File inputFile = new File(Environment.getRootFolder(), "config/test/sirena");
        if (!inputFile.exists())
            return;
        // trim drops a trailing newline before splitting. For
        // origin;destination;date;client;traveller;traveller the array has six fields, fields 4
        // onward are travellers, and input.length - 4 is 2.
        String[] input = new String(Files.readAllBytes(inputFile.toPath()), StandardCharsets.UTF_8).trim().split(";");
        // Started before account(), which takes the server address from this instance.
        sirena = new SirenaStandIn().start();
        // The codes saved here are the ones search later looks up by code in DictionaryCache.
        dictionaries();
        SirenaGateSettings gateSettings = new SirenaGateSettings();
        gateSettings.setName("Sirena gates");
        gateSettings.setGateTimeout(30);
        EntityStorage.get().save(EntityContainer.create(gateSettings, "sirena-gate-settings-id"), true);
        EntityContainer<SirenaGdsAccount> account = account(input[3]);
        SalesContext salesContext = salesContext();

        // The route writes its results into the same map it is given, which is how DIGEST is read
        // back below.
        Map<String, Object> data = context(account);
        data.put("PUBLIC_KEY", publicKey(input[3]));
        IntegrationBusFacade.get().processRouteSync("gds:sirena:publish-public-key", data);
        log.info("public key uploaded, digest " + data.get("DIGEST"));
        // A fresh map per route keeps keys left by one route out of the next.
        data = context(account);
        IntegrationBusFacade.get().processRouteSync("gds:sirena:key-info", data);
        KeyInfo keyInfo = (KeyInfo) data.get(IBusGdsSirenaContextKeys.KEY_INFO.name());
        log.info("key info: current " + keyInfo.getCurrentClientKeyDigest() + ", server key of " + keyInfo.getServerPublicKey().length + " bytes");

        // With carrier true the search asks for SU only, and the seat count equals the number of
        // traveller fields.
        Collection<Flight> flights = search(account, input[0], input[1], input[2], input.length - 4, true);
        for (Flight flight : flights)
            log.info("flight found: " + describe(flight));
        // The search without a carrier is expected to throw. If it returns normally nothing is
        // logged, and SirenaStartTest fails on the missing refusal line.
        try {
            search(account, input[0], input[1], input[2], input.length - 4, false);
        } catch (Exception e) {
            log.info("search without a carrier refused: " + cause(e).getMessage());
        }

        List<Traveller> travellers = new ArrayList<>();
        for (int i = 4; i < input.length; i++)
            travellers.add(traveller(input[i].split(" ")));
        // Books the first flight found, so an empty result throws NoSuchElementException and start
        // aborts before booking.
        Flight flight = flights.iterator().next();
        Reservation reservation = book(account, salesContext, flight, travellers);
        log.info("booked: regnum " + SirenaHelper.getRecordLocator(reservation) + ", " + describe(reservation));
        BookingFile bookingFile = new BookingFile();
        BookingHelper.addReservation(bookingFile, reservation);

        data = context(account);
        data.put(IBusMidofficeContextKeys.RESERVATION.name(), reservation);
        data.put(IBusMidofficeContextKeys.SALES_CONTEXT.name(), salesContext);
        data.put(IBusGdsContextKeys.GDS_PARAMETERS.name(), new GDSParameters());
        // The route fills the given reservation in place; describe runs on the same object
        // afterwards to show statuses and ticket numbers.
        IntegrationBusFacade.get().processRouteSync("gds:sirena:ticket-reservation", data);
        // SirenaStartTest requires the number of secure queries reported here to be above zero.
        log.info("ticketed: " + describe(reservation) + ", secure queries " + sirena.getSecureQueries());

        data = context(account);
        data.put(IBusMidofficeContextKeys.RESERVATION.name(), reservation);
        IntegrationBusFacade.get().processRouteSync("gds:sirena:void-reservation", data);
        // The void route leaves a RefundTicketsInfo in the map. SirenaStartTest expects its amount
        // to be twice the fare plus a tenth of it; a fare of 3150 gives 3150 + 315 = 3465 per
        // traveller and 6930 for two.
        RefundTicketsInfo voided = (RefundTicketsInfo) data.get(IBusMidofficeContextKeys.REFUND_TICKETS_INFO.name());
        log.info("voided: " + voided.getOperation() + " of " + voided.getRefundAmount() + ", tickets left in Sirena "
                + sirena.getTickets(SirenaHelper.getRecordLocator(reservation)));

        data = context(account);
        // A new Reservation carries no PNR, so this ticketing is expected to be refused with an
        // exception, which is caught and logged.
        data.put(IBusMidofficeContextKeys.RESERVATION.name(), new Reservation());
        data.put(IBusMidofficeContextKeys.SALES_CONTEXT.name(), salesContext);
        data.put(IBusGdsContextKeys.GDS_PARAMETERS.name(), new GDSParameters());
        try {
            IntegrationBusFacade.get().processRouteSync("gds:sirena:ticket-reservation", data);
        } catch (Exception e) {
            log.info("ticketing without a PNR refused: " + cause(e).getMessage());
        }
    }

    /**
     * Walks getCause down to the innermost throwable, so the logged message is that of the
     * original error rather than of the exceptions wrapped around it on the way out of the route
     * call.
     */
    private static Throwable cause(Throwable e) {
        return e.getCause() == null ? e : cause(e.getCause());
    }

    @Override
    public void stop() {
        // Does nothing when start returned before creating SirenaStandIn.
        if (sirena != null)
            sirena.stop();
    }

    /**
     * The points of the trip, Russia and the carrier with their Sirena (CRT) codes; the adult
     * passenger type with the age Sirena prices it for.
     */
    private static void dictionaries() throws Exception {
        Country russia = new Country();
        russia.setCode("RU");
        russia.getCodeVariants().put(CodeSystem.CRT.name(), "РФ");
        save(russia);
        save(city("MOW", "МОВ"), city("LED", "СПТ"));
        Airline airline = new Airline();
        airline.setCode("SU");
        airline.getCodeVariants().put(CodeSystem.CRT.name(), "СУ");
        airline.setCountry(new CountryReference("RU"));
        save(airline);
        // An existing adult passenger type is reused so its other settings survive; only when the
        // cache has none is a new one built with the same code. Either way it gets its CRT variant
        // and age before saving.
        PassengerType adult = DictionaryCache.get().findByCode(PassengerType.class, DictHelper.getAdultPassengerType().getCode());
        if (adult == null) {
            adult = new PassengerType();
            adult.setCode(DictHelper.getAdultPassengerType().getCode());
        }
        adult.getCodeVariants().put(CodeSystem.CRT.name(), "ВЗР");
        adult.setSirenaAge(30);
        save(adult);
    }

    /**
     * Builds a Russian city entry whose CRT code variant is the given code; both points of the
     * trip are built this way.
     */
    private static GeoLocation city(String code, String crtCode) {
        GeoLocation result = new GeoLocation();
        result.setCode(code);
        result.setType(LocationType.CITY);
        result.setCountry(new CountryReference("RU"));
        result.getCodeVariants().put(CodeSystem.CRT.name(), crtCode);
        return result;
    }

    private static void save(BaseDictionary... items) throws Exception {
        for (BaseDictionary item : items)
            DictionaryStorage.get().save(item);
    }

    /**
     * The account is stored under a fixed uid and points at SirenaStandIn's address with SSL on.
     * It takes the client id as its account, the same value publicKey uses as the key store alias.
     */
    private EntityContainer<SirenaGdsAccount> account(String clientId) {
        EntityContainer<SirenaGdsAccount> result = EntityContainer.create(new SirenaGdsAccount());
        result.setUid("test-sirena-account");
        result.getEntity().setGds(GdsName.SIRENA);
        result.getEntity().setName("sirena " + clientId);
        result.getEntity().setAgency(TestBookingFileBuilder.agency);
        result.getEntity().setAccount(clientId);
        result.getEntity().setAddress(sirena.getAddress());
        result.getEntity().setSslEnabled(true);
        EntityStorage.get().save(result, true);
        return result;
    }

    /**
     * The public key of the account's key pair in the server's key store (its alias the client id).
     */
    private static PublicKey publicKey(String clientId) throws Exception {
        // The alias must match the one keytool used in SirenaStartTest, which is the client id
        // from the input line.
        return SecurityHelper.getInstance().getPrivateKeyCerfificate(clientId).getPublicKey();
    }

    /**
     * The agency (its phone the agency's contact in the PNR), the subagency and the client (its
     * code sent as a special service) of the sales.
     */
    private static SalesContext salesContext() {
        // Organization records are created under the container uids of TestBookingFileBuilder's
        // agency, subagency and client, so stored organizations exist for the references put into
        // the sales context below.
        new TestOrganizationBuilder().code("AGENCY").shortName("Агентство").containerUid(TestBookingFileBuilder.agency.getUid()).create();
        new TestOrganizationBuilder().code("SUBAGENCY").shortName("Субагент").containerUid(TestBookingFileBuilder.subagency.getUid()).create();
        new TestOrganizationBuilder().code("CLIENT1").shortName("Клиент").containerUid(TestBookingFileBuilder.client.getUid()).create();
        SalesContext result = new SalesContext();
        result.setAgency(TestBookingFileBuilder.agency);
        result.setSubagency(TestBookingFileBuilder.subagency);
        result.setClient(TestBookingFileBuilder.client);
        result.setAgent(TestBookingFileBuilder.agencyAgent);
        return result;
    }

    /**
     * Every route call starts from a map holding only the account, keyed by the enum's name like
     * every other key passed to the routes here.
     */
    private static Map<String, Object> context(EntityContainer<SirenaGdsAccount> account) {
        Map<String, Object> result = new HashMap<>();
        result.put(IBusMidofficeContextKeys.GDS_ACCOUNT.name(), account);
        return result;
    }

    @SuppressWarnings("unchecked")
    private static Collection<Flight> search(EntityContainer<SirenaGdsAccount> account, String from, String to, String date, int adults,
            boolean carrier) throws Exception {
        FlightSearchParameters parameters = new FlightSearchParameters();
        RouteSegment segment = new RouteSegment();
        segment.setLocationBegin(DictHelper.toReference(DictionaryCache.get().findByCode(GeoLocation.class, from)));
        segment.setLocationEnd(DictHelper.toReference(DictionaryCache.get().findByCode(GeoLocation.class, to)));
        // SimpleDateFormat parses in the JVM's default time zone, giving local midnight of the ISO
        // date from the input.
        segment.setDate(new SimpleDateFormat("yyyy-MM-dd").parse(date));
        parameters.getRoute().add(segment);
        SeatPreferences seats = new SeatPreferences();
        seats.setPassengerType(DictHelper.getAdultPassengerType());
        seats.setCount(adults);
        parameters.getSeats().add(seats);
        // Without a preferred airline the request names no carrier, which SirenaStartTest expects
        // Sirena to refuse.
        if (carrier)
            parameters.getPreferredAirlines().add(DictHelper.toReference(DictionaryCache.get().findByCode(Airline.class, "SU")));
        Map<String, Object> data = context(account);
        data.put(IBusGdsContextKeys.FLIGHT_SEARCH_PARAMETERS.name(), parameters);
        IntegrationBusFacade.get().processRouteSync("gds:sirena:search-flights", data);
        // The cast is unchecked; the route is expected to leave a collection of Flight under
        // FLIGHTS.
        return (Collection<Flight>) data.get(IBusGdsContextKeys.FLIGHTS.name());
    }

    /**
     * person holds surname, first name, passport number and birthday in yyyy-MM-dd, split on
     * spaces from one input field. A missing part throws ArrayIndexOutOfBoundsException.
     */
    private static Traveller traveller(String[] person) throws Exception {
        Passport passport = new Passport();
        passport.setLastName(person[0]);
        passport.setFirstName(person[1]);
        passport.setNumber(person[2]);
        passport.setBirthday(new SimpleDateFormat("yyyy-MM-dd").parse(person[3]));
        passport.setType(PassportType.INTERNAL);
        // Gender is guessed from the first name's ending: а or я gives FEMALE, anything else MALE.
        passport.setGender(person[1].endsWith("а") || person[1].endsWith("я") ? Gender.FEMALE : Gender.MALE);
        passport.setCitizenship(new CountryReference("RU"));
        Traveller result = new Traveller();
        result.setName(person[0] + " " + person[1]);
        result.setPassport(passport);
        return result;
    }

    /**
     * The flight booked for the travellers as adults; the reservation read from the PNR.
     */
    private static Reservation book(EntityContainer<SirenaGdsAccount> account, SalesContext salesContext, Flight flight, List<Traveller> travellers) {
        GdsReservationCreationParameters parameters = new GdsReservationCreationParameters();
        parameters.setFlight(flight);
        parameters.setGdsAccount(account.toReference());
        // Each traveller becomes an adult GdsTraveller linked by uid. The first traveller's name
        // is used for the customer, so at least one traveller is required.
        for (Traveller traveller : travellers) {
            GdsTraveller gdsTraveller = new GdsTraveller();
            gdsTraveller.setTravellerUid(traveller.getUid());
            gdsTraveller.setPassengerType(DictHelper.getAdultPassengerType());
            parameters.getGdsTravellers().add(gdsTraveller);
        }
        Customer customer = new Customer();
        customer.setName(travellers.get(0).getName());
        Map<String, Object> data = context(account);
        data.put(IBusGdsContextKeys.FLIGHT.name(), flight);
        data.put(IBusMidofficeContextKeys.SALES_CONTEXT.name(), salesContext);
        data.put(IBusMidofficeContextKeys.RESERVATION_CREATION_PARAMETERS.name(), parameters);
        // A copy of the list is passed, so whatever the route does to it does not touch the
        // caller's list.
        data.put(IBusMidofficeContextKeys.TRAVELLERS.name(), new ArrayList<>(travellers));
        data.put(IBusMidofficeContextKeys.CUSTOMER.name(), customer);
        data.put(IBusGdsContextKeys.GDS_PARAMETERS.name(), new GDSParameters());
        IntegrationBusFacade.get().processRouteSync("gds:sirena:create-reservation", data);
        // The route leaves the created reservation under RESERVATION in the same map.
        return (Reservation) data.get(IBusMidofficeContextKeys.RESERVATION.name());
    }

    /**
     * Each segment gives carrier code and flight number, origin-destination and departure time,
     * then each fare adds its passenger type code and amount, for example fare ADULT 3150.
     * SirenaStartTest's regular expressions match this layout, trailing spaces included.
     */
    private static String describe(Flight flight) {
        StringBuilder result = new StringBuilder();
        for (FlightSegment segment : FlightHelper.getSegments(flight))
            result.append(segment.getAirline().getCode()).append(segment.getFlightNumber()).append(' ')
                    .append(segment.getLocationBegin().getCode()).append('-').append(segment.getLocationEnd().getCode()).append(' ')
                    .append(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(segment.getDateBegin())).append(' ');
        // stripTrailingZeros followed by toPlainString turns an amount such as 3150.00 into 3150
        // rather than 3.15E+3, matching the test's plain integers.
        for (FlightFare fare : flight.getFares())
            result.append("fare ").append(fare.getPassengerType().getCode()).append(' ').append(fare.getEquivalentAmount().stripTrailingZeros().toPlainString());
        return result.toString();
    }

    private static String describe(Reservation reservation) {
        StringBuilder result = new StringBuilder();
        // Per product: surname, status, then carrier and system numbers joined with no separator,
        // then the fare, each entry ended by a semicolon and a space. Before ticketing the test
        // expects the status printed as null and both numbers empty, giving two spaces before the
        // fare.
        for (Product product : AirProductHelper.getAirProductsList(reservation))
            result.append(product.getTraveller().getPassport().getLastName()).append(' ').append(product.getStatus()).append(' ')
                    .append(MiscUtil.guarded(product.getCarrierNumber())).append(MiscUtil.guarded(product.getSystemNumber())).append(' ')
                    .append(AirProductHelper.getEquivalentFare(product).stripTrailingZeros().toPlainString()).append("; ");
        return result.toString();
    }
}
