/*
 * Base of the Sabre tries, started as a server Service. start reads the semicolon-separated file
 * named by inputName under the installation root and does nothing if it is absent. Otherwise it
 * creates the SabreStandIn, which records calls, sessions and PNRs, registers the account's
 * credentials on it, and runs tryRoutes, logging any exception instead of passing it on. The
 * static helpers build the dictionary entries, the sales context, travellers and the input map of
 * each route call, then read results back from that same map after processRouteSync. Subclasses
 * override getUid, inputName and tryRoutes, share the sabre field, and rely on stop to close it.
 */
package com.evtavan.xtrip.server.gds.sabre;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.java.plugin.util.ExtendedProperties;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.gds.helper.FlightHelper;
import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.gds.model.FlightFare;
import com.evtavan.xtrip.common.gds.model.FlightSearchParameters;
import com.evtavan.xtrip.common.gds.model.FlightSegment;
import com.evtavan.xtrip.common.gds.model.GDSParameters;
import com.evtavan.xtrip.common.model.profile.Passport;
import com.evtavan.xtrip.common.model.helpers.AirProductHelper;
import com.evtavan.xtrip.common.model.dict.Gender;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.Customer;
import com.evtavan.xtrip.common.gds.sabre.helpers.SabreHelper;
import com.evtavan.xtrip.common.gds.model.GdsTraveller;
import com.evtavan.xtrip.common.gds.model.GdsReservationCreationParameters;
import com.evtavan.xtrip.common.gds.model.RouteSegment;
import com.evtavan.xtrip.common.gds.model.SeatPreferences;
import com.evtavan.xtrip.common.gds.sabre.model.SabreGdsAccount;
import com.evtavan.xtrip.common.midoffice.model.SalesContext;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.PassengerType;
import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.BaseDictionary;
import com.evtavan.xtrip.common.model.dict.ClassOfService;
import com.evtavan.xtrip.common.model.dict.CodeSystem;
import com.evtavan.xtrip.common.model.dict.CountryReference;
import com.evtavan.xtrip.common.model.dict.CurrencyInfo;
import com.evtavan.xtrip.common.model.dict.DictionaryCache;
import com.evtavan.xtrip.common.model.dict.Country;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.dict.GeoLocation;
import com.evtavan.xtrip.common.model.dict.GeoLocationReference;
import com.evtavan.xtrip.common.model.dict.LocationType;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.server.Service;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.ibus.IntegrationBusFacade;
import com.evtavan.xtrip.server.model.test.TestBookingFileBuilder;
import com.evtavan.xtrip.server.model.test.TestOrganizationBuilder;
import com.evtavan.xtrip.server.storage.DictionaryStorage;

import stubs.sabre.SabreStandIn;

/**
 * Test-only service of the test plug-in: when the installation holds config/test/sabre (the points
 * of the trip and its date), it points a Sabre account at a stand-in of Sabre's web services and,
 * through the part's routes, searches the flights of the trip (a session opened and closed around
 * it), books the first flight found for the travellers of the input (SURNAME/NAME/birthday each),
 * tickets it, is refused a cancel while it is ticketed, voids its tickets and cancels it; a search
 * to a point that is not in the dictionary and the ticketing of a reservation without locator are
 * refused by the part. Each result is logged for
 * SabreStartTest.
 */
public class SabreTestService implements Service {

    private static final Logger log = LoggerFactory.getLogger(SabreTestService.class);

    /**
     * Set only by start and only when the input file exists; otherwise it stays null, hence the
     * check in stop. account() dereferences it, so it must be set first.
     */
    SabreStandIn sabre;

    @Override
    public String getUid() {
        return "sabre-test";
    }

    /**
     * Takes no settings; the try reads its input only from the file in start.
     */
    @Override
    public void configure(ExtendedProperties config) {
    }

    @Override
    public void start() throws Exception {
        // Resolved against the installation root, under config/test, with the name the subclass
        // may give.
        File inputFile = new File(Environment.getRootFolder(), "config/test/" + inputName());
        // Without the file no SabreStandIn is created and no route runs, so the server starts as
        // usual.
        if (!inputFile.exists())
            return;
        // Only the whole text is trimmed before splitting on ';'. A trailing newline is dropped,
        // but spaces around a field stay in it, so "A; B" gives the second field " B".
        String[] input = new String(Files.readAllBytes(inputFile.toPath()), StandardCharsets.UTF_8).trim().split(";");
        sabre = new SabreStandIn();
        // The same account and password are stored on the account by account(), so the routes
        // authenticate against what the SabreStandIn knows.
        sabre.addAccount("7971", "WS-SECRET");
        try {
            // Only Exception is caught: a failing try is logged under the service's uid and start
            // still returns normally. Errors pass through.
            tryRoutes(input);
        } catch (Exception e) {
            log.error(getUid() + " try failed", e);
        }
    }

    /**
     * The name of the try's input in the installation's config/test.
     */
    String inputName() {
        return "sabre";
    }

    /**
     * The travellers of the input (from its fourth field) booked on the first flight found between
     * its points on its date.
     */
    Reservation bookFirstFlight(EntityContainer<SabreGdsAccount> account, SalesContext salesContext, String[] input, List<Traveller> travellers) throws Exception {
        // Appends the parsed travellers to the caller's list, so the caller sees them after the
        // call. Fields from the fourth on are travellers.
        for (int i = 3; i < input.length; i++)
            travellers.add(traveller(input[i].split("/")));
        Flight flight = search(account, salesContext, input[0], input[1], input[2], travellers.size()).iterator().next();
        // the GDS layer's search (UpdateFlightsParametersProcessor) ties the flights to their account
        flight.setGdsAccount(account.toReference());
        return book(account, salesContext, flight, travellers);
    }

    /**
     * The order matters: the ticketed cancel is tried before the void, and the real cancel comes
     * after it. The locator-less ticketing and the unknown point come last so they leave the
     * booked PNR alone.
     */
    void tryRoutes(String[] input) throws Exception {
        dictionaries(input[0], input[1]);
        EntityContainer<SabreGdsAccount> account = account();
        SalesContext salesContext = salesContext();

        // This first search, for one adult, is only logged; the booking uses a second search sized
        // to the travellers.
        Collection<Flight> flights = search(account, salesContext, input[0], input[1], input[2], 1);
        for (Flight flight : flights)
            log.info("flight found: " + describe(flight));
        log.info("sabre calls: " + sabre.getCalls() + ", sessions open " + sabre.getOpenSessions());

        List<Traveller> travellers = new ArrayList<>();
        for (int i = 3; i < input.length; i++)
            travellers.add(traveller(input[i].split("/")));
        Flight flight = search(account, salesContext, input[0], input[1], input[2], travellers.size()).iterator().next();
        // the GDS layer's search (UpdateFlightsParametersProcessor) ties the flights to their account
        flight.setGdsAccount(account.toReference());
        Reservation reservation = book(account, salesContext, flight, travellers);
        log.info("booked " + describe(flight) + ": locator " + SabreHelper.getRecordLocator(reservation) + "; " + AirProductHelper.getProducts(reservation).stream()
                .map(product -> product.getTraveller().getPassport().getLastName() + " " + product.getGdsId() + " " + route(product) + " fare "
                        + AirProductHelper.getEquivalentFare(product).stripTrailingZeros().toPlainString() + " " + product.getGdsCurrency())
                .collect(Collectors.joining("; ")));
        // the booking's own steps (UpdateReservationAndTicketsParametersProcessor) give the tickets their carrier's number
        AirProductHelper.getProducts(reservation).forEach(product -> product.setCarrierNumber("555"));

        // route() builds a map without a sales context, unlike context().
        route("gds:sabre:ticket-reservation", reservation, account);
        log.info("ticketed: " + AirProductHelper.getProducts(reservation).stream()
                .map(product -> product.getTraveller().getPassport().getLastName() + " " + product.getCarrierNumber() + product.getSystemNumber())
                .collect(Collectors.joining("; ")));
        // The reservation is already ticketed, so a second ticketing is expected to fail.
        log.info("ticketing again refused: " + refusal(() -> route("gds:sabre:ticket-reservation", reservation, account)));
        log.info("cancel of a ticketed reservation refused: " + refusal(() -> route("gds:sabre:cancel-reservation", reservation, account)));
        route("gds:sabre:void-reservation", reservation, account);
        // The PNR is looked up by its record locator in the SabreStandIn's own store, so the log
        // shows its state after the void.
        log.info("voided: " + sabre.getPnrs().get(SabreHelper.getRecordLocator(reservation)));
        route("gds:sabre:cancel-reservation", reservation, account);
        log.info("cancelled: " + sabre.getPnrs().get(SabreHelper.getRecordLocator(reservation)) + ", sessions open " + sabre.getOpenSessions());
        // A new Reservation has no record locator, so the route has no PNR to ticket.
        log.info("ticketing without locator refused: " + refusal(() -> route("gds:sabre:ticket-reservation", new Reservation(), account)));
        try {
            // "ZZZ" is never saved by dictionaries, so the route is expected to throw. If it does
            // not, nothing is logged.
            search(account, salesContext, input[0], "ZZZ", input[2], 1);
        } catch (Exception e) {
            log.info("search to an unknown point refused: " + cause(e).getMessage());
        }
    }

    /**
     * Like Runnable, but it may throw checked exceptions, so lambdas calling routes can be passed
     * to refusal.
     */
    interface Step {
        void run() throws Exception;
    }

    /**
     * Returns "not refused" when the step completes. Otherwise it returns the message of the
     * innermost cause, which prints as "null" when that exception has no message.
     */
    static String refusal(Step step) {
        try {
            step.run();
            return "not refused";
        } catch (Exception e) {
            return cause(e).getMessage();
        }
    }

    static Throwable cause(Throwable e) {
        // Walks getCause until it returns null and yields the deepest exception. A route's
        // wrapping exceptions are skipped this way.
        return e.getCause() == null ? e : cause(e.getCause());
    }

    @Override
    public void stop() {
        // sabre is null when start found no input file.
        if (sabre != null)
            sabre.close();
    }

    /**
     * The points of the trip and the carrier with their IATA codes; the adult passenger type with
     * its IATA code; the rouble with its decimal places.
     */
    static void dictionaries(String from, String to) throws Exception {
        // RU is saved first because the cities and the airline refer to it by its code.
        Country russia = new Country();
        russia.setCode("RU");
        save(russia);
        // Each code is saved as a city whose code and IATA variant are the same, so the input's
        // points must be IATA codes.
        save(city(from), city(to));
        Airline airline = new Airline();
        airline.setCode("SU");
        airline.getCodeVariants().put(CodeSystem.IATA.name(), "SU");
        airline.setCountry(new CountryReference("RU"));
        save(airline);
        // An adult type already in the cache is reused and gets the IATA variant, rather than
        // saving a second entry with the same code.
        PassengerType adult = DictionaryCache.get().findByCode(PassengerType.class, DictHelper.getAdultPassengerType().getCode());
        if (adult == null) {
            adult = new PassengerType();
            adult.setCode(DictHelper.getAdultPassengerType().getCode());
        }
        adult.getCodeVariants().put(CodeSystem.IATA.name(), "ADT");
        save(adult);
        CurrencyInfo rouble = new CurrencyInfo();
        rouble.setCode("RUB");
        // The rouble is given two decimal places.
        rouble.setIataDecimalPlaces(2);
        save(rouble);
    }

    private static GeoLocation city(String code) {
        GeoLocation result = new GeoLocation();
        result.setCode(code);
        result.setType(LocationType.CITY);
        result.setCountry(new CountryReference("RU"));
        result.getCodeVariants().put(CodeSystem.IATA.name(), code);
        return result;
    }

    /**
     * Every item is tagged with the "sabre-test" data source before it is saved, the offer try's
     * items included.
     */
    static void save(BaseDictionary... items) throws Exception {
        for (BaseDictionary item : items) {
            item.setDataSource("sabre-test");
            DictionaryStorage.get().save(item);
        }
    }

    EntityContainer<SabreGdsAccount> account() {
        // Saved under a fixed uid, so each call stores the same account again.
        EntityContainer<SabreGdsAccount> result = EntityContainer.create(new SabreGdsAccount());
        result.setUid("test-sabre-account");
        result.getEntity().setGds(GdsName.SABRE);
        result.getEntity().setName("sabre 7971");
        result.getEntity().setAgency(TestBookingFileBuilder.agency);
        result.getEntity().setAccount("7971");
        result.getEntity().setPassword("WS-SECRET");
        result.getEntity().setPrimaryPCC("2FRH");
        // The address is the SabreStandIn's URL, so every route call on this account goes to it;
        // sabre must be set first.
        result.getEntity().setAddress(sabre.getUrl());
        result.getVersionInfo().setDataSource("sabre-test");
        EntityStorage.get().save(result, true);
        return result;
    }

    static SalesContext salesContext() {
        // The agency and client organizations are created on each call, in the containers of
        // TestBookingFileBuilder's agency and client.
        new TestOrganizationBuilder().code("AGENCY").shortName("Агентство").containerUid(TestBookingFileBuilder.agency.getUid()).create();
        new TestOrganizationBuilder().code("CLIENT1").shortName("Клиент").containerUid(TestBookingFileBuilder.client.getUid()).create();
        SalesContext result = new SalesContext();
        result.setAgency(TestBookingFileBuilder.agency);
        result.setClient(TestBookingFileBuilder.client);
        result.setAgent(TestBookingFileBuilder.agencyAgent);
        return result;
    }

    static Map<String, Object> context(EntityContainer<SabreGdsAccount> account, SalesContext salesContext) {
        // Every route call built here gets these three entries, with a new GDSParameters each
        // time, and adds its own inputs.
        Map<String, Object> result = new HashMap<>();
        result.put(IBusMidofficeContextKeys.GDS_ACCOUNT.name(), account);
        result.put(IBusMidofficeContextKeys.SALES_CONTEXT.name(), salesContext);
        result.put(IBusGdsContextKeys.GDS_PARAMETERS.name(), new GDSParameters());
        return result;
    }

    /**
     * The flight booked for the adults of the travellers (their passports), through the Sabre
     * session of the booking; the reservation read from its PNR.
     */
    static Reservation book(EntityContainer<SabreGdsAccount> account, SalesContext salesContext, Flight flight, List<Traveller> travellers)
            throws Exception {
        GdsReservationCreationParameters parameters = new GdsReservationCreationParameters();
        parameters.setFlight(flight);
        // Every traveller is booked as an adult.
        for (Traveller traveller : travellers) {
            GdsTraveller gdsTraveller = new GdsTraveller();
            gdsTraveller.setTravellerUid(traveller.getUid());
            gdsTraveller.setPassengerType(DictHelper.getAdultPassengerType());
            parameters.getGdsTravellers().add(gdsTraveller);
        }
        Customer customer = new Customer();
        // The customer takes the first traveller's name, so an empty list throws
        // IndexOutOfBoundsException.
        customer.setName(travellers.get(0).getName());
        Map<String, Object> data = context(account, salesContext);
        data.put(IBusMidofficeContextKeys.RESERVATION_CREATION_PARAMETERS.name(), parameters);
        data.put(IBusMidofficeContextKeys.TRAVELLERS.name(), travellers);
        data.put(IBusMidofficeContextKeys.CUSTOMER.name(), customer);
        IntegrationBusFacade.get().processRouteSync("gds:sabre:create-reservation", data);
        // The reservation is whatever the route left under RESERVATION, or null if it left none.
        return (Reservation) data.get(IBusMidofficeContextKeys.RESERVATION.name());
    }

    static void route(String routeId, Reservation reservation, EntityContainer<SabreGdsAccount> account) throws Exception {
        // Carries only the reservation, the account and GDS parameters; unlike context() there is
        // no sales context.
        Map<String, Object> data = new HashMap<>();
        data.put(IBusMidofficeContextKeys.RESERVATION.name(), reservation);
        data.put(IBusMidofficeContextKeys.GDS_ACCOUNT.name(), account);
        data.put(IBusGdsContextKeys.GDS_PARAMETERS.name(), new GDSParameters());
        IntegrationBusFacade.get().processRouteSync(routeId, data);
    }

    /**
     * Expects the surname, the name and a yyyy-MM-dd birthday. Fewer parts throw
     * ArrayIndexOutOfBoundsException, and a bad date throws ParseException.
     */
    static Traveller traveller(String[] name) throws Exception {
        Passport passport = new Passport();
        passport.setLastName(name[0]);
        passport.setFirstName(name[1]);
        passport.setBirthday(new SimpleDateFormat("yyyy-MM-dd").parse(name[2]));
        // Every traveller gets the same gender.
        passport.setGender(Gender.MALE);
        // The remainder lies between -999999 and 999999, and abs drops the sign. For example, a
        // hash of -1234567 gives -234567 and the number 4510234567, while a hash of 42 gives
        // 451042. The same surname always gives the same number.
        passport.setNumber("4510" + Math.abs(name[0].hashCode() % 1000000));
        Traveller result = new Traveller();
        result.setName(name[0] + " " + name[1]);
        result.setPassport(passport);
        return result;
    }

    private static String route(Product product) {
        // Each segment gives airline and flight number, departure-arrival codes and fare basis,
        // for example "SU1234 MOW-LED Y"; segments are joined by commas.
        return AirProductHelper.getSegments(product.getSegmentTariffs()).stream()
                .map(segment -> segment.getAirline().getCode() + segment.getFlightNo() + " " + segment.getDepartureLocation().getCode() + "-"
                        + segment.getArriveLocation().getCode() + " " + segment.getFareBasis())
                .collect(Collectors.joining(","));
    }

    /**
     * The flights for the adults from one point to the other on the date, in economy.
     */
    @SuppressWarnings("unchecked")
    static Collection<Flight> search(EntityContainer<SabreGdsAccount> account, SalesContext salesContext, String from, String to,
            String date, int adults) throws Exception {
        // Builds a one-segment economy route for the given number of adults.
        FlightSearchParameters parameters = new FlightSearchParameters();
        RouteSegment segment = new RouteSegment();
        segment.setLocationBegin(new GeoLocationReference(from));
        segment.setLocationEnd(new GeoLocationReference(to));
        // Parsed to midnight in the default time zone.
        segment.setDate(new SimpleDateFormat("yyyy-MM-dd").parse(date));
        parameters.getRoute().add(segment);
        SeatPreferences seats = new SeatPreferences();
        seats.setPassengerType(DictHelper.getAdultPassengerType());
        seats.setCount(adults);
        parameters.getSeats().add(seats);
        parameters.setServiceClass(ClassOfService.ECONOMY);
        Map<String, Object> data = context(account, salesContext);
        data.put(IBusGdsContextKeys.FLIGHT_SEARCH_PARAMETERS.name(), parameters);
        IntegrationBusFacade.get().processRouteSync("gds:sabre:search-flights", data);
        // the route gives the flights in no set order (it merges them in a hash map): the tries
        // take the latest departure first, the stand-in's evening flight
        List<Flight> result = new ArrayList<>((Collection<Flight>) data.get(IBusGdsContextKeys.FLIGHTS.name()));
        // Only the first segment's departure is compared, and reversed() puts the latest first.
        result.sort(Comparator.comparing((Flight flight) -> FlightHelper.getSegments(flight).get(0).getDateBegin()).reversed());
        return result;
    }

    static String describe(Flight flight) {
        // Each segment appends airline and flight number, the points and a yyyy-MM-dd HH:mm
        // departure. Each fare then appends "fare", its passenger type code and its amount with
        // trailing zeros stripped, with no separator between fares.
        StringBuilder result = new StringBuilder();
        for (FlightSegment segment : FlightHelper.getSegments(flight))
            result.append(segment.getAirline().getCode()).append(segment.getFlightNumber()).append(' ')
                    .append(segment.getLocationBegin().getCode()).append('-').append(segment.getLocationEnd().getCode()).append(' ')
                    .append(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(segment.getDateBegin())).append(' ');
        for (FlightFare fare : flight.getFares())
            result.append("fare ").append(fare.getPassengerType().getCode()).append(' ').append(fare.getEquivalentAmount().stripTrailingZeros().toPlainString());
        return result.toString();
    }
}
