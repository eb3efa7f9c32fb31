/*
 * Reads one line of words from the input file, stores the dictionaries, sales point and accounts
 * that the routes need, then runs the Farelogix integration-bus routes in a fixed order. Each
 * route call gets a HashMap context that the route fills in, and the next step reads its result
 * back from that map. The flight that search-flights returns is the one selected. The Reservation
 * from create-reservation is the single object that ticketing, cancel, void and retrieve all work
 * on, so the calls cannot be reordered. The FarelogixStandIn is started before any account is
 * made, because each account carries its URL, and the finally block stops it whatever step fails.
 */
package com.evtavan.xtrip.server.gds.farelogix;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.gds.farelogix.model.FarelogixGdsAccount;
import com.evtavan.xtrip.common.gds.helper.FlightHelper;
import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.gds.model.FlightSearchParameters;
import com.evtavan.xtrip.common.gds.model.GDSParameters;
import com.evtavan.xtrip.common.gds.model.GdsReservationCreationParameters;
import com.evtavan.xtrip.common.gds.model.GdsTraveller;
import com.evtavan.xtrip.common.gds.model.RouteSegment;
import com.evtavan.xtrip.common.gds.model.SeatPreferences;
import com.evtavan.xtrip.common.midoffice.model.SalesContext;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.PassengerType;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.BaseDictionary;
import com.evtavan.xtrip.common.model.dict.ClassOfService;
import com.evtavan.xtrip.common.model.dict.CodeSystem;
import com.evtavan.xtrip.common.model.dict.Country;
import com.evtavan.xtrip.common.model.dict.CountryReference;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.dict.Gender;
import com.evtavan.xtrip.common.model.dict.GeoLocation;
import com.evtavan.xtrip.common.model.dict.GeoLocationReference;
import com.evtavan.xtrip.common.model.dict.LocationType;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.helpers.AirProductHelper;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.model.profile.Passport;
import com.evtavan.xtrip.common.model.profile.Pcc;
import com.evtavan.xtrip.common.model.profile.SalesPoint;
import com.evtavan.xtrip.server.Service;
import com.evtavan.xtrip.server.gds.farelogix.ibus.FarelogixHelper;
import com.evtavan.xtrip.server.gds.farelogix.ibus.IBusGdsFarelogixContextKeys;
import com.evtavan.xtrip.server.gds.farelogix.model.PNRViewRS;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.ibus.IntegrationBusFacade;
import com.evtavan.xtrip.server.model.test.TestBookingFileBuilder;
import com.evtavan.xtrip.server.storage.DictionaryStorage;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import org.java.plugin.util.ExtendedProperties;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import stubs.farelogix.FarelogixStandIn;

/**
 * Test-only service of the test plug-in: when the installation holds config/test/farelogix (the
 * two cities of a round trip, the days to its flights out and back and the travellers, as
 * SURNAME/NAME/birthday/gender), it points a Farelogix account at a FarelogixStandIn selling SU's
 * flights and runs the Farelogix routes: the round trip searched for the travellers, the first
 * flight found priced again, a reservation made for the travellers and ticketed, its cancellation
 * refused while it is ticketed, its tickets voided, then the reservation cancelled; a search
 * through an account without an address is refused. It logs each result for FarelogixStartTest.
 */
public class FarelogixTestService implements Service {

    /**
     * Every result goes to this logger at info level, and FarelogixStartTest searches the server
     * log for the exact prefixes used here, so changing the text of a message breaks that test.
     */
    private static final Logger log = LoggerFactory.getLogger(FarelogixTestService.class);

    /**
     * DAY parses traveller birthdays and also prints product dates; TIME prints segment departures
     * and the ticketing time limit. Both use the JVM's default time zone.
     */
    private static final SimpleDateFormat DAY = new SimpleDateFormat("yyyy-MM-dd");

    private static final SimpleDateFormat TIME = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    @Override
    public String getUid() {
        return "farelogix-test";
    }

    @Override
    public void configure(ExtendedProperties config) {
    }

    @Override
    public void start() throws Exception {
        // The path is resolved against the installation root. Without the file, start returns at
        // once and the service does nothing in any other installation.
        File input = new File(Environment.getRootFolder(), "config/test/farelogix");
        if (!input.exists())
            return;
        // The file holds words split on any whitespace. For "LED MOW 30 35 SURNAME/NAME/birthday/M
        // SURNAME/NAME/birthday/F", words[0] and words[1] are the cities, words[2] and words[3]
        // are the days from now to the flights out and back, and each word from index 4 on is one
        // traveller.
        String[] words = new String(Files.readAllBytes(input.toPath()), "UTF-8").trim().split("\\s+");
        // The dictionaries are saved first, so the codes every route below uses are already in
        // dictionary storage.
        dictionaries(words[0], words[1]);
        // The FarelogixStandIn gets carrier SU and number 555, the same pair that dictionaries()
        // saves for the Airline; the ticket numbers the test expects begin with 555.
        FarelogixStandIn standIn = new FarelogixStandIn("SU", "555").start();
        try {
            // The sales point's PCC, the ticketing PCC in GDSParameters and the account's PCC all
            // use the same code, TST1.
            EntityContainer<SalesPoint> salesPoint = salesPoint();
            SalesContext salesContext = new SalesContext();
            salesContext.setAgency(TestBookingFileBuilder.agency);
            salesContext.setSalesPoint(salesPoint.toReference());
            GDSParameters gdsParameters = new GDSParameters();
            gdsParameters.setTicketingPcc("TST1");
            // This account points at the FarelogixStandIn's URL and is stored before any route
            // reads it.
            EntityContainer<FarelogixGdsAccount> account = account("test-farelogix-account", standIn.getUrl());

            // search-flights reads its input from this map and writes the flights it finds back
            // into the same map under FLIGHTS, which is why the map is read again right after the
            // call.
            Map<String, Object> search = search(account, gdsParameters, words);
            IntegrationBusFacade.get().processRouteSync("gds:farelogix:search-flights", search);
            @SuppressWarnings("unchecked")
            List<Flight> flights = (List<Flight>) search.get(IBusGdsContextKeys.FLIGHTS.name());
            log.info("farelogix search: " + flights.size() + " flights");
            for (Flight flight : flights)
                log.info("farelogix flight: " + describe(flight));

            // The first flight found is the one selected and booked. An empty result makes get(0)
            // throw, which leaves start after the finally block has stopped the FarelogixStandIn.
            Flight flight = flights.get(0);
            Map<String, Object> select = new HashMap<>();
            select.put(IBusGdsContextKeys.FLIGHT.name(), flight);
            select.put(IBusMidofficeContextKeys.GDS_ACCOUNT.name(), account);
            select.put(IBusMidofficeContextKeys.SALES_CONTEXT.name(), salesContext);
            select.put(IBusGdsContextKeys.GDS_PARAMETERS.name(), gdsParameters);
            // select-flight works on the Flight object held in the map, and the log line after it
            // reads that same object. The validating carrier and time limit it prints are
            // therefore whatever the route left on it; a missing time limit prints as null.
            IntegrationBusFacade.get().processRouteSync("gds:farelogix:select-flight", select);
            log.info("farelogix selected: " + describe(flight) + ", validating " + flight.getCarrier().getCode()
                    + ", ticketing time limit " + (flight.getPqTimeLimit() == null ? null : TIME.format(flight.getPqTimeLimit())));

            List<Traveller> travellers = new ArrayList<>();
            GdsReservationCreationParameters parameters = new GdsReservationCreationParameters();
            parameters.setFlight(flight);
            // Each word from index 4 on becomes one Traveller, linked to a GdsTraveller by uid and
            // priced as adult. This matches the seat count of words.length - 4 that search() asked
            // for.
            for (int i = 4; i < words.length; i++) {
                Traveller traveller = traveller(words[i].split("/"));
                travellers.add(traveller);
                GdsTraveller gdsTraveller = new GdsTraveller();
                gdsTraveller.setTravellerUid(traveller.getUid());
                gdsTraveller.setPassengerType(DictHelper.getAdultPassengerType());
                parameters.getGdsTravellers().add(gdsTraveller);
            }
            Map<String, Object> create = new HashMap<>();
            create.put(IBusMidofficeContextKeys.RESERVATION_CREATION_PARAMETERS.name(), parameters);
            create.put(IBusMidofficeContextKeys.TRAVELLERS.name(), travellers);
            create.put(IBusMidofficeContextKeys.GDS_ACCOUNT.name(), account);
            create.put(IBusGdsContextKeys.GDS_PARAMETERS.name(), gdsParameters);
            IntegrationBusFacade.get().processRouteSync("gds:farelogix:create-reservation", create);
            // create-reservation leaves its Reservation in the map under RESERVATION, and every
            // later step uses this one object.
            Reservation reservation = (Reservation) create.get(IBusMidofficeContextKeys.RESERVATION.name());
            // the booking's own steps (UpdateReservationAndTicketsParametersProcessor) tie the reservation to its account
            reservation.getGdsNameInfo().setOnlineGdsAccount(account.toReference());
            // The locator and each product's fare and status come from the Reservation that
            // create-reservation filled in; the test expects the status BOOKING here, before
            // ticketing.
            log.info("farelogix reserved: locator " + FarelogixHelper.getRecordLocator(reservation) + "; " + AirProductHelper.getProducts(reservation).stream()
                    .map(product -> product.getTraveller().getPassport().getLastName() + " " + product.getPassengerType().getCode() + " " + route(product)
                            + " fare " + AirProductHelper.getEquivalentFare(product) + " " + product.getGdsCurrency() + " " + product.getStatus())
                    .collect(Collectors.joining("; ")));

            // Ticketing updates the same Reservation, so the products read right after carry their
            // carrier number and system number, printed back to back as one ticket number.
            route("gds:farelogix:ticket-reservation", reservation, account);
            log.info("farelogix ticketed: " + AirProductHelper.getProducts(reservation).stream()
                    .map(product -> product.getTraveller().getPassport().getLastName() + " " + product.getCarrierNumber() + product.getSystemNumber() + " " + product.getStatus())
                    .collect(Collectors.joining("; ")));

            // This cancel is expected to fail while the tickets stand. refusal catches the
            // exception and returns the innermost message for the log, or "not refused" if the
            // route returned normally.
            log.info("farelogix cancel of a ticketed reservation refused: " + refusal(() -> route("gds:farelogix:cancel-reservation", reservation, account)));

            // Voiding comes before the real cancel because the cancel is refused while tickets are
            // active. The PNR read right after lists each ticket number with its status.
            route("gds:farelogix:void-reservation", reservation, account);
            log.info("farelogix voided: " + tickets(route("gds:farelogix:pnr-retrieve", reservation, account)));

            // This time the cancel is accepted. The value route returns for it is discarded, and a
            // fresh pnr-retrieve supplies the locator and status that get logged.
            route("gds:farelogix:cancel-reservation", reservation, account);
            PNRViewRS pnr = route("gds:farelogix:pnr-retrieve", reservation, account);
            log.info("farelogix cancelled: PNR " + pnr.getPnrIdentification().getRecordLocator() + " status " + pnr.getPnrIdentification().getPnrStatus());

            // an account without the address of its service: the search is refused before sending
            EntityContainer<FarelogixGdsAccount> noAddress = account("test-farelogix-account-without-address", " ");
            // Building the context and running the route both happen inside the Step, so an
            // exception from either becomes the logged message.
            log.info("farelogix search without address refused: "
                    + refusal(() -> IntegrationBusFacade.get().processRouteSync("gds:farelogix:search-flights", search(noAddress, gdsParameters, words))));
        } finally {
            // This runs whether the routes succeed or throw, so the FarelogixStandIn is shut down
            // before start returns or passes the failure on.
            standIn.stop();
        }
    }

    @Override
    public void stop() {
    }

    /**
     * Works like Runnable but may throw checked exceptions, so a route call that declares
     * Exception fits in a lambda.
     */
    private interface Step {
        void run() throws Exception;
    }

    /**
     * Walks getCause until it reaches null and returns that deepest throwable's message. For
     * example, a route error wrapping a RuntimeException that wraps the service's own refusal
     * yields the refusal text. A step that returns normally gives "not refused".
     */
    private static String refusal(Step step) {
        try {
            step.run();
            return "not refused";
        } catch (Exception e) {
            Throwable cause = e;
            while (cause.getCause() != null)
                cause = cause.getCause();
            return cause.getMessage();
        }
    }

    /**
     * Runs a route with only the reservation and the account in the context, then returns what the
     * route left under FARELOGIX_RESPONSE, but only when that is a PNRViewRS. Any other type, or
     * no response at all, gives null, so only pnr-retrieve results are passed to tickets() or read
     * for the PNR status.
     */
    private static PNRViewRS route(String routeId, Reservation reservation, EntityContainer<FarelogixGdsAccount> account) throws Exception {
        Map<String, Object> data = new HashMap<>();
        data.put(IBusMidofficeContextKeys.RESERVATION.name(), reservation);
        data.put(IBusMidofficeContextKeys.GDS_ACCOUNT.name(), account);
        IntegrationBusFacade.get().processRouteSync(routeId, data);
        Object response = data.get(IBusGdsFarelogixContextKeys.FARELOGIX_RESPONSE.name());
        return response instanceof PNRViewRS ? (PNRViewRS) response : null;
    }

    /**
     * Gives one "number status" pair per ticket of the PNR, joined with "; ". The test counts the
     * " VOIDED" entries to check that both tickets were voided.
     */
    private static String tickets(PNRViewRS pnr) {
        return pnr.getPnrIdentification().getTicketInfos().stream()
                .map(ticket -> ticket.getTicketNumber().getValue() + " " + ticket.getTicketNumber().getStatus()).collect(Collectors.joining("; "));
    }

    /**
     * Builds a round trip from the words. The outbound segment runs from words[0] to words[1]
     * after words[2] days, and the return segment runs back after words[3] days, in economy, with
     * one adult seat per traveller word; six words give 6 - 4 = 2 seats.
     */
    private static Map<String, Object> search(EntityContainer<FarelogixGdsAccount> account, GDSParameters gdsParameters, String[] words) {
        FlightSearchParameters parameters = new FlightSearchParameters();
        parameters.setServiceClass(ClassOfService.ECONOMY);
        parameters.getRoute().add(routeSegment(words[0], words[1], Integer.parseInt(words[2])));
        parameters.getRoute().add(routeSegment(words[1], words[0], Integer.parseInt(words[3])));
        SeatPreferences seats = new SeatPreferences();
        seats.setPassengerType(DictHelper.getAdultPassengerType());
        seats.setCount(words.length - 4);
        parameters.getSeats().add(seats);
        Map<String, Object> result = new HashMap<>();
        result.put(IBusGdsContextKeys.FLIGHT_SEARCH_PARAMETERS.name(), parameters);
        result.put(IBusMidofficeContextKeys.GDS_ACCOUNT.name(), account);
        result.put(IBusGdsContextKeys.GDS_PARAMETERS.name(), gdsParameters);
        return result;
    }

    /**
     * The date is now plus the given number of whole days in milliseconds, the same arithmetic
     * FarelogixStartTest uses for the days it expects. The locations are references built from
     * bare codes.
     */
    private static RouteSegment routeSegment(String from, String to, int days) {
        RouteSegment result = new RouteSegment();
        result.setLocationBegin(new GeoLocationReference(from));
        result.setLocationEnd(new GeoLocationReference(to));
        result.setDate(new Date(System.currentTimeMillis() + TimeUnit.DAYS.toMillis(days)));
        return result;
    }

    /**
     * Its legs (cities, day, time, flight, booking class) and its fares.
     */
    private static String describe(Flight flight) {
        // One leg reads as "LED-MOW <day> 08:00 SU101 Y", and legs are joined with ", ". The fares
        // follow as "ADULT 6000.00" and then the currency code, the shape of the selected line the
        // test matches.
        String segments = FlightHelper.getSegments(flight).stream()
                .map(segment -> segment.getLocationBegin().getCode() + "-" + segment.getLocationEnd().getCode() + " " + TIME.format(segment.getDateBegin()) + " "
                        + segment.getAirline().getCode() + segment.getFlightNumber() + " " + segment.getBookingClass())
                .collect(Collectors.joining(", "));
        String fares = flight.getFares().stream()
                .map(fare -> fare.getPassengerType().getCode() + " " + fare.getEquivalentAmount())
                .collect(Collectors.joining(", "));
        return segments + "; fares " + fares + " " + flight.getGdsCurrencyCode();
    }

    /**
     * Each segment is printed as "FROM-TO day", joined by a comma with no space, so two legs give
     * "LED-MOW d1,MOW-LED d2".
     */
    private static String route(Product product) {
        return AirProductHelper.getSegments(product.getSegmentTariffs()).stream()
                .map(segment -> segment.getDepartureLocation().getCode() + "-" + segment.getArriveLocation().getCode() + " " + DAY.format(segment.getStartDate()))
                .collect(Collectors.joining(","));
    }

    /**
     * Expects four parts: surname, first name, birthday as yyyy-MM-dd and gender. Only "F" gives
     * FEMALE; any other value gives MALE. A birthday in another format makes DAY.parse throw.
     */
    private static Traveller traveller(String[] name) throws Exception {
        Passport passport = new Passport();
        passport.setLastName(name[0]);
        passport.setFirstName(name[1]);
        passport.setBirthday(DAY.parse(name[2]));
        passport.setGender("F".equals(name[3]) ? Gender.FEMALE : Gender.MALE);
        // The number is derived from the surname's hash and is not zero-padded, so its length
        // varies. For example, a hashCode of -1234567 gives -234567 after % 1000000, then 234567,
        // so the number is "4510234567".
        passport.setNumber("4510" + Math.abs(name[0].hashCode() % 1000000));
        Traveller result = new Traveller();
        result.setName(name[0] + " " + name[1]);
        result.setPassport(passport);
        return result;
    }

    /**
     * The cities of the trip, the carrier SU and the adult passenger type, with their IATA codes.
     */
    private static void dictionaries(String from, String to) throws Exception {
        // The country RU is saved before the cities and the airline, which refer to it through
        // CountryReference("RU").
        Country country = new Country();
        country.setCode("RU");
        save(country);
        for (String code : new String[] {from, to}) {
            GeoLocation city = new GeoLocation();
            city.setCode(code);
            city.setType(LocationType.CITY);
            city.setCountry(new CountryReference("RU"));
            save(city);
        }
        Airline airline = new Airline();
        airline.setCode("SU");
        airline.setAirlineNumber("555");
        airline.setCountry(new CountryReference("RU"));
        save(airline);
        PassengerType adult = new PassengerType();
        // The adult type keeps DictHelper's adult code but gets the IATA variant ADT before
        // save(). putIfAbsent in save() leaves that variant alone, while the country, cities and
        // airline get their own code as their IATA variant.
        adult.setCode(DictHelper.getAdultPassengerType().getCode());
        adult.getCodeVariants().put(CodeSystem.IATA.name(), "ADT");
        save(adult);
    }

    /**
     * Every item is marked with the data source farelogix-test. An IATA variant that is already
     * set is kept; otherwise the item's code is used.
     */
    private static void save(BaseDictionary item) throws Exception {
        item.getCodeVariants().putIfAbsent(CodeSystem.IATA.name(), item.getCode());
        item.setDataSource("farelogix-test");
        DictionaryStorage.get().save(item);
    }

    /**
     * The sales point belongs to the test agency and holds one Farelogix PCC. It is stored before
     * the SalesContext that refers to it goes to select-flight.
     */
    private static EntityContainer<SalesPoint> salesPoint() throws Exception {
        Pcc pcc = new Pcc();
        pcc.setCode("TST1");
        pcc.setGdsName(GdsName.FARELOGIX);
        EntityContainer<SalesPoint> result = EntityContainer.create(new SalesPoint());
        result.setUid("test-farelogix-sales-point");
        result.getEntity().setAgency(TestBookingFileBuilder.agency);
        result.getEntity().getPccs().add(pcc);
        result.getVersionInfo().setDataSource("farelogix-test");
        EntityStorage.get().save(result, true);
        return result;
    }

    /**
     * Stores an account under the given uid with fixed credentials, agency code and PCC. The two
     * accounts made in start differ only in uid and address, so the refused search differs from
     * the first one only by its blank address.
     */
    private static EntityContainer<FarelogixGdsAccount> account(String uid, String address) throws Exception {
        EntityContainer<FarelogixGdsAccount> result = EntityContainer.create(new FarelogixGdsAccount());
        result.setUid(uid);
        FarelogixGdsAccount account = result.getEntity();
        account.setGds(GdsName.FARELOGIX);
        account.setName("farelogix " + uid);
        account.setAgency(TestBookingFileBuilder.agency);
        account.setAddress(address);
        account.setPcc("TST1");
        account.setAgencyCode("92000000");
        account.setSystemIdentity("XTRIP");
        account.setSystemIdentityPassword("system-secret");
        account.setAccount("AGENT1");
        account.setPassword("agent-secret");
        result.getVersionInfo().setDataSource("farelogix-test");
        EntityStorage.get().save(result, true);
        return result;
    }
}
