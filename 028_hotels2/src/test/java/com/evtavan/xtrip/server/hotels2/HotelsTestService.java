/*
 * Runs one booking scenario end to end against a HotelsStandIn server started on the spot, but
 * only when the input file exists. Before any route runs, start seeds the data the routes resolve:
 * dictionaries, the sales chain, aggregator settings pointing at the server, two organizations and
 * a sales context whose sales point rule picks a GDS account. Each step then fills a fresh map
 * keyed by context key names, runs an integration bus route synchronously with it, and reads the
 * step's result back from the same map. One step's output becomes the next step's input: cities
 * feed the search, the cheapest offer feeds pricing, the priced offer feeds the intention
 * reservation, and that reservation feeds booking and cancellation. The started server is kept in
 * a field so that stop can shut it down.
 */
package com.evtavan.xtrip.server.hotels2;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.hotels2.HotelAggregatorSettings;
import com.evtavan.xtrip.common.hotels2.model.CreateIntentionReservationParameters;
import com.evtavan.xtrip.common.hotels2.model.CreateIntentionReservationResult;
import com.evtavan.xtrip.common.hotels2.model.FindHotelsAutocompleteParameters;
import com.evtavan.xtrip.common.hotels2.model.HotelCard;
import com.evtavan.xtrip.common.hotels2.model.HotelOffer;
import com.evtavan.xtrip.common.hotels2.model.HotelsAggregatorGdsAccount;
import com.evtavan.xtrip.common.hotels2.model.PricingParameters;
import com.evtavan.xtrip.common.hotels2.model.PricingResult;
import com.evtavan.xtrip.common.hotels2.model.RoomInfo;
import com.evtavan.xtrip.common.hotels2.model.SearchOffersParameters;
import com.evtavan.xtrip.common.hotels2.rules.HotelsActions;
import com.evtavan.xtrip.common.hotels2.rules.HotelsTargets;
import com.evtavan.xtrip.common.midoffice.helper.ReservationGdsNameInfoHelper;
import com.evtavan.xtrip.common.midoffice.model.SalesContext;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.RecordLocatorType;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.ReservationStatus;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProduct;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProvider;
import com.evtavan.xtrip.common.model.booking.xtriphotels.Room;
import com.evtavan.xtrip.common.model.dict.CodeSystem;
import com.evtavan.xtrip.common.model.dict.Country;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.dict.GeoLocation;
import com.evtavan.xtrip.common.model.dict.LocationType;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.profile.ContractRelationDescription;
import com.evtavan.xtrip.common.model.profile.ContractorDescription;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.PredefinedContractRelationType;
import com.evtavan.xtrip.common.model.profile.PredefinedContractorType;
import com.evtavan.xtrip.common.model.profile.PredefinedSalesChainType;
import com.evtavan.xtrip.common.model.profile.SalesPoint;
import com.evtavan.xtrip.common.rules.RuleResult;
import com.evtavan.xtrip.common.rules.RuleSettings;
import com.evtavan.xtrip.server.Service;
import com.evtavan.xtrip.server.hotels2.ibus.IBusHotelsContextKeys;
import com.evtavan.xtrip.server.hotels2.tasks.HotelsSynchronizationScheduleTask;
import com.evtavan.xtrip.server.ibus.IntegrationBusFacade;
import com.evtavan.xtrip.server.model.test.TestContractRelationDescriptionBuilder;
import com.evtavan.xtrip.server.model.test.TestContractorDescriptionBuilder;
import com.evtavan.xtrip.server.model.test.TestOrganizationBuilder;
import com.evtavan.xtrip.server.model.test.TestSalesChainDescriptionBuilder;
import com.evtavan.xtrip.server.storage.DictionaryStorage;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.stream.Collectors;

import org.java.plugin.util.ExtendedProperties;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import stubs.hotels.HotelsStandIn;

/**
 * Test-only service of the test plug-in: when the installation holds config/test/hotels (the text
 * typed, the check-in date, the nights and the travellers of a room, separated by ";"), it points
 * the hotel aggregator settings at a stand-in of the hotel booking web service, lets a sales point's
 * rule search through an account of it, and through the hotel routes finds the city of the text,
 * searches its hotels and offers for the dates, prices the cheapest offer, keeps it as an intention
 * reservation, books it in a booking file, lets the scheduled synchronization bring the booking
 * file up to the booking moved at the stand-in to a night later (and fail without the account's
 * PCC), and cancels it; a search through an account without its PCC is refused. Each result is
 * logged for HotelsStartTest.
 */
public class HotelsTestService implements Service {

    private static final Logger log = LoggerFactory.getLogger(HotelsTestService.class);

    /**
     * Null unless start found the input file; stop relies on that to know whether a server was
     * started.
     */
    private HotelsStandIn hotels;

    @Override
    public String getUid() {
        // The identifier under which this service is registered with the server's service set.
        return "hotels-test";
    }

    /**
     * Nothing is read from the plug-in configuration; all scenario input comes from the file that
     * start reads.
     */
    @Override
    public void configure(ExtendedProperties config) {
    }

    @Override
    public void start() throws Exception {
        // The path is resolved under the installation's root folder; without the file, start
        // returns at once, no server is started and stop has nothing to stop.
        File inputFile = new File(Environment.getRootFolder(), "config/test/hotels");
        if (!inputFile.exists())
            return;
        // The file holds four ";"-separated fields: the text to complete, an ISO check-in date, a
        // number of nights and comma-separated guest names; for example
        // "Moscow;2030-05-10;2;Ann,Bob". The trim drops a trailing newline so it does not stick to
        // the last name, and a file with fewer fields fails at the first missing index.
        String[] input = new String(Files.readAllBytes(inputFile.toPath()), StandardCharsets.UTF_8).trim().split(";");
        // The server knows two cities under the codes HA-MOW and HA-LED in country RU, the same
        // codes that dictionaries() stores as HOTEL_AGGREGATOR code variants; its user and
        // password are the ones saved into the settings below.
        hotels = new HotelsStandIn("hotels-agency", "secret").addCity("Moscow", "HA-MOW", "RU").addCity("Saint Petersburg", "HA-LED", "RU").start();
        // Seeded before any route runs, so the aggregator's city and country codes can be matched
        // to dictionary entries.
        dictionaries();
        // Creates the SUBAGENT sales chain that a sales context holding both an agency and a
        // subagency belongs to.
        salesChainDescription();
        // The settings are saved under a fixed container uid and enabled, with the server's URL,
        // so every hotel route below calls the local server.
        EntityContainer<HotelAggregatorSettings> settings = EntityContainer.create(new HotelAggregatorSettings(), "ibecorp-HOTEL-AGGREGATOR-SETTINGS");
        settings.getEntity().setEnabled(true);
        settings.getEntity().setUrl(hotels.getUrl());
        settings.getEntity().setUser("hotels-agency");
        settings.getEntity().setPassword("secret");
        EntityStorage.get().save(settings, true);
        // The agency owns the GDS accounts and the booking file; the subagency is only carried in
        // the sales context.
        EntityReference<Organization> agency = new TestOrganizationBuilder().code("HOTELS-AGENCY").fullName("Hotels agency")
                .shortName("Hotels agency").containerUid("hotels-agency").create().toReference();
        EntityReference<Organization> subagency = new TestOrganizationBuilder().code("HOTELS-SUBAGENCY").fullName("Hotels subagency")
                .shortName("Hotels subagency").containerUid("hotels-subagency").create().toReference();
        // The first sales context searches through the account "hotels-account" with PCC "PCC1";
        // its uid is resolved again later to empty and restore that PCC.
        SalesContext salesContext = salesContext(agency, subagency, account("hotels-account", agency, "PCC1"), "hotels-sales-point");

        // The route reads its parameters and the sales context from this map and puts the cities
        // it finds back into it.
        Map<String, Object> autocomplete = new HashMap<>();
        FindHotelsAutocompleteParameters pattern = new FindHotelsAutocompleteParameters();
        pattern.setPattern(input[0]);
        autocomplete.put(IBusHotelsContextKeys.HOTELS_AUTOCOMPLETE_PARAMS.name(), pattern);
        autocomplete.put(IBusMidofficeContextKeys.SALES_CONTEXT.name(), salesContext);
        IntegrationBusFacade.get().processRouteSync("hotels2:autocomplete:find-locations-route", autocomplete);
        // An empty list makes the search below fail at get(0); the scenario always searches the
        // first city found.
        @SuppressWarnings("unchecked")
        List<GeoLocation> cities = (List<GeoLocation>) autocomplete.get(IBusHotelsContextKeys.HOTELS_CITIES_SUMMARY_LIST.name());
        log.info("cities of '" + input[0] + "': " + cities.stream().map(GeoLocation::getCode).collect(Collectors.toList()));

        SearchOffersParameters parameters = new SearchOffersParameters();
        parameters.setCity(cities.get(0).toReference());
        parameters.setCheckInDate(LocalDate.parse(input[1]));
        // Check-out is check-in plus the number of nights; for example 2030-05-10 with "2" gives
        // 2030-05-12.
        parameters.setCheckOutDate(parameters.getCheckInDate().plusDays(Integer.parseInt(input[2])));
        RoomInfo room = new RoomInfo();
        // Every name becomes a Traveller in the one room searched; for example "Ann,Bob" asks for
        // a room for two guests.
        for (String name : input[3].split(",")) {
            Traveller traveller = new Traveller();
            traveller.setName(name);
            room.getTravellers().add(traveller);
        }
        parameters.getRoomsInfo().add(room);
        // Runs the search to completion, so the card list read next holds the results of every
        // search step.
        Map<String, Object> search = search(salesContext, parameters);
        @SuppressWarnings("unchecked")
        List<HotelCard> found = (List<HotelCard>) search.get(IBusHotelsContextKeys.HOTELS_HOTEL_CARD_LIST.name());
        // Only a strictly lower base price replaces the current choice, so ties keep the offer
        // seen first; for prices 5000, 4200 and 4200, the first 4200 offer is kept.
        HotelOffer cheapest = null;
        for (HotelCard card : found) {
            for (HotelOffer offer : card.getHotelOffers()) {
                log.info("hotel " + card.getNumber() + " " + card.getName() + ": " + offer.getRoomName() + " from " + offer.getStayPolicy().getCheckInDate()
                        + " to " + offer.getStayPolicy().getCheckOutDate() + " for " + offer.getRoomInfo().getTravellers().size() + " guests, "
                        + offer.getBasePrice().getValue() + " " + offer.getBasePrice().getCurrency() + " (" + offer.getBreakdowns().size() + " nights)");
                if (cheapest == null || offer.getBasePrice().getValue().compareTo(cheapest.getBasePrice().getValue()) < 0)
                    cheapest = offer;
            }
        }

        // Pricing is given only the cheapest offer; the route puts a PricingResult back into the
        // same map.
        Map<String, Object> price = new HashMap<>();
        PricingParameters pricing = new PricingParameters();
        pricing.getOffers().add(cheapest);
        price.put(IBusHotelsContextKeys.HOTELS_PRICING_PARAMS.name(), pricing);
        IntegrationBusFacade.get().processRouteSync("hotels2:price:price-route", price);
        PricingResult priced = (PricingResult) price.get(IBusHotelsContextKeys.HOTELS_PRICING_RESULT.name());
        // From here on, the first offer of the priced card is used instead of the searched offer,
        // so later steps work with the repriced terms.
        HotelOffer offer = priced.getCard().getHotelOffers().get(0);
        log.info("offer priced: " + priced.getCard().getNumber() + " " + offer.getRoomName() + ", " + offer.getBasePrice().getValue() + " "
                + offer.getBasePrice().getCurrency());

        // The intention reservation is built from the priced offer under the same sales context;
        // only its first reservation and that reservation's first product are used.
        Map<String, Object> intention = new HashMap<>();
        CreateIntentionReservationParameters intentionParameters = new CreateIntentionReservationParameters();
        intentionParameters.getOffers().add(offer);
        intention.put(IBusHotelsContextKeys.HOTELS_CREATE_INTENTION_RESERVATION_PARAMS.name(), intentionParameters);
        intention.put(IBusMidofficeContextKeys.SALES_CONTEXT.name(), salesContext);
        IntegrationBusFacade.get().processRouteSync("hotels2:reservations:create-intention-reservations-route", intention);
        Reservation reservation = ((CreateIntentionReservationResult) intention.get(IBusHotelsContextKeys.HOTELS_CREATE_INTENTION_RESERVATION_RESULT.name()))
                .getReservations().get(0);
        HotelProduct product = (HotelProduct) reservation.getProducts().get(0);
        log.info("intention reservation: " + product.getStatus() + " " + product.getHotelName() + ", " + product.getRooms().get(0).getBasePrice().getValue());

        // The booking file is assembled in memory and linked both ways: the file lists the
        // reservation and the reservation points back to the file. The product's travellers are
        // copied onto the file.
        BookingFile bookingFile = new BookingFile();
        bookingFile.setAgency(agency);
        bookingFile.getTravellers().addAll(product.getTravellers());
        bookingFile.getReservations().add(reservation);
        reservation.setBookingFile(bookingFile);
        Map<String, Object> booking = new HashMap<>();
        // The container is created without a uid; the route puts the booked file back under the
        // same key.
        booking.put(IBusMidofficeContextKeys.BOOKING_FILE.name(), EntityContainer.create(bookingFile));
        booking.put(IBusMidofficeContextKeys.RESERVATION.name(), reservation);
        booking.put(IBusMidofficeContextKeys.SALES_CONTEXT.name(), salesContext);
        IntegrationBusFacade.get().processRouteSync("hotels2:reservations:create-reservation-route", booking);
        @SuppressWarnings("unchecked")
        EntityContainer<BookingFile> booked = (EntityContainer<BookingFile>) booking.get(IBusMidofficeContextKeys.BOOKING_FILE.name());
        // Re-read from storage, so the log shows the booking as it was saved rather than as it is
        // held in memory.
        EntityContainer<BookingFile> stored = EntityStorage.get().resolve(booked.toReference());
        Reservation storedReservation = stored.getEntity().getReservations().get(0);
        log.info("reservation booked: " + ReservationGdsNameInfoHelper.getOnlineRecordLocator(storedReservation, RecordLocatorType.HOTEL_AGGREGATOR_RESERVATION_NUMBER)
                + ", " + ((HotelProduct) storedReservation.getProducts().get(0)).getStatus() + " " + ((HotelProduct) storedReservation.getProducts().get(0)).getSystemNumber()
                + ", saved in booking file " + stored.getUid());

        // the midoffice issues the reservation; the hotel keeps the guests a night longer: the
        // scheduled synchronization of the issued bookings brings the booking file up to it
        storedReservation.setStatus(ReservationStatus.ISSUED);
        // Saved before the server changes the booking, so the synchronization run below finds an
        // issued reservation to compare.
        EntityStorage.get().save(stored, true);
        // The server's booking is looked up by the aggregator reservation number; for example, a
        // check-out of 2030-05-12 moves to 2030-05-13.
        hotels.changeCheckOut(ReservationGdsNameInfoHelper.getOnlineRecordLocator(storedReservation, RecordLocatorType.HOTEL_AGGREGATOR_RESERVATION_NUMBER),
                parameters.getCheckOutDate().plusDays(1));
        // Raises the log4j level of the task class's logger so its debug lines reach the log.
        org.apache.log4j.Logger.getLogger(SynchronizationTask.class).setLevel(org.apache.log4j.Level.DEBUG);
        // Runs the job directly in this thread rather than waiting for the scheduler.
        new SynchronizationTask().run();
        // Resolved again because the synchronization may have saved a newer version of the booking
        // file; the version number is logged to show this.
        stored = EntityStorage.get().resolve(booked.toReference());
        // The room's check-out date is a java.util.Date, which is why it is formatted with
        // SimpleDateFormat rather than printed directly.
        Room stay = ((HotelProduct) stored.getEntity().getReservations().get(0).getProducts().get(0)).getRooms().get(0);
        log.info("booking synchronized: check-out " + new SimpleDateFormat("yyyy-MM-dd").format(stay.getCheckOutDate()) + ", "
                + stay.getBasePrice().getValue() + " " + stay.getBasePrice().getCurrency() + ", version " + stored.getVersionInfo().getVersionNumber());
        // the account's PCC emptied meanwhile: the booking's synchronization is refused
        EntityContainer<HotelsAggregatorGdsAccount> accountCtr = EntityStorage.get().resolve(
                new EntityReference<>("hotels-account", HotelsAggregatorGdsAccount.class, null));
        accountCtr.getEntity().setPcc("");
        EntityStorage.get().save(accountCtr, true);
        // The version logged after this run can be compared with the one logged above to see
        // whether anything was saved.
        new SynchronizationTask().run();
        log.info("booking not synchronized without the account's PCC: version " + EntityStorage.get().resolve(booked.toReference()).getVersionInfo().getVersionNumber());
        // The PCC is restored so that the cancellation below goes through the account as the
        // booking did.
        accountCtr.getEntity().setPcc("PCC1");
        EntityStorage.get().save(accountCtr, true);

        // Takes the reservation from the container re-read after synchronization, not the one held
        // since the intention step.
        reservation = stored.getEntity().getReservations().get(0);
        product = (HotelProduct) reservation.getProducts().get(0);
        Map<String, Object> cancel = new HashMap<>();
        cancel.put(IBusMidofficeContextKeys.BOOKING_FILE.name(), stored);
        cancel.put(IBusMidofficeContextKeys.RESERVATION.name(), reservation);
        // A separate list copied from the reservation's products, so changes the route makes to
        // the reservation do not alter what it received as the base products.
        cancel.put(IBusMidofficeContextKeys.BASE_PRODUCTS.name(), new ArrayList<>(reservation.getProducts()));
        cancel.put(IBusMidofficeContextKeys.SALES_CONTEXT.name(), salesContext);
        IntegrationBusFacade.get().processRouteSync("hotels2:reservations:cancel-booking-route", cancel);
        // The outcome is read as the next product of the product taken before the route ran; the
        // log line needs the route to have linked one to it.
        HotelProduct refund = product.getNextProduct();
        log.info("reservation cancelled: " + refund.getStatus() + " " + refund.getSystemNumber() + ", penalties " + refund.getPenalties().size());

        // an account whose PCC is empty: the search asks it and refuses it
        SalesContext withoutPcc = salesContext(agency, subagency, account("hotels-account-without-pcc", agency, ""), "hotels-sales-point-2");
        // Whether or not the search throws, the outcome is logged rather than allowed to end
        // start.
        try {
            search(withoutPcc, parameters);
            log.info("search without PCC: not refused");
        } catch (Exception e) {
            StringBuilder messages = new StringBuilder();
            // Walks the cause chain, so for an exception with one cause the log shows "outer
            // message; inner message; ", and a null message is written as "null".
            for (Throwable t = e; t != null; t = t.getCause())
                messages.append(t.getMessage()).append("; ");
            log.info("search without PCC: " + messages);
        }
    }

    /**
     * The predefined sales chain of sales through a subagency: supplier, agency, subagency.
     */
    private static void salesChainDescription() {
        // Each contractor description is created under the uid that contractor() builds, such as
        // "hotels-contractor-AGENCY", so the relations below can refer to it by reference alone.
        for (PredefinedContractorType type : new PredefinedContractorType[] {
                PredefinedContractorType.SUPPLIER, PredefinedContractorType.AGENCY, PredefinedContractorType.SUBAGENCY})
            new TestContractorDescriptionBuilder().predefinedType(type).name(type.name()).containerUid(contractor(type).getUid()).create();
        // Supplier to agency comes first and agency to subagency second, the order in which they
        // are added to the chain.
        EntityReference<ContractRelationDescription> supplierToAgency = new TestContractRelationDescriptionBuilder()
                .predefinedType(PredefinedContractRelationType.SUPPLIER_TO_AGENCY).name("SUPPLIER_TO_AGENCY")
                .supplier(contractor(PredefinedContractorType.SUPPLIER)).customer(contractor(PredefinedContractorType.AGENCY))
                .containerUid("hotels-relation-SUPPLIER_TO_AGENCY").create().toReference();
        EntityReference<ContractRelationDescription> agencyToSubagency = new TestContractRelationDescriptionBuilder()
                .predefinedType(PredefinedContractRelationType.AGENCY_TO_SUBAGENCY).name("AGENCY_TO_SUBAGENCY")
                .supplier(contractor(PredefinedContractorType.AGENCY)).customer(contractor(PredefinedContractorType.SUBAGENCY))
                .containerUid("hotels-relation-AGENCY_TO_SUBAGENCY").create().toReference();
        TestSalesChainDescriptionBuilder chain = new TestSalesChainDescriptionBuilder().name("SUBAGENT")
                .contractRelation(supplierToAgency).contractRelation(agencyToSubagency);
        // The predefined type is set on the builder's entity before create saves it.
        chain.getEntity().setPredefinedType(PredefinedSalesChainType.SUBAGENT);
        chain.create();
    }

    /**
     * Builds a reference from the uid only, with no storage lookup; it matches the descriptions
     * created by salesChainDescription.
     */
    private static EntityReference<ContractorDescription> contractor(PredefinedContractorType type) {
        return new EntityReference<>("hotels-contractor-" + type.name(), ContractorDescription.class, null);
    }

    /**
     * Country RU and cities MOW and LED carry HOTEL_AGGREGATOR code variants RU, HA-MOW and
     * HA-LED, the codes under which the server was given its cities.
     */
    private static void dictionaries() throws Exception {
        Country russia = new Country();
        russia.setCode("RU");
        russia.getCodeVariants().put(CodeSystem.HOTEL_AGGREGATOR.name(), "RU");
        DictionaryStorage.get().save(russia);
        for (String[] city : new String[][] {{"MOW", "HA-MOW"}, {"LED", "HA-LED"}}) {
            GeoLocation location = new GeoLocation();
            location.setCode(city[0]);
            location.setType(LocationType.CITY);
            location.setCountry(russia.toReference());
            location.getCodeVariants().put(CodeSystem.HOTEL_AGGREGATOR.name(), city[1]);
            DictionaryStorage.get().save(location);
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static EntityReference<HotelsAggregatorGdsAccount> account(String uid, EntityReference<Organization> agency, String pcc) {
        // The account's uid is what the sales point rule returns and what start later resolves to
        // change the PCC; the PCC may be empty, as for the second account.
        EntityContainer<HotelsAggregatorGdsAccount> account = EntityContainer.create(new HotelsAggregatorGdsAccount(), uid);
        account.getEntity().setGds(GdsName.HOTEL_AGGREGATOR);
        account.getEntity().setName("hotels " + uid);
        account.getEntity().setAgency(agency);
        account.getEntity().setProvider(HotelProvider.RCR);
        account.getEntity().setPcc(pcc);
        EntityStorage.get().save(account, true);
        return account.toReference();
    }

    /**
     * A sales context of the agency whose sales point's rule searches the account.
     */
    private static SalesContext salesContext(EntityReference<Organization> agency, EntityReference<Organization> subagency,
                                             EntityReference<HotelsAggregatorGdsAccount> account, String salesPointUid) {
        // No conditions are set on the rule here; its only result names the account as the
        // applicable GDS account for the HOTEL_PARAMETERS target.
        EntityContainer<SalesPoint> salesPoint = EntityContainer.create(new SalesPoint(), salesPointUid);
        salesPoint.getEntity().setAgency(agency);
        RuleSettings rule = new RuleSettings();
        rule.setUid(salesPointUid + "-rule");
        rule.setName("hotels of " + account.getUid());
        rule.setTarget(HotelsTargets.HOTEL_PARAMETERS);
        rule.getResults().add(new RuleResult(HotelsActions.APPLICABLE_GDS_ACCOUNT, account));
        salesPoint.getEntity().getRuleSet().getRules().add(rule);
        EntityStorage.get().save(salesPoint, true);
        SalesContext result = new SalesContext();
        result.setAgency(agency);
        result.setSubagency(subagency);
        // Only a reference to the saved sales point is carried, so the routes read its rules from
        // storage.
        result.setSalesPoint(salesPoint.toReference());
        return result;
    }

    /**
     * Searches the offers: the first step, then the next ones while the search goes on.
     */
    private static Map<String, Object> search(SalesContext salesContext, SearchOffersParameters parameters) throws Exception {
        // The same map travels through every step, so each next step sees the tokens and cards
        // left by the step before it.
        Map<String, Object> data = new HashMap<>();
        data.put(IBusHotelsContextKeys.HOTELS_SEARCH_OFFERS_PARAMS.name(), parameters);
        data.put(IBusMidofficeContextKeys.SALES_CONTEXT.name(), salesContext);
        IntegrationBusFacade.get().processRouteSync("hotels2:search-offers:by-city-init-route", data);
        // The loop ends only when the map from search tokens to accounts is empty, so the init
        // step must fill it and the next steps must shrink it.
        while (!((Map<?, ?>) data.get(IBusHotelsContextKeys.HOTELS_SEARCH_TOKEN_TO_GDS_ACCOUNT.name())).isEmpty())
            IntegrationBusFacade.get().processRouteSync("hotels2:search-offers:by-city-next-step-route", data);
        return data;
    }

    /**
     * The scheduled synchronization of the issued hotel bookings ("completed"), run as the scheduler
     * runs it; its events logged (debug).
     */
    private static class SynchronizationTask extends HotelsSynchronizationScheduleTask {
        /**
         * Fills the inherited job properties as the scheduler would, with "completed" set to
         * "true", before calling doJob in the caller's thread.
         */
        void run() throws Exception {
            jobProperties = new Properties();
            jobProperties.put("completed", "true");
            doJob();
        }
    }

    @Override
    public void stop() {
        // The field is null when start returned early, so there is then no server to stop.
        if (hotels != null)
            hotels.stop();
    }
}
