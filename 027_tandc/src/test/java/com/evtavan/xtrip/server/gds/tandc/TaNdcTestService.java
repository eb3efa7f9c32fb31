package com.evtavan.xtrip.server.gds.tandc;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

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
import com.evtavan.xtrip.common.gds.model.GdsReservationCreationParameters;
import com.evtavan.xtrip.common.gds.model.GdsTraveller;
import com.evtavan.xtrip.common.gds.model.RouteSegment;
import com.evtavan.xtrip.common.gds.model.SeatPreferences;
import com.evtavan.xtrip.common.gds.tandc.model.TaNdcGdsAccount;
import com.evtavan.xtrip.common.midoffice.model.SalesContext;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BookingFile;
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
import com.evtavan.xtrip.common.model.dict.CurrencyInfo;
import com.evtavan.xtrip.common.model.dict.DictionaryCache;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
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
import com.evtavan.xtrip.server.model.BookingFileSaveTestService;
import com.evtavan.xtrip.server.Service;
import com.evtavan.xtrip.server.db.storage.LogicalStorage;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.ibus.IntegrationBusFacade;
import com.evtavan.xtrip.server.model.test.TestBookingFileBuilder;
import com.evtavan.xtrip.server.model.test.TestOrganizationBuilder;
import com.evtavan.xtrip.server.model.test.TestReservationBuilder;
import com.evtavan.xtrip.server.storage.DictionaryStorage;

import stubs.tandc.TaNdcStandIn;

/**
 * Test-only service of the test plug-in: when the installation holds config/test/tandc (the points
 * of the trip, its date, then each traveller as "surname name passport birthday"), it points a
 * TandC NDC account at a stand-in of the service and, through the part's routes, searches the
 * flights of the trip, books the cheapest for the travellers, tickets the order and refunds its
 * tickets; booking two travellers of one name is refused with the part's message. The booking file
 * is saved, and the time limit an order change notification gives it is logged. Each result is
 * logged for TaNdcStartTest.
 */
public class TaNdcTestService implements Service {

    private static final Logger log = LoggerFactory.getLogger(TaNdcTestService.class);

    /**
     * Set only after the input file is found, so it stays null when start returns early; stop
     * checks for that.
     */
    private TaNdcStandIn tandc;

    /**
     * Polling thread started by watch; stop interrupts it so its sleep ends at once.
     */
    private Thread watcher;

    @Override
    public String getUid() {
        // Fixed service id; keep it unchanged wherever the service is registered by id.
        return "tandc-test";
    }

    @Override
    public void configure(ExtendedProperties config) {
    }

    @Override
    public void start() throws Exception {
        File inputFile = new File(Environment.getRootFolder(), "config/test/tandc");
        if (!inputFile.exists())
            return;
        // trim drops a trailing newline before splitting on ';'. The fields are from, to and a
        // yyyy-MM-dd date, then one traveller per field. For example, "MOW;LED;<date>;A B 1
        // <birthday>;C D 2 <birthday>" splits into 5 fields, which gives 2 adults.
        String[] input = new String(Files.readAllBytes(inputFile.toPath()), StandardCharsets.UTF_8).trim().split(";");
        tandc = new TaNdcStandIn().start();
        // Must run before account() and search(): the account's currency and the route points are
        // looked up in the dictionary cache these saves fill.
        dictionaries();
        EntityContainer<TaNdcGdsAccount> account = account();
        SalesContext salesContext = salesContext();

        // The seat count is every field after the first three, one adult per traveller field.
        Collection<Flight> flights = search(account, salesContext, input[0], input[1], input[2], input.length - 3);
        for (Flight flight : flights)
            log.info("flight found: " + describe(flight));

        List<Traveller> travellers = new ArrayList<>();
        // Traveller fields begin at index 3; an input with no traveller field makes
        // travellers.get(0) and input[3] fail further down.
        for (int i = 3; i < input.length; i++)
            travellers.add(traveller(input[i].split(" ")));
        // Picks by the first fare's equivalent amount only. If the search returns no flights,
        // get() throws NoSuchElementException and the run stops here.
        Flight flight = flights.stream().min(Comparator.comparing(f -> f.getFares().get(0).getEquivalentAmount())).get();
        Reservation reservation = book(account, salesContext, flight, travellers);
        log.info("booked: order " + TaNdcHelper.getOrderId(reservation) + ", " + describe(reservation));
        BookingFile bookingFile = new BookingFile();
        BookingHelper.addReservation(bookingFile, reservation);

        // Each route call gets a new map, because the routes write their results (flights, the
        // reservation) into the map they are given.
        Map<String, Object> data = context(account, salesContext);
        data.put(IBusMidofficeContextKeys.RESERVATION.name(), reservation);
        data.put(IBusMidofficeContextKeys.BOOKING_FILE.name(), EntityContainer.create(bookingFile));
        // Ticketing works on the reservation object in place; the log line after it describes that
        // same instance.
        IntegrationBusFacade.get().processRouteSync("gds:tandc:ticket-reservation", data);
        log.info("ticketed: " + describe(reservation));

        data = context(account, salesContext);
        data.put(IBusMidofficeContextKeys.RESERVATION.name(), reservation);
        IntegrationBusFacade.get().processRouteSync("gds:tandc:refund-reservation", data);
        log.info("refunded: tickets in TandC " + new java.util.TreeMap<>(tandc.getTickets(TaNdcHelper.getOrderId(reservation))));

        // the booking file of the order as the midoffice keeps it: the products' relations (the supplier
        // sells to the agency, the agency to the client) and their forms of payment
        BookingFileSaveTestService.createParties();
        // The builder's saved file is separate from bookingFile above, which was only used as
        // ticketing input.
        TestBookingFileBuilder builder = new TestBookingFileBuilder();
        for (Traveller traveller : travellers)
            builder.traveller(traveller);
        TestReservationBuilder<TestBookingFileBuilder> reservationBuilder = builder.reservation(reservation);
        // Each air product is added with its forms of payment recomputed, so the saved file
        // carries the payment relations described above.
        for (Product product : AirProductHelper.getAirProductsList(reservation))
            reservationBuilder.airProduct(product, false).updateFops();
        EntityContainer<BookingFile> saved = builder.create();
        log.info("booking file saved of order " + TaNdcHelper.getOrderId(reservation) + ", time limit " + reservation.getPqTimeLimit().toInstant());
        // The time limit read now is the baseline; the watcher reports only once the stored
        // reservation holds a different value.
        watch(saved.toReference(), reservation.getUid(), reservation.getPqTimeLimit());

        try {
            // The second traveller is parsed again from the first traveller field, so both carry
            // the same surname and first name. If the route does not throw, nothing is logged.
            book(account, salesContext, flight, List.of(travellers.get(0), traveller(input[3].split(" "))));
        } catch (Exception e) {
            // Logs the innermost cause, since the route's own failure may arrive wrapped in other
            // exceptions.
            log.info("booking two travellers of one name refused: " + cause(e).getMessage());
        }
    }

    /**
     * Logs the time limit of the reservation once an order change notification has changed it, for
     * two minutes at most.
     */
    private void watch(EntityReference<BookingFile> bookingFile, String reservationUid, Date timeLimit) {
        // Rereads the booking file from storage every 500 ms, up to 240 times: 240 × 0.5 s gives
        // the two-minute bound.
        watcher = new Thread(() -> {
            try {
                // Authorizes as system on this thread before it reads from storage.
                LogicalStorage.get().authorizeAsSystem();
                for (int i = 0; i < 240; i++) {
                    Thread.sleep(500);
                    Reservation reservation = BookingHelper.findReservationByUid(EntityStorage.get().resolve(bookingFile).getEntity(), reservationUid);
                    if (!timeLimit.equals(reservation.getPqTimeLimit())) {
                        log.info("order change notification applied: time limit " + reservation.getPqTimeLimit().toInstant());
                        return;
                    }
                }
            } catch (InterruptedException e) {
                // stopped
            } catch (Exception e) {
                log.warn("watching the booking file failed", e);
            }
        }, "tandc-test-watch");
        // As a daemon thread it does not keep the JVM alive after the server stops.
        watcher.setDaemon(true);
        watcher.start();
    }

    private static Throwable cause(Throwable e) {
        // Follows getCause to the end of the chain. For example, a wrapper around a wrapper around
        // X returns X; an exception with no cause returns itself.
        return e.getCause() == null ? e : cause(e.getCause());
    }

    @Override
    public void stop() {
        // Both fields are null when start returned early for lack of the input file.
        if (watcher != null)
            watcher.interrupt();
        if (tandc != null)
            tandc.stop();
    }

    /**
     * The points of the trip, Russia, the carrier, the rouble; the adult passenger type with its
     * TandC code.
     */
    private static void dictionaries() throws Exception {
        Country russia = new Country();
        russia.setCode("RU");
        // Country, cities and airline are saved on every start, without a lookup first. The
        // currency below is saved only when the cache lacks it.
        save(russia);
        save(city("MOW"), city("LED"));
        Airline airline = new Airline();
        airline.setCode("SU");
        airline.setCountry(new CountryReference("RU"));
        save(airline);
        if (DictionaryCache.get().findByCode(CurrencyInfo.class, "RUB") == null) {
            CurrencyInfo rouble = new CurrencyInfo();
            rouble.setCode("RUB");
            save(rouble);
        }
        // Reuses a stored adult type when there is one, so only its TA_NDC code variant is added
        // or overwritten rather than the record replaced.
        PassengerType adult = DictionaryCache.get().findByCode(PassengerType.class, DictHelper.getAdultPassengerType().getCode());
        if (adult == null) {
            adult = new PassengerType();
            adult.setCode(DictHelper.getAdultPassengerType().getCode());
        }
        // Maps the adult type to the TandC code ADT; the search and book steps both pass this
        // type.
        adult.getCodeVariants().put(CodeSystem.TA_NDC.name(), "ADT");
        save(adult);
    }

    private static GeoLocation city(String code) {
        GeoLocation result = new GeoLocation();
        result.setCode(code);
        result.setType(LocationType.CITY);
        result.setCountry(new CountryReference("RU"));
        return result;
    }

    private static void save(BaseDictionary... items) throws Exception {
        for (BaseDictionary item : items)
            DictionaryStorage.get().save(item);
    }

    private EntityContainer<TaNdcGdsAccount> account() throws Exception {
        // Fixed uid, so every run saves under the same account id.
        EntityContainer<TaNdcGdsAccount> result = EntityContainer.create(new TaNdcGdsAccount());
        result.setUid("test-tandc-account");
        result.getEntity().setGds(GdsName.TA_NDC);
        result.getEntity().setName("tandc");
        result.getEntity().setAgency(TestBookingFileBuilder.agency);
        result.getEntity().setAddress(tandc.getUrl());
        result.getEntity().setAccount("agency-user");
        result.getEntity().setPassword("secret");
        result.getEntity().setAgencyCode("AG001");
        result.getEntity().setPrimaryPCC("PCC1");
        // Depends on the RUB currency saved by dictionaries().
        result.getEntity().setCurrency(DictHelper.toReference(DictionaryCache.get().findByCode(CurrencyInfo.class, "RUB")));
        EntityStorage.get().save(result, true);
        return result;
    }

    private static SalesContext salesContext() {
        // Creates the organization records for the agency, subagency and client containers that
        // the sales context below refers to.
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

    private static Map<String, Object> context(EntityContainer<TaNdcGdsAccount> account, SalesContext salesContext) {
        Map<String, Object> result = new HashMap<>();
        result.put(IBusMidofficeContextKeys.GDS_ACCOUNT.name(), account);
        result.put(IBusMidofficeContextKeys.SALES_CONTEXT.name(), salesContext);
        // New, empty GDS parameters on each call; none of the steps here sets any of them.
        result.put(IBusGdsContextKeys.GDS_PARAMETERS.name(), new GDSParameters());
        return result;
    }

    @SuppressWarnings("unchecked")
    private static Collection<Flight> search(EntityContainer<TaNdcGdsAccount> account, SalesContext salesContext, String from, String to,
            String date, int adults) throws Exception {
        FlightSearchParameters parameters = new FlightSearchParameters();
        RouteSegment segment = new RouteSegment();
        segment.setLocationBegin(DictHelper.toReference(DictionaryCache.get().findByCode(GeoLocation.class, from)));
        segment.setLocationEnd(DictHelper.toReference(DictionaryCache.get().findByCode(GeoLocation.class, to)));
        // The date field must be yyyy-MM-dd, or parse throws ParseException out of start.
        segment.setDate(new SimpleDateFormat("yyyy-MM-dd").parse(date));
        parameters.getRoute().add(segment);
        SeatPreferences seats = new SeatPreferences();
        seats.setPassengerType(DictHelper.getAdultPassengerType());
        // All travellers are searched as adults in one seat request.
        seats.setCount(adults);
        parameters.getSeats().add(seats);
        parameters.setServiceClass(ClassOfService.ECONOMY);
        Map<String, Object> data = context(account, salesContext);
        data.put(IBusGdsContextKeys.FLIGHT_SEARCH_PARAMETERS.name(), parameters);
        DictionaryReference<Airline> carrier = DictHelper.toReference(DictionaryCache.get().findByCode(Airline.class, "SU"));
        // Limits the search to the SU carrier saved in dictionaries().
        data.put(IBusGdsContextKeys.APPLICABLE_AIRLINES.name(), Collections.singletonList(carrier));
        IntegrationBusFacade.get().processRouteSync("gds:tandc:search-flights", data);
        // Unchecked cast: the search route stores its result under the FLIGHTS key of the same
        // map.
        return (Collection<Flight>) data.get(IBusGdsContextKeys.FLIGHTS.name());
    }

    private static Traveller traveller(String[] person) throws Exception {
        Passport passport = new Passport();
        passport.setLastName(person[0]);
        passport.setFirstName(person[1]);
        passport.setNumber(person[2]);
        passport.setBirthday(new SimpleDateFormat("yyyy-MM-dd").parse(person[3]));
        passport.setType(PassportType.INTERNAL);
        // Gender is guessed from the first name's ending: a name ending in Cyrillic "а" or "я"
        // gives FEMALE, anything else gives MALE.
        passport.setGender(person[1].endsWith("а") || person[1].endsWith("я") ? Gender.FEMALE : Gender.MALE);
        passport.setCitizenship(new CountryReference("RU"));
        Traveller result = new Traveller();
        // The display name joins surname and first name, so two fields with the same names give
        // equal names. The second booking in start relies on this.
        result.setName(person[0] + " " + person[1]);
        result.setPassport(passport);
        return result;
    }

    /**
     * The flight booked for the travellers as adults; the reservation read from the order.
     */
    private static Reservation book(EntityContainer<TaNdcGdsAccount> account, SalesContext salesContext, Flight flight, List<Traveller> travellers) {
        GdsReservationCreationParameters parameters = new GdsReservationCreationParameters();
        parameters.setFlight(flight);
        parameters.setGdsAccount(account.toReference());
        for (Traveller traveller : travellers) {
            GdsTraveller gdsTraveller = new GdsTraveller();
            // Links each traveller by uid to the list passed under TRAVELLERS below, and books
            // every traveller as an adult.
            gdsTraveller.setTravellerUid(traveller.getUid());
            gdsTraveller.setPassengerType(DictHelper.getAdultPassengerType());
            parameters.getGdsTravellers().add(gdsTraveller);
        }
        Map<String, Object> data = context(account, salesContext);
        data.put(IBusGdsContextKeys.FLIGHT.name(), flight);
        data.put(IBusMidofficeContextKeys.RESERVATION_CREATION_PARAMETERS.name(), parameters);
        // Passes a copy, so changes the route makes to the list do not reach the caller's list;
        // List.of in start is immutable anyway.
        data.put(IBusMidofficeContextKeys.TRAVELLERS.name(), new ArrayList<>(travellers));
        IntegrationBusFacade.get().processRouteSync("gds:tandc:create-reservation", data);
        // The create route stores the new reservation under the RESERVATION key of this map.
        return (Reservation) data.get(IBusMidofficeContextKeys.RESERVATION.name());
    }

    private static String describe(Flight flight) {
        StringBuilder result = new StringBuilder();
        // Each segment yields text such as "SU123 MOW-LED <yyyy-MM-dd HH:mm> ". The fares then
        // follow with no separator between them.
        for (FlightSegment segment : FlightHelper.getSegments(flight))
            result.append(segment.getAirline().getCode()).append(segment.getFlightNumber()).append(' ')
                    .append(segment.getLocationBegin().getCode()).append('-').append(segment.getLocationEnd().getCode()).append(' ')
                    .append(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(segment.getDateBegin())).append(' ');
        for (FlightFare fare : flight.getFares())
            result.append("fare ").append(fare.getPassengerType().getCode()).append(' ').append(fare.getEquivalentAmount().stripTrailingZeros().toPlainString());
        return result.toString();
    }

    private static String describe(Reservation reservation) {
        StringBuilder result = new StringBuilder();
        // One "surname status number amount; " entry per air product of the reservation.
        for (Product product : AirProductHelper.getAirProductsList(reservation))
            result.append(product.getTraveller().getPassport().getLastName()).append(' ').append(product.getStatus()).append(' ')
                    .append(MiscUtil.guarded(product.getSystemNumber())).append(' ')
                    .append(AirProductHelper.getEquivalentFare(product).stripTrailingZeros().toPlainString()).append("; ");
        return result.toString();
    }
}
