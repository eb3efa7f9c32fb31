/*
 * Runs the rest of the Sabre routes, those not tied to one booking change, against a SabreStandIn,
 * and logs each outcome for SabreMiscStartTest. It overrides inputName and tryRoutes of
 * SabreTestService, whose account, sabre, route, refusal and context it uses. A trip is booked and
 * ticketed in PCC, then the daily sales report is read and the booking file is saved. BSP
 * commission, penalties, WPDF taxes and FixBspCommissionTask all run against that stored file,
 * which is resolved again after each route. Before each step the length of sabre's call list is
 * noted, and the sublist after it is logged, so each line shows only that step's calls. Person and
 * organization profiles follow, and SabreSynchronizationCheck runs last.
 */
package com.evtavan.xtrip.server.gds.sabre;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.model.DailySalesReportItem;
import com.evtavan.xtrip.common.gds.model.DailySalesReportParameters;
import com.evtavan.xtrip.common.gds.sabre.model.SabreGdsAccount;
import com.evtavan.xtrip.common.midoffice.model.SalesContext;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.dict.CountryReference;
import com.evtavan.xtrip.common.model.dict.Gender;
import com.evtavan.xtrip.common.model.dict.PassportType;
import com.evtavan.xtrip.common.model.dict.PersonTitle;
import com.evtavan.xtrip.common.model.gds.sabre.ProfileSynchronizationUtil;
import com.evtavan.xtrip.common.gds.sabre.FixBspCommissionLongRunningTaskConfiguration;
import com.evtavan.xtrip.common.model.gds.PenaltiesInfo;
import com.evtavan.xtrip.common.model.helpers.MoneyHelper;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.OrganizationType;
import com.evtavan.xtrip.common.model.profile.PNRBuilder;
import com.evtavan.xtrip.common.model.profile.PNRBuilderSettings;
import com.evtavan.xtrip.common.model.profile.SabreProfilesProfileInfo;
import com.evtavan.xtrip.common.model.profile.SabreProfilesProfileType;
import com.evtavan.xtrip.common.model.profile.SabreProfilesSearchInfo;
import com.evtavan.xtrip.common.model.profile.SabreProfilesSearchTemplateInfo;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.model.system.Money;
import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.server.model.BookingFileSaveTestService;
import com.evtavan.xtrip.server.gds.sabre.tasks.bspCommission.FixBspCommissionTask;
import com.evtavan.xtrip.server.model.synchronization.sabreprofiles.SabreProfilesAssociatedProfileData;
import com.evtavan.xtrip.server.model.tasks.LongRunningTask;
import com.evtavan.xtrip.common.model.profile.Passport;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.model.synchronization.sabreprofiles.SabreProfilesSynchronizationRequest;
import com.evtavan.xtrip.server.model.synchronization.sabreprofiles.SabreProfilesSynchronizationRequestType;
import com.evtavan.xtrip.common.model.helpers.AirProductHelper;
import com.evtavan.xtrip.common.model.helpers.BookingHelper;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.ibus.IntegrationBusFacade;
import com.evtavan.xtrip.server.model.test.TestBookingFileBuilder;
import com.evtavan.xtrip.server.model.test.TestReservationBuilder;


/**
 * Test-only service of the test plug-in: when the installation holds config/test/sabre-misc (the
 * points of a trip, its date, the travellers), it books and tickets the trip's first flight
 * through the Sabre part's routes against a stand-in of Sabre's web services, then reads the daily
 * sales report of a PCC (the tickets of today; none for another day) and asks the BSP commission
 * of the booking file's tickets, twice: the products that have one are not asked again; the
 * penalties and the taxes in their base currency of its fares are updated, and FixBspCommissionTask
 * mends a commission rate. A person is synchronized with Sabre Profiles: its profile created, read
 * back, found by its name and updated, deleted and no longer read; an organization too, and the
 * persons of its template found. The Sabre part's synchronization handlers are asked over HTTP
 * (SabreSynchronizationCheck). Each result is logged for SabreMiscStartTest.
 */
public class SabreMiscTestService extends SabreTestService {

    private static final Logger log = LoggerFactory.getLogger(SabreMiscTestService.class);

    /**
     * One PCC serves the tickets, the sales report, the commission requests and every profile
     * request, so the unique ids set and read per PCC all agree.
     */
    private static final String PCC = "9XKB";

    @Override
    public String getUid() {
        return "sabre-misc-test";
    }

    @Override
    String inputName() {
        // The input file name under config/test, as SabreMiscStartTest writes it.
        return "sabre-misc";
    }

    @Override
    void tryRoutes(String[] input) throws Exception {
        dictionaries(input[0], input[1]);
        EntityContainer<SabreGdsAccount> account = account();
        SalesContext salesContext = salesContext();
        List<Traveller> travellers = new ArrayList<>();
        // travellers starts empty and is passed on; save() later builds the booking file's
        // travellers from this same list.
        Reservation reservation = bookFirstFlight(account, salesContext, input, travellers);
        // the booking's own steps give the tickets their carrier's number and the ticketing PCC,
        // the tickets' import their issue date and BSP blank owner
        AirProductHelper.getProducts(reservation).forEach(product -> {
            product.setCarrierNumber("555");
            product.setBlankOwnerNumber("555");
            product.setPcc(PCC);
            product.setIssueDate(new Date());
        });
        // Ticketing comes after the fields above are set, so the tickets carry that PCC and
        // carrier.
        route("gds:sabre:ticket-reservation", reservation, account);

        // Today's report should list the two tickets just issued, sorted by number.
        log.info("daily sales report: " + dailySalesReport(account, salesContext, new Date()));
        // 86400000 ms is one day, so this asks three days back, where no ticket exists and the
        // joined list is an empty string.
        log.info("daily sales report of another day: " + dailySalesReport(account, salesContext, new Date(System.currentTimeMillis() - 86400000L * 3)));

        // Saved after ticketing, so the stored products already hold their ticket numbers and PCC.
        EntityReference<BookingFile> bookingFile = save(reservation, travellers);
        // The call count noted here marks where this step's calls begin in the growing call list.
        int calls = sabre.getCalls().size();
        bspCommission(bookingFile, reservation.getUid());
        // The stored file is resolved again, because the route writes its results to storage
        // rather than to the reservation in memory.
        log.info("bsp commission: " + AirProductHelper.getProducts(BookingHelper.findReservationByUid(EntityStorage.get().resolve(bookingFile).getEntity(),
                reservation.getUid())).stream().sorted(Comparator.comparing(Product::getSystemNumber))
                .map(product -> product.getSystemNumber() + " rate " + product.getBspCommissionRate() + " value "
                        + product.getBspCommissionValue().getValue().toPlainString() + " " + product.getBspCommissionValue().getCurrency())
                .collect(Collectors.joining("; ")) + ", sabre calls " + sabre.getCalls().subList(calls, sabre.getCalls().size()));
        calls = sabre.getCalls().size();
        // Asked a second time, products that already have a commission are skipped, so only the
        // session is opened and closed.
        bspCommission(bookingFile, reservation.getUid());
        log.info("bsp commission asked again: sabre calls " + sabre.getCalls().subList(calls, sabre.getCalls().size()) + ", sessions open " + sabre.getOpenSessions());

        calls = sabre.getCalls().size();
        // Called like the asynchronous commands, with only the file reference and the reservation
        // uid.
        bookingFileRoute("gds:sabre:fare-info:update-penalties", bookingFile, reservation.getUid());
        log.info("penalties: " + products(bookingFile, reservation.getUid()).map(product -> product.getGdsId() + " " + penalties(product.getPenaltiesInfo()))
                .collect(Collectors.joining("; ")) + ", sabre calls " + sabre.getCalls().subList(calls, sabre.getCalls().size()));
        // An unknown reservation uid makes the route refuse; refusal returns the message instead
        // of throwing.
        log.info("penalties of a reservation not in the booking file refused: "
                + refusal(() -> bookingFileRoute("gds:sabre:fare-info:update-penalties", bookingFile, "no-such-reservation")));
        calls = sabre.getCalls().size();
        bookingFileRoute("gds:sabre:wpdf:update-wpdf", bookingFile, reservation.getUid());
        log.info("taxes in their base currency: " + products(bookingFile, reservation.getUid()).map(product -> product.getGdsId() + " " + product.getTaxes().stream()
                .map(tax -> tax.getCode() + " " + tax.getEquivalentAmount().toPlainString() + " " + tax.getAmount().getValue().toPlainString() + " " + tax.getAmount().getCurrency())
                .collect(Collectors.joining(","))).collect(Collectors.joining("; ")) + ", sabre calls " + sabre.getCalls().subList(calls, sabre.getCalls().size()));
        // A reference to a booking file that was never stored resolves to nothing, so the route
        // reports its BOOKING_FILE parameter missing.
        log.info("taxes of a booking file not stored refused: "
                + refusal(() -> bookingFileRoute("gds:sabre:wpdf:update-wpdf", new EntityReference<>("no-such-booking-file", BookingFile.class, null), reservation.getUid())));

        // a rate off by ten, as the task mends them
        EntityContainer<BookingFile> bookingFileCtr = EntityStorage.get().resolve(bookingFile);
        // The first product of the stored file is spoiled, and then saved back so the task reads
        // it from storage.
        Product wrong = AirProductHelper.getProducts(BookingHelper.findReservationByUid(bookingFileCtr.getEntity(), reservation.getUid())).get(0);
        // Both the rate and the value are multiplied by ten, e.g. 7.0 becomes 70.0.
        wrong.setBspCommissionRate(wrong.getBspCommissionRate() * 10);
        wrong.setBspCommissionValue(MoneyHelper.buildMoney(wrong.getBspCommissionValue().getValue().multiply(BigDecimal.TEN), "RUB"));
        EntityStorage.get().save(bookingFileCtr, true);
        calls = sabre.getCalls().size();
        // The task searches stored tickets by issue date, which is why the issue date was set to
        // now before ticketing.
        fixBspCommission();
        log.info("bsp commission fixed: " + products(bookingFile, reservation.getUid()).map(product -> product.getSystemNumber() + " rate "
                + product.getBspCommissionRate() + " value " + product.getBspCommissionValue().getValue().toPlainString()).collect(Collectors.joining("; "))
                + ", sabre calls " + sabre.getCalls().subList(calls, sabre.getCalls().size()));
        // A product that only this call builds, with a number the host has no record of.
        log.info("bsp commission of a ticket the host does not know refused: " + refusal(() -> unknownTicketBspCommission(account)));

        Person person = person("Sidorov", "Sergei");
        calls = sabre.getCalls().size();
        // This person has no unique id yet, so the route searches by name, finds nothing and
        // creates a profile; the new id comes back under PROFILE_SYNC_CREATE_UNIQUE_ID.
        Map<String, Object> data = syncProfile(account, salesContext, SabreProfilesSynchronizationRequestType.UPDATE_PERSON, person);
        String uniqueId = (String) data.get(IBusGdsSabreContextKeys.PROFILE_SYNC_CREATE_UNIQUE_ID.name());
        log.info("profile created: " + uniqueId + " " + data.get(IBusGdsSabreContextKeys.PROFILE_SYNC_PROFILE_NAME.name()) + " "
                + data.get(IBusGdsSabreContextKeys.PROFILE_SYNC_RESPONSE_STATUS.name()) + ", sabre calls " + sabre.getCalls().subList(calls, sabre.getCalls().size()));
        // Storing the id under PCC on the person makes the following read and delete address that
        // profile.
        ProfileSynchronizationUtil.setSabreProfilesUniqueID(person, PCC, uniqueId);
        data = syncProfile(account, salesContext, SabreProfilesSynchronizationRequestType.READ_PERSON, person);
        Person read = (Person) data.get(IBusGdsSabreContextKeys.PROFILE_SYNC_PARSED_PERSON.name());
        log.info("profile read: " + ProfileSynchronizationUtil.getEnglishOrNullValue(read.getLastName()) + " "
                + ProfileSynchronizationUtil.getEnglishOrNullValue(read.getFirstName()) + " " + read.getPassports().stream().map(Passport::getNumber).collect(Collectors.toList()));
        calls = sabre.getCalls().size();
        // A new Person with the same name and no id: the search by name finds the profile created
        // above, which is then read and updated.
        data = syncProfile(account, salesContext, SabreProfilesSynchronizationRequestType.UPDATE_PERSON, person("Sidorov", "Sergei"));
        log.info("profile of the same name updated: " + data.get(IBusGdsSabreContextKeys.PROFILE_SYNC_RESPONSE_STATUS.name()) + ", sabre calls "
                + sabre.getCalls().subList(calls, sabre.getCalls().size()));
        calls = sabre.getCalls().size();
        // The delete goes by the stored id, so no search is made.
        data = syncProfile(account, salesContext, SabreProfilesSynchronizationRequestType.DELETE_PERSON, person);
        log.info("profile deleted: " + data.get(IBusGdsSabreContextKeys.PROFILE_SYNC_RESPONSE_STATUS.name()) + ", sabre calls "
                + sabre.getCalls().subList(calls, sabre.getCalls().size()));
        // After the delete, the read of the same id comes back with status ERROR and Sabre's
        // errors.
        data = syncProfile(account, salesContext, SabreProfilesSynchronizationRequestType.READ_PERSON, person);
        log.info("profile read after its delete: " + data.get(IBusGdsSabreContextKeys.PROFILE_SYNC_RESPONSE_STATUS.name()) + " "
                + data.get(IBusGdsSabreContextKeys.PROFILE_SYNC_RESPONSE_ERRORS.name()) + ", sessions open " + sabre.getOpenSessions());

        synchronizeOrganization(account, salesContext);
        // Runs last, with the same logger, account and PCC.
        SabreSynchronizationCheck.start(log, account, PCC);
    }

    /**
     * An organization synchronized with Sabre Profiles: not found by its name, its PNR builder
     * filter and its profile are created; synchronized again by its unique id (as the midoffice
     * keeps it) with one filter more, its profile is updated with both and its template created.
     * Two persons working for it get profiles, then are found by that template; a search without
     * a template id is refused.
     */
    private void synchronizeOrganization(EntityContainer<SabreGdsAccount> account, SalesContext salesContext) throws Exception {
        // Code and names are set in English; the profile name logged later comes from the short
        // name.
        Organization organization = new Organization();
        organization.setCode("ROM1");
        ProfileSynchronizationUtil.setEnglishValue(organization.getShortName(), "Romashka");
        ProfileSynchronizationUtil.setEnglishValue(organization.getFullName(), "Romashka Trading");
        organization.getTypes().add(OrganizationType.CORPORATE_CLIENT);
        // No person and no unique id yet, so the organization is searched by name, and its filter
        // and profile are created.
        SabreProfilesSynchronizationRequest request = request(SabreProfilesSynchronizationRequestType.UPDATE_ORGANIZATION, organization, null);
        request.getPnrBuildersSettings().add(filter("AIR"));
        int calls = sabre.getCalls().size();
        Map<String, Object> data = syncProfile(account, salesContext, request);
        String uniqueId = (String) data.get(IBusGdsSabreContextKeys.PROFILE_SYNC_CREATE_UNIQUE_ID.name());
        log.info("organization profile created: " + uniqueId + " " + data.get(IBusGdsSabreContextKeys.PROFILE_SYNC_PROFILE_NAME.name()) + " "
                + data.get(IBusGdsSabreContextKeys.PROFILE_SYNC_RESPONSE_STATUS.name()) + ", filters " + filters(data) + ", sabre calls "
                + sabre.getCalls().subList(calls, sabre.getCalls().size()));
        // The id is stored under PCC as the midoffice keeps it, so the second request updates that
        // profile instead of searching.
        ProfileSynchronizationUtil.setSabreProfilesUniqueID(organization, PCC, uniqueId);
        request = request(SabreProfilesSynchronizationRequestType.UPDATE_ORGANIZATION, organization, null);
        request.getPnrBuildersSettings().add(filter("AIR"));
        // One filter more than the first time: AIR is already known and gets updated, HOTEL is
        // created.
        request.getPnrBuildersSettings().add(filter("HOTEL"));
        calls = sabre.getCalls().size();
        data = syncProfile(account, salesContext, request);
        // The association id created with the update is the template the persons are found by
        // afterwards.
        String template = (String) data.get(IBusGdsSabreContextKeys.PROFILE_SYNC_CREATE_ASSOCIATION_ID.name());
        log.info("organization profile updated: " + data.get(IBusGdsSabreContextKeys.PROFILE_SYNC_CREATE_UNIQUE_ID.name()) + " "
                + data.get(IBusGdsSabreContextKeys.PROFILE_SYNC_RESPONSE_STATUS.name()) + ", filters " + filters(data) + ", template " + template
                + ", sabre calls " + sabre.getCalls().subList(calls, sabre.getCalls().size()));
        // Each person gets a profile linked to the organization as its CRP employer, through the
        // organization's unique id.
        for (String name : new String[] {"Orlova/Olga", "Belov/Boris"}) {
            SabreProfilesAssociatedProfileData employer = new SabreProfilesAssociatedProfileData();
            employer.setUniqueID(uniqueId);
            employer.setName("Romashka");
            employer.setProfileType(SabreProfilesProfileType.CRP);
            request = request(SabreProfilesSynchronizationRequestType.UPDATE_PERSON, organization, person(name.split("/")[0], name.split("/")[1]));
            request.getAssociatedProfiles().add(employer);
            syncProfile(account, salesContext, request);
        }
        SabreProfilesSearchInfo searchInfo = new SabreProfilesSearchInfo();
        // A search by one template id, restricted to profiles of PCC.
        searchInfo.getTemplates().add(new SabreProfilesSearchTemplateInfo());
        searchInfo.getTemplates().get(0).setTemplateId(template);
        searchInfo.getProfilesPcc().add(PCC);
        // A search request needs neither person nor organization.
        request = request(SabreProfilesSynchronizationRequestType.SEARCH_PERSONS, null, null);
        request.setSearchInfo(searchInfo);
        data = syncProfile(account, salesContext, request);
        log.info("persons found by the template: " + ((List<SabreProfilesProfileInfo>) data.get(IBusGdsSabreContextKeys.PROFILE_SYNC_FOUND_PROFILES.name())).stream()
                .map(found -> found.getName() + " " + found.getType()).collect(Collectors.toList()));
        // The same searchInfo object is changed in place, so the request held by blank now carries
        // a template id of a single space.
        searchInfo.getTemplates().get(0).setTemplateId(" ");
        // request is reassigned earlier in the method, so the lambda needs this effectively final
        // copy.
        SabreProfilesSynchronizationRequest blank = request;
        log.info("search by a blank template refused: " + refusal(() -> syncProfile(account, salesContext, blank)) + ", sessions open " + sabre.getOpenSessions());
    }

    private static PNRBuilderSettings filter(String name) {
        // Settings of a PNR builder filter with the given name; its type is set to AIR whatever
        // the name.
        PNRBuilderSettings result = new PNRBuilderSettings();
        result.setName(name);
        result.setType("AIR");
        return result;
    }

    @SuppressWarnings("unchecked")
    private static List<String> filters(Map<String, Object> data) {
        // Each filter the route created or updated, shown as its name and its unique id under PCC,
        // e.g. "AIR AIR1".
        return ((List<PNRBuilder>) data.get(IBusGdsSabreContextKeys.PROFILE_SYNC_FILTERS_CREATED_OR_UPDATED.name())).stream()
                .map(filter -> filter.getName() + " " + ProfileSynchronizationUtil.getSabreProfilesUniqueID(filter, PCC)).collect(Collectors.toList());
    }

    /**
     * The products of the reservation in the booking file stored, by name number.
     */
    private static java.util.stream.Stream<Product> products(EntityReference<BookingFile> bookingFile, String reservationUid) {
        // Resolved from storage on each call so that routes run in between are seen; sorted by
        // name number, 1.1 before 2.1.
        return AirProductHelper.getProducts(BookingHelper.findReservationByUid(EntityStorage.get().resolve(bookingFile).getEntity(), reservationUid)).stream()
                .sorted(Comparator.comparing(Product::getGdsId));
    }

    private static String penalties(PenaltiesInfo info) {
        // Null info prints "none"; otherwise, e.g., "change true 500 RUB, refund true 500 RUB".
        return info == null ? "none" : "change " + info.getExchangableBeforeDeparture() + " " + money(info.getExchangeBeforeDeparture()) + ", refund "
                + info.getRefundableBeforeDeparture() + " " + money(info.getRefundBeforeDeparture());
    }

    private static String money(Money money) {
        // A missing amount prints "-" so that a half-filled PenaltiesInfo still formats.
        return money == null ? "-" : money.getValue().toPlainString() + " " + money.getCurrency();
    }

    /**
     * The route as the async processors' commands call it.
     */
    private static void bookingFileRoute(String routeId, EntityReference<BookingFile> bookingFile, String reservationUid) throws Exception {
        // No account or sales context is given; the route has to take them from the stored booking
        // file.
        Map<String, Object> data = new HashMap<>();
        data.put(IBusMidofficeContextKeys.BOOKING_FILE_REFERENCE.name(), bookingFile);
        data.put(IBusMidofficeContextKeys.RESERVATION_UID.name(), reservationUid);
        IntegrationBusFacade.get().processRouteSync(routeId, data);
    }

    /**
     * FixBspCommissionTask over the tickets issued from yesterday to tomorrow.
     */
    private static void fixBspCommission() throws Exception {
        // The task reads its settings from XML, so an element in a new empty DOM document holds
        // the two dates.
        org.w3c.dom.Element settings = javax.xml.parsers.DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument().createElement("settings");
        // From one day before now to one day after, so tickets issued today fall inside the range.
        XHelper.writeDate(settings, "issueDateStart", new Date(System.currentTimeMillis() - 86400000L));
        XHelper.writeDate(settings, "issueDateEnd", new Date(System.currentTimeMillis() + 86400000L));
        FixBspCommissionLongRunningTaskConfiguration configuration = new FixBspCommissionLongRunningTaskConfiguration();
        // The configuration is filled from the XML before configure() passes it to the task.
        configuration.fromXML(settings);
        FixBspCommissionTask task = new FixBspCommissionTask();
        task.configure(configuration);
        // The callback ignores the task's events and progress; the results are read back from
        // storage afterwards.
        task.start(new LongRunningTask.EventsCallback() {
            @Override
            public void addEvent(String docId, Message message) {
            }

            @Override
            public void updateProgress(byte progress) {
            }

            @Override
            public void taskFinished() {
            }
        });
    }

    /**
     * The task's route for a ticket the host has no record of.
     */
    private static void unknownTicketBspCommission(EntityContainer<SabreGdsAccount> account) throws Exception {
        // Ticket 555 plus system number 0000000000, which no booking here issued.
        Product product = new Product();
        product.setCarrierNumber("555");
        product.setSystemNumber("0000000000");
        product.setPcc(PCC);
        Map<String, Object> data = new HashMap<>();
        data.put(IBusMidofficeContextKeys.GDS_ACCOUNT.name(), account);
        data.put(IBusGdsContextKeys.PRODUCTS.name(), java.util.Collections.singletonList(product));
        // The PCC comes in as CONTEXT_CHANGE_PCC, as the task passes it when it calls this route.
        data.put(IBusGdsSabreContextKeys.CONTEXT_CHANGE_PCC.name(), PCC);
        IntegrationBusFacade.get().processRouteSync("gds:sabre:fix-bsp-commission:fix-bsp-commission", data);
    }

    /**
     * Builds a male MR person with one RU passport, expiring five years from now.
     */
    static Person person(String lastName, String firstName) {
        Person result = new Person();
        ProfileSynchronizationUtil.setEnglishValue(result.getLastName(), lastName);
        ProfileSynchronizationUtil.setEnglishValue(result.getFirstName(), firstName);
        result.setTitle(PersonTitle.MR);
        Passport passport = new Passport();
        passport.setType(PassportType.PASSPORT);
        // The remainder is taken before abs(), so the suffix lies in 0..999999 even for a negative
        // hash; the same surname always gives the same number, which SabreMiscStartTest recomputes
        // the same way.
        passport.setNumber("4510" + Math.abs(lastName.hashCode() % 1000000));
        passport.setGender(Gender.MALE);
        passport.setBirthday(MiscUtil.toDate(LocalDate.of(1975, 4, 12)));
        passport.setExpired(MiscUtil.toDate(LocalDate.now().plusYears(5)));
        passport.setOriginCountry(new CountryReference("RU"));
        passport.setCitizenship(new CountryReference("RU"));
        result.getPassports().add(passport);
        return result;
    }

    /**
     * The profile synchronization route as SabreProfilesSynchronizationHandler calls it, for the
     * person in the PCC.
     */
    private static Map<String, Object> syncProfile(EntityContainer<SabreGdsAccount> account, SalesContext salesContext,
            SabreProfilesSynchronizationRequestType type, Person person) throws Exception {
        // the person's employer, which the handler's caller gives with the person
        Organization organization = new Organization();
        // Only the code is set; this organization has no profile id.
        organization.setCode("CLIENT1");
        return syncProfile(account, salesContext, request(type, organization, person));
    }

    static SabreProfilesSynchronizationRequest request(SabreProfilesSynchronizationRequestType type, Organization organization, Person person) {
        // Every request is made in PCC; person or organization may be null where the request type
        // does not need them.
        SabreProfilesSynchronizationRequest request = new SabreProfilesSynchronizationRequest();
        request.setRequestType(type);
        request.setPcc(PCC);
        request.setPerson(person);
        request.setOrganization(organization);
        return request;
    }

    private static Map<String, Object> syncProfile(EntityContainer<SabreGdsAccount> account, SalesContext salesContext,
            SabreProfilesSynchronizationRequest request) throws Exception {
        // The map is returned, so callers read the route's results from the same keys it wrote.
        Map<String, Object> data = new HashMap<>();
        data.put(IBusGdsSabreContextKeys.PROFILE_SYNC_REQUEST.name(), request);
        // The type goes in twice: inside the request and, by its enum name, under
        // PROFILE_SYNC_TYPE.
        data.put(IBusGdsSabreContextKeys.PROFILE_SYNC_TYPE.name(), request.getRequestType().name());
        data.put(IBusMidofficeContextKeys.GDS_ACCOUNT.name(), account);
        data.put(IBusMidofficeContextKeys.SALES_CONTEXT.name(), salesContext);
        IntegrationBusFacade.get().processRouteSync("gds:sabre:sync-profiles:sync-profiles-route", data);
        return data;
    }

    /**
     * The items of the daily sales report of the PCC on the date, by ticket number.
     */
    @SuppressWarnings("unchecked")
    private static String dailySalesReport(EntityContainer<SabreGdsAccount> account, SalesContext salesContext, Date date) throws Exception {
        DailySalesReportParameters parameters = new DailySalesReportParameters();
        parameters.setPcc(PCC);
        parameters.setDate(date);
        // Voided tickets are included, so the report still lists tickets that were voided.
        parameters.setIncludeVoided(true);
        Map<String, Object> data = context(account, salesContext);
        data.put(IBusGdsContextKeys.DAILY_SALES_REPORT_PARAMETERS.name(), parameters);
        IntegrationBusFacade.get().processRouteSync("gds:sabre:daily-sales-report", data);
        // Each item prints as, e.g., "...11 IVANOV/IVAN MR SELL CA 5000.00"; an empty collection
        // gives an empty string.
        return ((Collection<DailySalesReportItem>) data.get(IBusGdsContextKeys.DAILY_SALES_REPORT_ITEMS.name())).stream()
                .sorted(Comparator.comparing(DailySalesReportItem::getTicketNumber))
                .map(item -> item.getTicketNumber() + " " + item.getPassenger() + " " + item.getStatus() + " " + item.getFopCode() + " " + item.getPrice().toPlainString())
                .collect(Collectors.joining("; "));
    }

    /**
     * The booking file of the reservation as the midoffice keeps it: the products' relations (the
     * supplier sells to the agency, the agency to the client) and their forms of payment.
     */
    static EntityReference<BookingFile> save(Reservation reservation, List<Traveller> travellers) throws Exception {
        // The parties the product relations point to are created before the file is built.
        BookingFileSaveTestService.createParties();
        TestBookingFileBuilder builder = new TestBookingFileBuilder();
        for (Traveller traveller : travellers)
            builder.traveller(traveller);
        TestReservationBuilder<TestBookingFileBuilder> reservationBuilder = builder.reservation(reservation);
        // updateFops gives each product its forms of payment before the file is created.
        for (Product product : AirProductHelper.getAirProductsList(reservation))
            reservationBuilder.airProduct(product, false).updateFops();
        // create() stores the file; only its reference is returned, so callers resolve the current
        // state each time.
        return builder.create().toReference();
    }

    /**
     * The route as UpdateBspCommissionAsyncProcessor's command calls it.
     */
    private static void bspCommission(EntityReference<BookingFile> bookingFile, String reservationUid) throws Exception {
        // Only the reference and the reservation uid, as UpdateBspCommissionAsyncProcessor's
        // command passes them.
        Map<String, Object> data = new HashMap<>();
        data.put(IBusMidofficeContextKeys.BOOKING_FILE_REFERENCE.name(), bookingFile);
        data.put(IBusMidofficeContextKeys.RESERVATION_UID.name(), reservationUid);
        IntegrationBusFacade.get().processRouteSync("gds:sabre:bsp-commission:bsp-commission", data);
    }
}
