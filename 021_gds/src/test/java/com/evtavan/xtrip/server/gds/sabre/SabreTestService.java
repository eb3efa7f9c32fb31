package com.evtavan.xtrip.server.gds.sabre;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.HashMap;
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
 * it); a search to a point that is not in the dictionary is refused by the part. Each result is logged for
 * SabreStartTest.
 */
public class SabreTestService implements Service {

    private static final Logger log = LoggerFactory.getLogger(SabreTestService.class);

    private SabreStandIn sabre;

    @Override
    public String getUid() {
        return "sabre-test";
    }

    @Override
    public void configure(ExtendedProperties config) {
    }

    @Override
    public void start() throws Exception {
        File inputFile = new File(Environment.getRootFolder(), "config/test/sabre");
        if (!inputFile.exists())
            return;
        String[] input = new String(Files.readAllBytes(inputFile.toPath()), StandardCharsets.UTF_8).trim().split(";");
        sabre = new SabreStandIn();
        sabre.addAccount("7971", "WS-SECRET");
        try {
            tryRoutes(input);
        } catch (Exception e) {
            log.error("sabre try failed", e);
        }
    }

    private void tryRoutes(String[] input) throws Exception {
        dictionaries(input[0], input[1]);
        EntityContainer<SabreGdsAccount> account = account();
        SalesContext salesContext = salesContext();

        Collection<Flight> flights = search(account, salesContext, input[0], input[1], input[2]);
        for (Flight flight : flights)
            log.info("flight found: " + describe(flight));
        log.info("sabre calls: " + sabre.getCalls() + ", sessions open " + sabre.getOpenSessions());
        try {
            search(account, salesContext, input[0], "ZZZ", input[2]);
        } catch (Exception e) {
            log.info("search to an unknown point refused: " + cause(e).getMessage());
        }
    }

    private static Throwable cause(Throwable e) {
        return e.getCause() == null ? e : cause(e.getCause());
    }

    @Override
    public void stop() {
        if (sabre != null)
            sabre.close();
    }

    /**
     * The points of the trip and the carrier with their IATA codes; the adult passenger type with
     * its IATA code.
     */
    private static void dictionaries(String from, String to) throws Exception {
        Country russia = new Country();
        russia.setCode("RU");
        save(russia);
        save(city(from), city(to));
        Airline airline = new Airline();
        airline.setCode("SU");
        airline.getCodeVariants().put(CodeSystem.IATA.name(), "SU");
        airline.setCountry(new CountryReference("RU"));
        save(airline);
        PassengerType adult = DictionaryCache.get().findByCode(PassengerType.class, DictHelper.getAdultPassengerType().getCode());
        if (adult == null) {
            adult = new PassengerType();
            adult.setCode(DictHelper.getAdultPassengerType().getCode());
        }
        adult.getCodeVariants().put(CodeSystem.IATA.name(), "ADT");
        save(adult);
    }

    private static GeoLocation city(String code) {
        GeoLocation result = new GeoLocation();
        result.setCode(code);
        result.setType(LocationType.CITY);
        result.setCountry(new CountryReference("RU"));
        result.getCodeVariants().put(CodeSystem.IATA.name(), code);
        return result;
    }

    private static void save(BaseDictionary... items) throws Exception {
        for (BaseDictionary item : items)
            DictionaryStorage.get().save(item);
    }

    private EntityContainer<SabreGdsAccount> account() {
        EntityContainer<SabreGdsAccount> result = EntityContainer.create(new SabreGdsAccount());
        result.setUid("test-sabre-account");
        result.getEntity().setGds(GdsName.SABRE);
        result.getEntity().setName("sabre 7971");
        result.getEntity().setAgency(TestBookingFileBuilder.agency);
        result.getEntity().setAccount("7971");
        result.getEntity().setPassword("WS-SECRET");
        result.getEntity().setPrimaryPCC("2FRH");
        result.getEntity().setAddress(sabre.getUrl());
        EntityStorage.get().save(result, true);
        return result;
    }

    private static SalesContext salesContext() {
        new TestOrganizationBuilder().code("AGENCY").shortName("Агентство").containerUid(TestBookingFileBuilder.agency.getUid()).create();
        new TestOrganizationBuilder().code("CLIENT1").shortName("Клиент").containerUid(TestBookingFileBuilder.client.getUid()).create();
        SalesContext result = new SalesContext();
        result.setAgency(TestBookingFileBuilder.agency);
        result.setClient(TestBookingFileBuilder.client);
        result.setAgent(TestBookingFileBuilder.agencyAgent);
        return result;
    }

    private static Map<String, Object> context(EntityContainer<SabreGdsAccount> account, SalesContext salesContext) {
        Map<String, Object> result = new HashMap<>();
        result.put(IBusMidofficeContextKeys.GDS_ACCOUNT.name(), account);
        result.put(IBusMidofficeContextKeys.SALES_CONTEXT.name(), salesContext);
        result.put(IBusGdsContextKeys.GDS_PARAMETERS.name(), new GDSParameters());
        return result;
    }

    /**
     * The flights of one adult from one point to the other on the date, in economy.
     */
    @SuppressWarnings("unchecked")
    private static Collection<Flight> search(EntityContainer<SabreGdsAccount> account, SalesContext salesContext, String from, String to,
            String date) throws Exception {
        FlightSearchParameters parameters = new FlightSearchParameters();
        RouteSegment segment = new RouteSegment();
        segment.setLocationBegin(new GeoLocationReference(from));
        segment.setLocationEnd(new GeoLocationReference(to));
        segment.setDate(new SimpleDateFormat("yyyy-MM-dd").parse(date));
        parameters.getRoute().add(segment);
        SeatPreferences seats = new SeatPreferences();
        seats.setPassengerType(DictHelper.getAdultPassengerType());
        seats.setCount(1);
        parameters.getSeats().add(seats);
        parameters.setServiceClass(ClassOfService.ECONOMY);
        Map<String, Object> data = context(account, salesContext);
        data.put(IBusGdsContextKeys.FLIGHT_SEARCH_PARAMETERS.name(), parameters);
        IntegrationBusFacade.get().processRouteSync("gds:sabre:search-flights", data);
        return (Collection<Flight>) data.get(IBusGdsContextKeys.FLIGHTS.name());
    }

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
}
