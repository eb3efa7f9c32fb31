/*
 * Seeds a small dictionary of countries, cities, airports and the airline SU, plus one
 * branded-fare airline rule, and then drives GDS routes by hand, logging what each one leaves
 * behind. Everything runs inside start, and the dictionary saves come before any route is called.
 * Each route call fills a fresh map keyed by context-key names and calls processRouteSync. Results
 * are then read back from the same map or from the entities passed in. The helpers build
 * dictionary entities, wrap the locations route, and reduce exceptions to their innermost message
 * for the log.
 */
package com.evtavan.xtrip.server.gds;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.java.plugin.util.ExtendedProperties;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.gds.model.FareInfo;
import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.gds.model.FlightSegment;
import com.evtavan.xtrip.common.gds.model.FlightSegmentTariff;
import com.evtavan.xtrip.common.gds.model.GetAviaLocationsRequest;
import com.evtavan.xtrip.common.gds.model.PenaltyProperties;
import com.evtavan.xtrip.common.gds.rules.AutoRefundActions;
import com.evtavan.xtrip.common.gds.rules.airline.BrandedFaresActions;
import com.evtavan.xtrip.common.l10n.model.L10nStringHelper;
import com.evtavan.xtrip.common.l10n.model.LocaleHelper;
import com.evtavan.xtrip.common.midoffice.model.SalesContext;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.air.Segment;
import com.evtavan.xtrip.common.model.booking.air.SegmentTariff;
import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.BaseDictionary;
import com.evtavan.xtrip.common.model.dict.Country;
import com.evtavan.xtrip.common.model.dict.CountryReference;
import com.evtavan.xtrip.common.model.dict.GeoLocation;
import com.evtavan.xtrip.common.model.dict.GeoLocationReference;
import com.evtavan.xtrip.common.model.dict.LocationType;
import com.evtavan.xtrip.common.model.dict.ProductCategory;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.entity.parameters.EntityStorageSaveParameters;
import com.evtavan.xtrip.common.model.helpers.AirProductHelper;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.model.rules.standard.Conditions;
import com.evtavan.xtrip.common.model.profile.ModelContract;
import com.evtavan.xtrip.common.model.rules.standard.Properties;
import com.evtavan.xtrip.common.model.rules.standard.RuleResultValue;
import com.evtavan.xtrip.server.Service;
import com.evtavan.xtrip.server.fx.rpc.EntityServiceImpl;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.ibus.airline.TestCommonAirlineSettingsBuilder;
import com.evtavan.xtrip.server.gds.test.TestFlightBuilder;
import com.evtavan.xtrip.server.ibus.IntegrationBusFacade;
import com.evtavan.xtrip.server.model.test.TestBookingFileBuilder;
import com.evtavan.xtrip.server.model.test.TestModelContractBuilder;
import com.evtavan.xtrip.server.storage.DictionaryStorage;

/**
 * Test-only service of the test plug-in: when the installation holds config/test/gds-routes, it
 * saves, once the server's services start, the airports, cities and countries of a trip from
 * Saint Petersburg through Moscow to Frankfurt and back and an airline rule of the common airline
 * settings (a brand for trips confined to Russia and Frankfurt), runs the GDS part's routes
 * through the bus: the airline rules on a found flight of that trip and on one to Paris, on a
 * reservation of the trip, and the locations search by a code typed in the Russian keyboard
 * layout and with a wrong limit; it saves as the desktop client a model contract whose penalty rule
 * points at a penalty that is not stored (refused; the server's own save is not checked) and at a
 * stored one; it logs each result for
 * GdsRoutesStartTest.
 */
public class GdsRoutesTestService implements Service {

    private static final Logger log = LoggerFactory.getLogger(GdsRoutesTestService.class);

    /**
     * Every dictionary name is stored under this locale only, and no English translation is put,
     * so any English lookup of these names finds none.
     */
    private static final Locale RU = new Locale("ru");

    @Override
    public String getUid() {
        return "gds-routes-test";
    }

    /**
     * Takes no settings: the only switch is the marker folder checked in start.
     */
    @Override
    public void configure(ExtendedProperties config) {
    }

    @Override
    public void start() throws Exception {
        // Without the marker the method returns before any save or route call, so nothing is
        // written to the dictionaries or the entity storage.
        if (!new File(Environment.getRootFolder(), "config/test/gds-routes").exists())
            return;
        // Countries come first because every location below names one of these codes in its
        // CountryReference.
        save(country("RU", "Россия"), country("DE", "Германия"), country("FR", "Франция"));
        // Cities are saved with a null city argument, so they get no parent.
        save(location("LED", LocationType.CITY, null, "RU", "Санкт-Петербург"), location("MOW", LocationType.CITY, null, "RU", "Москва"),
                location("FRA", LocationType.CITY, null, "DE", "Франкфурт"), location("PAR", LocationType.CITY, null, "FR", "Париж"));
        // Both airports point at MOW as their parent, the city saved just before, which ties DME
        // and SVO to Moscow.
        save(location("DME", LocationType.AIRPORT, "MOW", "RU", "Домодедово"), location("SVO", LocationType.AIRPORT, "MOW", "RU", "Шереметьево"));
        // SU carries country RU, and every flight segment below names SU as its airline.
        Airline airline = new Airline();
        airline.setCode("SU");
        airline.setCountry(new CountryReference("RU"));
        save(airline);
        // The rule restricts ROUTE with CONFINED_TO "RU-FRA" and sets the brand name "TEST". The
        // first flight (LED-DME, DME-FRA, FRA-DME) stays inside that area, while the second
        // (SVO-PAR) leaves it, so the log shows whether the brand lands on one and not the other.
        new TestCommonAirlineSettingsBuilder()
                .airlineRule()
                .restriction(Properties.ROUTE, Conditions.CONFINED_TO, "RU-FRA")
                .ruleResult(BrandedFaresActions.BRAND_NAME, "TEST")
                .end()
                .create();

        List<Flight> flights = new ArrayList<>();
        // Two segment tariffs: the outbound one holds two segments and the return one a single
        // segment; each segment gets one adult fare info.
        flights.add(new TestFlightBuilder()
                .fare(100, DictHelper.getAdultPassengerType())
                .segmentTariff()
                .segment().fareInfo(DictHelper.getAdultPassengerType(), "xxx").airline("SU").locationBegin("LED").locationEnd("DME").end()
                .segment().fareInfo(DictHelper.getAdultPassengerType(), "xxx").airline("SU").locationBegin("DME").locationEnd("FRA").end()
                .end()
                .segmentTariff().segment().fareInfo(DictHelper.getAdultPassengerType(), "xxx").airline("SU").locationBegin("FRA").locationEnd("DME").end().end()
                .getEntity());
        // One tariff with a single segment ending in Paris, the case outside the rule's area.
        flights.add(new TestFlightBuilder()
                .fare(100, DictHelper.getAdultPassengerType())
                .segmentTariff().segment().fareInfo(DictHelper.getAdultPassengerType(), "yyy").airline("SU").locationBegin("SVO").locationEnd("PAR").end().end()
                .getEntity());
        Map<String, Object> data = new HashMap<>();
        data.put(IBusGdsContextKeys.FLIGHTS.name(), flights);
        // An empty SalesContext is passed along with the flights.
        data.put(IBusMidofficeContextKeys.SALES_CONTEXT.name(), new SalesContext());
        // The route is synchronous and the brands are read afterwards from these same Flight
        // objects, so the log reflects whatever the route set on them.
        IntegrationBusFacade.get().processRouteSync("gds:apply-branded-fare-rules-to-flight", data);
        // One log line per fare info. When fareDetails is null the brand prints as null; otherwise
        // the display brand name is read for the English locale.
        for (Flight flight : flights)
            for (FlightSegmentTariff tariff : flight.getSegmentTariffs())
                for (FlightSegment segment : tariff.getSegments())
                    for (FareInfo fareInfo : segment.getFareInfos())
                        log.info(String.format("flight segment %s-%s brand %s", segment.getLocationBegin().getCode(), segment.getLocationEnd().getCode(),
                                fareInfo.getFareDetails() == null ? null : L10nStringHelper.getValue(fareInfo.getFareDetails().getDisplayBrandName(), LocaleHelper.EN_LOCALE, false)));

        // One traveller and one reservation holding one air product. The outbound tariff is
        // LED-DME and DME-FRA and the return one is FRA-LED. The vendor and client contract
        // relations each get a form of payment. get(0) takes that only reservation.
        Reservation reservation = new TestBookingFileBuilder()
                .traveller().end()
                .reservation()
                .airProduct()
                .productCategory(ProductCategory.AIR)
                .segmentTariff().segment().departureLocation("LED").arriveLocation("DME").end().segment().departureLocation("DME").arriveLocation("FRA").end().end()
                .segmentTariff().segment().departureLocation("FRA").arriveLocation("LED").end().end()
                .vendorContractRelation().fop().end().end()
                .clientContractRelation().fop().end().end()
                .end().end()
                .getEntity()
                .getReservations()
                .get(0);
        // A new map, so the FLIGHTS and SALES_CONTEXT entries of the first call are not passed to
        // the reservation route.
        data = new HashMap<>();
        data.put(IBusMidofficeContextKeys.RESERVATION.name(), reservation);
        IntegrationBusFacade.get().processRouteSync("gds:apply-branded-fare-rules-to-reservation", data);
        // Reads the first air product of the reservation, the only one built above, and logs one
        // line per segment.
        for (SegmentTariff tariff : AirProductHelper.getAirProductsList(reservation).get(0).getSegmentTariffs())
            for (Segment segment : tariff.getSegments())
                log.info(String.format("reservation segment %s-%s brand %s", segment.getDepartureLocation().getCode(), segment.getArriveLocation().getCode(),
                        segment.getFareDetails() == null ? null : L10nStringHelper.getValue(segment.getFareDetails().getDisplayBrandName(), LocaleHelper.EN_LOCALE, false)));

        // the code of Moscow typed in the Russian layout
        List<String> found = new ArrayList<>();
        // No limit is passed, so the request carries a null limit.
        for (GeoLocation location : searchLocations("ьщц", null))
            found.add(location.getCode());
        log.info("locations found by the code typed in the Russian layout: " + found);
        try {
            // The result is dropped: only the refusal matters. If no exception is thrown, nothing
            // is logged for this case.
            searchLocations("MOW", 0);
        } catch (Exception e) {
            log.info("locations search with limit 0 refused: " + rootMessage(e));
        }

        RuleResultValue penalty = new RuleResultValue();
        penalty.setTarget(new EntityReference<>("no-such-penalty", PenaltyProperties.class, null));
        // The contract's rule set has one rule whose PENALTY result is this very RuleResultValue
        // object, so changing its target later changes the contract too.
        EntityContainer<ModelContract> contract = EntityContainer.create(new TestModelContractBuilder()
                .ruleSet().rule().result(AutoRefundActions.PENALTY, penalty).end().end().getEntity());
        contract.getEntity().getRuleSet().getRules().get(0).setName("refund");
        // Marks the save as a client SAVE operation through the context key. The same parameters
        // object is reused for the final save.
        EntityStorageSaveParameters client = new EntityStorageSaveParameters()
                .context("KEY_CLIENT_ENTITY_OPERATION", EntityServiceImpl.ClientEntityOperation.SAVE);
        try {
            EntityStorage.get().save(contract, false, client);
        } catch (Exception e) {
            log.info("client save of a contract with a missing penalty refused: " + rootMessage(e));
        }
        // Same container, saved without the client parameters.
        EntityStorage.get().save(contract, false);
        log.info("server's own save of a contract with a missing penalty: " + EntityStorage.get().isAvailable(ModelContract.class, contract.getUid()));
        // Saves an empty PenaltyProperties and points the penalty already held by the contract's
        // rule at it, so the next save sends a contract whose penalty is stored.
        penalty.setTarget(EntityStorage.get().save(EntityContainer.create(new PenaltyProperties()), false).toReference());
        // No try here: if this save throws, start ends with that exception and the last log line
        // is not written.
        EntityStorage.get().save(contract, false, client);
        log.info("client save of a contract with a stored penalty: " + EntityStorage.get().isAvailable(ModelContract.class, contract.getUid()));
    }

    @Override
    public void stop() {
    }

    @SuppressWarnings("unchecked")
    private static List<GeoLocation> searchLocations(String pattern, Integer limit) throws Exception {
        GetAviaLocationsRequest request = new GetAviaLocationsRequest();
        request.setPattern(pattern);
        request.setLimit(limit);
        Map<String, Object> data = new HashMap<>();
        data.put(IBusGdsContextKeys.GET_AVIA_LOCATIONS_REQUEST.name(), request);
        IntegrationBusFacade.get().processRouteSync("gds:get-avia-locations", data);
        // When the route leaves no response under the key, an empty list is returned, and the
        // caller's loop then runs zero times.
        return (List<GeoLocation>) data.getOrDefault(IBusGdsContextKeys.GET_AVIA_LOCATIONS_RESPONSE.name(), Collections.emptyList());
    }

    /**
     * Follows getCause down to the last throwable. For example, a route exception wrapping an
     * IllegalArgumentException gives the IllegalArgumentException's message.
     */
    private static String rootMessage(Throwable e) {
        while (e.getCause() != null)
            e = e.getCause();
        return e.getMessage();
    }

    /**
     * Sets only the code and the Russian name.
     */
    private static Country country(String code, String name) {
        Country result = new Country();
        result.setCode(code);
        result.getTranslations().put(RU, name);
        return result;
    }

    /**
     * A null city leaves the parent unset (cities); any other value becomes the parent reference.
     */
    private static GeoLocation location(String code, LocationType type, String city, String country, String name) {
        GeoLocation result = new GeoLocation();
        result.setCode(code);
        result.setType(type);
        result.setParent(city == null ? null : new GeoLocationReference(city));
        result.setCountry(new CountryReference(country));
        result.getTranslations().put(RU, name);
        return result;
    }

    /**
     * Saves the items in the order given, one at a time; an exception stops the remaining ones.
     */
    private static void save(BaseDictionary... items) throws Exception {
        for (BaseDictionary item : items)
            DictionaryStorage.get().save(item);
    }
}
