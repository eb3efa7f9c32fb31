/*
 * Reads a semicolon-separated input, stores dictionaries, organizations and a MixvelGdsAccount,
 * then runs the Mixvel integration-bus routes one after another. Each route gets a HashMap context
 * that context() starts with the account and that the route fills in. The MixvelStandIn is kept in
 * a field because account() needs its URL, start() reads its recorded tickets and calls at the
 * end, and stop() closes it; it is created in start(), so every helper that uses it runs after
 * that. One Reservation from book() is ticketed, refused a cancel and refunded, while a second
 * booking of the next flight is the one actually cancelled.
 */
package com.evtavan.xtrip.server.gds.mixvel;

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
import com.evtavan.xtrip.common.midoffice.model.GdsProductRefexFinanceDetails;
import com.evtavan.xtrip.common.midoffice.model.SalesContext;
import com.evtavan.xtrip.common.midoffice.model.UnsellFinanceDetails;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.Customer;
import com.evtavan.xtrip.common.model.booking.PassengerType;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.SimpleTax;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.booking.air.ProductFop;
import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.BaseDictionary;
import com.evtavan.xtrip.common.model.dict.ClassOfService;
import com.evtavan.xtrip.common.model.dict.Country;
import com.evtavan.xtrip.common.model.dict.CountryReference;
import com.evtavan.xtrip.common.model.dict.DictionaryCache;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.dict.Gender;
import com.evtavan.xtrip.common.model.dict.GeoLocation;
import com.evtavan.xtrip.common.model.dict.LocationType;
import com.evtavan.xtrip.common.model.dict.PassportType;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.gds.mixvel.MixvelGdsAccount;
import com.evtavan.xtrip.common.model.helpers.AirProductHelper;
import com.evtavan.xtrip.common.model.helpers.BookingHelper;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.model.profile.Passport;
import com.evtavan.xtrip.common.model.system.PaymentType;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.Service;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.mixvel.db.MixvelPassengerTypesUpdateHandler;
import com.evtavan.xtrip.server.ibus.IntegrationBusFacade;
import com.evtavan.xtrip.server.model.test.TestBookingFileBuilder;
import com.evtavan.xtrip.server.model.test.TestOrganizationBuilder;
import com.evtavan.xtrip.server.storage.DictionaryStorage;

import stubs.mixvel.MixvelStandIn;

/**
 * Test-only service of the test plug-in: when the installation holds config/test/mixvel (the
 * points of the trip, its date, then each traveller as "surname name passport birthday"), it gives
 * the passenger types their Mixvel codes through the part's update handler, points a Mixvel
 * account at a stand-in of the Mixvel API and, through the part's routes, searches the flights of
 * the trip, orders the first for the travellers, tickets the order, tries to cancel it (refused:
 * it is ticketed), asks its refund and refunds it, and cancels a second order not yet ticketed.
 * Each result is logged for MixvelStartTest.
 */
public class MixvelTestService implements Service {

    /**
     * Messages go to the server log at info level, where MixvelStartTest matches their exact
     * prefixes and spacing.
     */
    private static final Logger log = LoggerFactory.getLogger(MixvelTestService.class);

    /**
     * Set only in start() when the input file exists; otherwise it stays null, which stop() checks
     * for.
     */
    private MixvelStandIn mixvel;

    @Override
    public String getUid() {
        return "mixvel-test";
    }

    @Override
    public void configure(ExtendedProperties config) {
    }

    @Override
    public void start() throws Exception {
        // The path is relative to the installation root. With no such file, start() returns before
        // anything is created or stored.
        File inputFile = new File(Environment.getRootFolder(), "config/test/mixvel");
        if (!inputFile.exists())
            return;
        // Fields are split on ";" only. input[0] and input[1] are the city codes, input[2] is the
        // date as yyyy-MM-dd, and each field from index 3 on is one traveller, whose four parts
        // are later split on single spaces; a doubled space inside a traveller field shifts those
        // parts.
        String[] input = new String(Files.readAllBytes(inputFile.toPath()), StandardCharsets.UTF_8).trim().split(";");
        // The login and password registered here are the same pair that account() stores on the
        // MixvelGdsAccount.
        mixvel = new MixvelStandIn();
        mixvel.addAccount("agent", "secret");
        // The dictionaries come before the search because search() looks up the cities and the SU
        // airline in DictionaryCache.
        dictionaries();
        EntityContainer<MixvelGdsAccount> account = account();
        SalesContext salesContext = salesContext();

        List<Traveller> travellers = new ArrayList<>();
        for (int i = 3; i < input.length; i++)
            travellers.add(traveller(input[i].split(" ")));
        // Asks for one adult seat per traveller. The Collection's iteration order decides which
        // flight is booked first and which is booked second.
        Collection<Flight> flights = search(account, salesContext, input[0], input[1], input[2], travellers.size());
        for (Flight flight : flights)
            log.info("flight found: " + describe(flight));

        // iterator().next() throws if the search found no flights.
        Flight flight = flights.iterator().next();
        Reservation reservation = book(account, salesContext, flight, travellers);
        log.info("booked: " + MixvelHelper.getMixOrderId(reservation) + ", " + describe(reservation));
        // The ticket route gets a BookingFile that holds this reservation, wrapped in a new
        // EntityContainer.
        BookingFile bookingFile = new BookingFile();
        BookingHelper.addReservation(bookingFile, reservation);

        Map<String, Object> data = context(account);
        data.put(IBusMidofficeContextKeys.RESERVATION.name(), reservation);
        data.put(IBusMidofficeContextKeys.SALES_CONTEXT.name(), salesContext);
        data.put(IBusMidofficeContextKeys.BOOKING_FILE.name(), EntityContainer.create(bookingFile));
        ProductFop fop = new ProductFop();
        fop.setType(PaymentType.CASH);
        data.put(IBusMidofficeContextKeys.FOP.name(), fop);
        // Ticketing updates the reservation in place, so describe(reservation) afterwards shows
        // each product's ticket number.
        IntegrationBusFacade.get().processRouteSync("gds:mixvel:ticket-reservation", data);
        log.info("ticketed: " + describe(reservation));

        // The cancel is expected to fail because the order is ticketed, and the root cause's
        // message is logged. If the route does not throw, nothing is logged and the flow goes on
        // to the refund.
        try {
            cancel(account, reservation);
        } catch (Exception e) {
            log.info("cancelling the ticketed order refused: " + cause(e).getMessage());
        }

        // Every air product is asked for REFUND by its uid and gets an empty
        // GdsProductRefexFinanceDetails. The loop below then reads the fare, taxes and penalty out
        // of those details.
        Map<String, ProductStatus> unsellRequest = new HashMap<>();
        UnsellFinanceDetails unsellDetails = new UnsellFinanceDetails();
        for (Product product : AirProductHelper.getAirProductsList(reservation)) {
            unsellRequest.put(product.getUid(), ProductStatus.REFUND);
            unsellDetails.getGdsDetails().put(product.getUid(), new GdsProductRefexFinanceDetails());
        }
        // A fresh context is used, so the booking file, sales context and payment given to the
        // ticket route are not passed to the refund route.
        data = context(account);
        data.put(IBusMidofficeContextKeys.RESERVATION.name(), reservation);
        data.put(IBusMidofficeContextKeys.UNSELL_REQUEST.name(), unsellRequest);
        data.put(IBusMidofficeContextKeys.UNSELL_FINANCE_DETAILS.name(), unsellDetails);
        // First run. The same data map is kept because the finance details and the
        // MIXVEL_REFUND_POSSIBLE flag it leaves are read below, and the map then goes through the
        // route a second time.
        IntegrationBusFacade.get().processRouteSync("gds:mixvel:refund-reservation", data);
        StringBuilder refund = new StringBuilder();
        for (Product product : AirProductHelper.getAirProductsList(reservation)) {
            GdsProductRefexFinanceDetails details = unsellDetails.getGdsDetails().get(product.getUid());
            // For each traveller this prints the equivalent fare, the sum of the tax amounts
            // starting from zero (so no taxes print as 0) and the penalty, each without trailing
            // zeros; taxes of 300.00 and 75.00 print as 375.
            refund.append(product.getTraveller().getPassport().getLastName()).append(' ').append(details.getEquivalentFare().stripTrailingZeros().toPlainString())
                    .append(" taxes ").append(details.getTaxes().stream().map(SimpleTax::getAmount).reduce(java.math.BigDecimal.ZERO, java.math.BigDecimal::add).stripTrailingZeros().toPlainString())
                    .append(" penalty ").append(details.getPenalty().stripTrailingZeros().toPlainString()).append("; ");
        }
        log.info("refund offered: " + refund + "possible " + data.get(IBusGdsMixvelContextKeys.MIXVEL_REFUND_POSSIBLE.name()));
        // Second run, with the map still holding what the first run left. After it, the
        // MixvelStandIn's remaining tickets for the order are logged.
        IntegrationBusFacade.get().processRouteSync("gds:mixvel:refund-reservation", data);
        log.info("refunded: tickets left " + mixvel.getTickets(MixvelHelper.getMixOrderId(reservation)));

        // Books the second flight found for the same travellers; skip(1).findFirst().get() throws
        // when the search returned only one flight.
        Reservation second = book(account, salesContext, flights.stream().skip(1).findFirst().get(), travellers);
        cancel(account, second);
        // Counts every call the MixvelStandIn recorded to /api/Order/cancel over the whole run,
        // which includes the refused attempt if that request reached it.
        log.info("cancelled: " + MixvelHelper.getMixOrderId(second) + ", orders cancelled at Mixvel "
                + mixvel.getCalls().stream().filter("/api/Order/cancel"::equals).count());
    }

    /**
     * Follows getCause recursively down to the innermost throwable; an exception with no cause is
     * returned as it is.
     */
    private static Throwable cause(Throwable e) {
        return e.getCause() == null ? e : cause(e.getCause());
    }

    @Override
    public void stop() {
        // Guarded because start() leaves mixvel null when the input file is missing.
        if (mixvel != null)
            mixvel.close();
    }

    /**
     * The points of the trip, Russia and the carrier; the passenger types, given their Mixvel
     * codes by the part's update handler.
     */
    private static void dictionaries() throws Exception {
        // The cities saved are always MOW and LED, whatever cities the input names; the country RU
        // is saved before them and the airline, all of which refer to it.
        Country russia = new Country();
        russia.setCode("RU");
        save(russia);
        save(city("MOW"), city("LED"));
        Airline airline = new Airline();
        airline.setCode("SU");
        airline.setCountry(new CountryReference("RU"));
        save(airline);
        // Only passenger types missing from DictionaryCache are created, so existing entries are
        // not replaced; all five are present by the time the update handler runs.
        for (DictionaryReference<PassengerType> type : List.of(DictHelper.getAdultPassengerType(), DictHelper.getChildPassengerType(),
                DictHelper.getInfantPassengerType(), DictHelper.getYouthPassengerType(), DictHelper.getSeniorPassengerType()))
            if (DictionaryCache.get().findByCode(PassengerType.class, type.getCode()) == null) {
                PassengerType passengerType = new PassengerType();
                passengerType.setCode(type.getCode());
                save(passengerType);
            }
        // Called with null, after the passenger types are saved, so the handler finds every one of
        // them in place.
        new MixvelPassengerTypesUpdateHandler().execute(null);
    }

    private static GeoLocation city(String code) {
        GeoLocation result = new GeoLocation();
        result.setCode(code);
        result.setType(LocationType.CITY);
        result.setCountry(new CountryReference("RU"));
        return result;
    }

    /**
     * Saves each item as given, adding no code variants or data source.
     */
    private static void save(BaseDictionary... items) throws Exception {
        for (BaseDictionary item : items)
            DictionaryStorage.get().save(item);
    }

    /**
     * This is an instance method because it reads the MixvelStandIn's URL from the field, so it
     * can only run after start() has created it; the login, password and structure unit id are
     * fixed.
     */
    private EntityContainer<MixvelGdsAccount> account() {
        EntityContainer<MixvelGdsAccount> result = EntityContainer.create(new MixvelGdsAccount());
        result.setUid("test-mixvel-account");
        result.getEntity().setGds(GdsName.MIXVEL);
        result.getEntity().setName("mixvel agent");
        result.getEntity().setAgency(TestBookingFileBuilder.agency);
        result.getEntity().setEndpointUrl(mixvel.getUrl());
        result.getEntity().setLogin("agent");
        result.getEntity().setPassword("secret");
        result.getEntity().setStructureUnitId("AGENCY-1");
        EntityStorage.get().save(result, true);
        return result;
    }

    /**
     * Creates organizations for the agency, subagency and client containers of
     * TestBookingFileBuilder, then a SalesContext that names those three and the agency agent.
     */
    private static SalesContext salesContext() {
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

    private static Map<String, Object> context(EntityContainer<MixvelGdsAccount> account) {
        Map<String, Object> result = new HashMap<>();
        result.put(IBusMidofficeContextKeys.GDS_ACCOUNT.name(), account);
        return result;
    }

    /**
     * The cities and the SU airline come from DictionaryCache, so dictionaries() must already have
     * run. The date string is parsed as midnight in the default time zone, and the route gets one
     * segment, economy class, a single adult seat count, SU as preferred airline and an empty
     * GDSParameters.
     */
    @SuppressWarnings("unchecked")
    private static Collection<Flight> search(EntityContainer<MixvelGdsAccount> account, SalesContext salesContext, String from, String to,
            String date, int adults) throws Exception {
        FlightSearchParameters parameters = new FlightSearchParameters();
        RouteSegment segment = new RouteSegment();
        segment.setLocationBegin(DictHelper.toReference(DictionaryCache.get().findByCode(GeoLocation.class, from)));
        segment.setLocationEnd(DictHelper.toReference(DictionaryCache.get().findByCode(GeoLocation.class, to)));
        segment.setDate(new SimpleDateFormat("yyyy-MM-dd").parse(date));
        parameters.getRoute().add(segment);
        parameters.setServiceClass(ClassOfService.ECONOMY);
        SeatPreferences seats = new SeatPreferences();
        seats.setPassengerType(DictHelper.getAdultPassengerType());
        seats.setCount(adults);
        parameters.getSeats().add(seats);
        parameters.getPreferredAirlines().add(DictHelper.toReference(DictionaryCache.get().findByCode(Airline.class, "SU")));
        Map<String, Object> data = context(account);
        data.put(IBusGdsContextKeys.FLIGHT_SEARCH_PARAMETERS.name(), parameters);
        data.put(IBusGdsContextKeys.GDS_PARAMETERS.name(), new GDSParameters());
        data.put(IBusMidofficeContextKeys.SALES_CONTEXT.name(), salesContext);
        IntegrationBusFacade.get().processRouteSync("gds:mixvel:search-flights", data);
        return (Collection<Flight>) data.get(IBusGdsContextKeys.FLIGHTS.name());
    }

    /**
     * Expects four parts: surname, first name, passport number and birthday. A first name ending
     * in lowercase "a" gives FEMALE; any other ending, an uppercase "A" included, gives MALE.
     * Every passport is internal with Russian citizenship.
     */
    private static Traveller traveller(String[] person) throws Exception {
        Passport passport = new Passport();
        passport.setLastName(person[0]);
        passport.setFirstName(person[1]);
        passport.setNumber(person[2]);
        passport.setBirthday(new SimpleDateFormat("yyyy-MM-dd").parse(person[3]));
        passport.setType(PassportType.INTERNAL);
        passport.setGender(person[1].endsWith("a") ? Gender.FEMALE : Gender.MALE);
        passport.setCitizenship(new CountryReference("RU"));
        Traveller result = new Traveller();
        result.setName(person[0] + " " + person[1]);
        result.setPassport(passport);
        return result;
    }

    /**
     * The offer of the flight ordered for the travellers as adults; the reservation read from the
     * order.
     */
    private static Reservation book(EntityContainer<MixvelGdsAccount> account, SalesContext salesContext, Flight flight, List<Traveller> travellers) {
        // Each traveller is linked by uid and priced as adult. The customer takes the first
        // traveller's name, so an empty list makes get(0) throw.
        GdsReservationCreationParameters parameters = new GdsReservationCreationParameters();
        parameters.setFlight(flight);
        parameters.setGdsAccount(account.toReference());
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
        // The route gets a new list holding the same Traveller objects, so changes it makes to the
        // list itself do not reach the caller's list.
        data.put(IBusMidofficeContextKeys.TRAVELLERS.name(), new ArrayList<>(travellers));
        data.put(IBusMidofficeContextKeys.CUSTOMER.name(), customer);
        IntegrationBusFacade.get().processRouteSync("gds:mixvel:create-reservation", data);
        return (Reservation) data.get(IBusMidofficeContextKeys.RESERVATION.name());
    }

    /**
     * Only the account and the reservation go in. A refusal comes back as an exception from
     * processRouteSync, which start() catches for the ticketed order and lets through for the
     * second order.
     */
    private static void cancel(EntityContainer<MixvelGdsAccount> account, Reservation reservation) {
        Map<String, Object> data = context(account);
        data.put(IBusMidofficeContextKeys.RESERVATION.name(), reservation);
        IntegrationBusFacade.get().processRouteSync("gds:mixvel:cancel-reservation", data);
    }

    /**
     * One segment and one fare give "SU123 MOW-LED <day> <time> fare ADULT 3750", with no
     * separator between several fares. MixvelStartTest's pattern matches exactly this shape.
     */
    private static String describe(Flight flight) {
        StringBuilder result = new StringBuilder();
        for (FlightSegment segment : FlightHelper.getSegments(flight))
            result.append(segment.getAirline().getCode()).append(segment.getFlightNumber()).append(' ')
                    .append(segment.getLocationBegin().getCode()).append('-').append(segment.getLocationEnd().getCode()).append(' ')
                    .append(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(segment.getDateBegin())).append(' ');
        for (FlightFare fare : flight.getFares())
            result.append("fare ").append(fare.getPassengerType().getCode()).append(' ').append(fare.getEquivalentAmount().stripTrailingZeros().toPlainString());
        return result.toString();
    }

    /**
     * Prints "surname ticket total; " for each product, where the ticket is the carrier number and
     * system number run together through MiscUtil.guarded. Before ticketing, MixvelStartTest
     * expects two spaces after the surname where the number would stand.
     */
    private static String describe(Reservation reservation) {
        StringBuilder result = new StringBuilder();
        for (Product product : AirProductHelper.getAirProductsList(reservation))
            result.append(product.getTraveller().getPassport().getLastName()).append(' ')
                    .append(MiscUtil.guarded(product.getCarrierNumber())).append(MiscUtil.guarded(product.getSystemNumber())).append(' ')
                    .append(AirProductHelper.getTotalEquivalentFare(product).stripTrailingZeros().toPlainString()).append("; ");
        return result.toString();
    }
}
