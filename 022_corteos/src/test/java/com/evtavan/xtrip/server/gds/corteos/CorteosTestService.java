/*
 * Runs a Corteos scenario at server start when its input file exists, and logs each result as one
 * line for CorteosStartTest to match. start first seeds storage with a country, the predefined
 * contractors and relations, Corteos settings pointing at the CorteosStandIn, and a client
 * organization. It then calls sendAndReadBack and load twice, blanks the login, and calls the
 * order route once more. The settings and client are stored before any route runs, since the
 * routes look them up. The CorteosStandIn is kept in a field so that stop can close it.
 */
package com.evtavan.xtrip.server.gds.corteos;

import java.io.File;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Collectors;

import org.java.plugin.util.ExtendedProperties;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.gds.ibus.corteos.IbusCorteosContextKeys;
import com.evtavan.xtrip.common.l10n.model.L10nString;
import com.evtavan.xtrip.common.l10n.model.LocaleHelper;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.corteos.CorteosSettings;
import com.evtavan.xtrip.common.model.corteos.CorteosVersion;
import com.evtavan.xtrip.common.model.dict.CodeSystem;
import com.evtavan.xtrip.common.model.dict.Country;
import com.evtavan.xtrip.common.model.dict.Gender;
import com.evtavan.xtrip.common.model.dict.PassportType;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.profile.ContractorDescription;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.OrganizationType;
import com.evtavan.xtrip.common.model.profile.Passport;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.PersonEmployment;
import com.evtavan.xtrip.common.model.profile.PredefinedContractRelationType;
import com.evtavan.xtrip.common.model.profile.PredefinedContractorType;
import com.evtavan.xtrip.server.Service;
import com.evtavan.xtrip.server.ibus.IntegrationBusFacade;
import com.evtavan.xtrip.server.model.test.TestContractRelationDescriptionBuilder;
import com.evtavan.xtrip.server.model.test.TestContractorDescriptionBuilder;
import com.evtavan.xtrip.server.model.test.TestOrganizationBuilder;
import com.evtavan.xtrip.server.storage.DictionaryStorage;

import ru.corteos.OrchestratedPersonContainer;
import stubs.corteos.CorteosStandIn;

/**
 * Test-only service of the test plug-in: when the installation holds config/test/corteos (a
 * person's last and first name and passport number, a ticket number of an avia order and one of a
 * railway order, separated by ";"), it points the Corteos settings at a stand-in of the service and
 * through the Corteos routes sends a person of a client organization to it and reads it back after
 * the stand-in changed it, loads an avia and a railway order the stand-in holds for that person
 * into booking files and finds them again by their order numbers, and, with the login left out of
 * the settings, is refused. Each result is logged for CorteosStartTest.
 */
public class CorteosTestService implements Service {

    private static final Logger log = LoggerFactory.getLogger(CorteosTestService.class);

    /**
     * The client's id in Corteos: it is set in the client's settings, passed to both held orders,
     * and used in load to check the booking file's customer.
     */
    private static final int CLIENT_CORTEOS_ID = 501;

    /**
     * Null until start gets past the input check.
     */
    private CorteosStandIn corteos;

    @Override
    public String getUid() {
        return "corteos-test";
    }

    @Override
    public void configure(ExtendedProperties config) {
    }

    @Override
    public void start() throws Exception {
        File inputFile = new File(Environment.getRootFolder(), "config/test/corteos");
        // Without the input file, start returns at once and stop has nothing to close.
        if (!inputFile.exists())
            return;
        // The text is trimmed before splitting on ";", so a trailing newline does not stick to the
        // last field. input[0] and input[1] are the names, input[2] is the passport number, and
        // input[3] and input[4] are the avia and railway ticket numbers. Fewer than five fields
        // fail later with ArrayIndexOutOfBoundsException.
        String[] input = new String(Files.readAllBytes(inputFile.toPath()), StandardCharsets.UTF_8).trim().split(";");
        corteos = new CorteosStandIn();
        // This account must match the login and password the settings below carry.
        corteos.addAccount("agency@corteos", "secret");
        Country russia = new Country();
        russia.setCode("RU");
        russia.getCodeVariants().put(CodeSystem.IATA.name(), "RU");
        // Saved to the dictionary before person() uses it as the passport's citizenship.
        DictionaryStorage.get().save(russia);
        // the predefined parties and relations of the orders' products: the supplier sells to the
        // agency, the agency to the client
        for (PredefinedContractorType type : new PredefinedContractorType[] {
                PredefinedContractorType.SUPPLIER, PredefinedContractorType.AGENCY, PredefinedContractorType.CLIENT})
            new TestContractorDescriptionBuilder().predefinedType(type).name(type.name()).containerUid("corteos-contractor-" + type.name()).create();
        // Relations name their parties by the container uids the loop above just gave the
        // contractors, so these calls must come after that loop.
        relation(PredefinedContractRelationType.SUPPLIER_TO_AGENCY, PredefinedContractorType.SUPPLIER, PredefinedContractorType.AGENCY);
        relation(PredefinedContractRelationType.AGENCY_TO_CLIENT, PredefinedContractorType.AGENCY, PredefinedContractorType.CLIENT);

        CorteosSettings settings = new CorteosSettings();
        settings.setSyncEnabled(true);
        settings.setLogin("agency@corteos");
        settings.setPassword("secret");
        settings.setServerAddress(corteos.getUrl());
        // Stored under the uid that CorteosUniqueSettingsRegistryConfigurator registers, which is
        // how CorteosHelper finds the settings.
        EntityContainer<CorteosSettings> settingsContainer = EntityContainer.create(settings, "corteos-settings-id");
        EntityStorage.get().save(settingsContainer, true);

        TestOrganizationBuilder client = new TestOrganizationBuilder().code("CORTEOS-CLIENT").shortName("Corteos client")
                .types(OrganizationType.CORPORATE_CLIENT);
        // The client's own Corteos settings carry the same id as the held orders, which lets the
        // loaded booking files be matched to this client.
        client.getEntity().getCorteosSettings().setSyncEnabled(true);
        client.getEntity().getCorteosSettings().setCorteosId(CLIENT_CORTEOS_ID);
        client.getEntity().getCorteosSettings().setClientAgreementNumber(77);
        client.getEntity().getCorteosSettings().setGroupId(9);
        client.getEntity().getCorteosSettings().getCorteosVersions().add(CorteosVersion.THREE);
        EntityReference<Organization> clientRef = client.create().toReference();

        // The same container is passed to the sync route and later read by sendAndReadBack for the
        // Corteos id the route wrote.
        EntityContainer<Person> person = EntityContainer.create(person(input, clientRef, russia));
        EntityStorage.get().save(person, true);
        sendAndReadBack(person);

        // The flight date lies ten days ahead: 10 days of 86,400,000 ms each is 864,000,000 ms. So
        // the date is in the future whenever the test runs.
        int aviaOrder = corteos.holdAviaOrder(CLIENT_CORTEOS_ID, input[0], input[1], input[2], input[3], "SU", "26", "SVO", "LED",
                new Date(System.currentTimeMillis() + 10L * 24 * 3600 * 1000), new BigDecimal("5400"), "RUB");
        load("avia", aviaOrder);
        // The railway date lies twelve days ahead, two days after the flight. Unlike the avia
        // order, no currency is passed.
        int railwayOrder = corteos.holdRailwayOrder(CLIENT_CORTEOS_ID, input[0], input[1], input[2], input[4], "016A", "2000000",
                "2004000", new Date(System.currentTimeMillis() + 12L * 24 * 3600 * 1000), new BigDecimal("3150"));
        load("railway", railwayOrder);
        log.info("corteos calls: " + corteos.getCalls());

        // The blank login is saved into the same container, so the route below reads settings
        // without it after all the earlier steps have run with the full login.
        settings.setLogin("");
        EntityStorage.get().save(settingsContainer, true);
        try {
            // The route is expected to fail. If it succeeds, the line logged is "loaded", which
            // CorteosStartTest does not accept.
            IntegrationBusFacade.get().processRouteSync("corteos:order:update-order-auto",
                    new HashMap<>(Map.of(IbusCorteosContextKeys.COMPLEX_RESERVE_ID.name(), aviaOrder)));
            log.info("corteos order without login: loaded");
        } catch (Exception e) {
            // The chain of causes is walked to the innermost one, and only that cause's message is
            // logged.
            Throwable cause = e;
            while (cause.getCause() != null)
                cause = cause.getCause();
            log.info("corteos order without login: " + cause.getMessage());
        }
    }

    /**
     * Builds a predefined contract relation whose supplier and customer refer to the contractor
     * descriptions by the uids start gave them, and stores it under a uid of its own.
     */
    private static void relation(PredefinedContractRelationType type, PredefinedContractorType supplier, PredefinedContractorType customer) {
        new TestContractRelationDescriptionBuilder().predefinedType(type).name(type.name())
                .supplier(new EntityReference<>("corteos-contractor-" + supplier.name(), ContractorDescription.class, null))
                .customer(new EntityReference<>("corteos-contractor-" + customer.name(), ContractorDescription.class, null))
                .containerUid("corteos-relation-" + type.name()).create();
    }

    /**
     * Builds the person from the input. The same text serves as both Russian and English names,
     * and a foreign passport carries the same names and is valid for 365 days. Citizenship points
     * to the saved country, and an employment at the client ties the person to that organization.
     */
    private static Person person(String[] input, EntityReference<Organization> client, Country russia) {
        Person person = new Person();
        name(person.getLastName(), input[0]);
        name(person.getFirstName(), input[1]);
        person.setGender(Gender.MALE);
        person.setBirthday(new Date(0));
        Passport passport = new Passport();
        passport.setType(PassportType.FOREIGN);
        passport.setNumber(input[2]);
        passport.setLastName(input[0]);
        passport.setFirstName(input[1]);
        passport.setExpired(new Date(System.currentTimeMillis() + 365L * 24 * 3600 * 1000));
        passport.setCitizenship(russia.toReference());
        person.getPassports().add(passport);
        PersonEmployment employment = new PersonEmployment();
        employment.setOrganization(client);
        person.getEmployments().add(employment);
        return person;
    }

    /**
     * Puts one value under both locales, so Russian and English lookups of the name agree.
     */
    private static void name(L10nString name, String value) {
        name.getValues().put(LocaleHelper.RU_LOCALE, value);
        name.getValues().put(LocaleHelper.EN_LOCALE, value);
    }

    /**
     * The person is sent to the stand-in, which keeps it under a new id; its middle name is changed
     * there and the person read back.
     */
    private void sendAndReadBack(EntityContainer<Person> person) throws Exception {
        // The context is a plain map keyed by context key names. The route writes STATUS and
        // MESSAGES back into it, so the map is read again after the call.
        Map<String, Object> sync = new HashMap<>();
        sync.put(IbusCorteosContextKeys.PERSON.name(), person);
        IntegrationBusFacade.get().processRouteSync("corteos:person:sync-person", sync);
        // Takes the Corteos id of the first profile entry. With no entry the id is null and the
        // CorteosStandIn is not asked.
        Integer corteosId = person.getEntity().getCorteosSettings().getProfileData().stream().findFirst()
                .map(item -> item.getCorteosId()).orElse(null);
        OrchestratedPersonContainer sent = corteosId == null ? null : corteos.getPerson(corteosId);
        // One line carries the status and messages, the id, and whether CorteosHelper finds this
        // same person by that id. It also shows the Latin names and document numbers the
        // CorteosStandIn stored, and CorteosStartTest matches the line as a whole.
        log.info("corteos person sent: " + sync.get(IbusCorteosContextKeys.STATUS.name()) + " " + sync.get(IbusCorteosContextKeys.MESSAGES.name())
                + ", id " + corteosId + ", found by it " + person.getUid().equals(CorteosHelper.findPersonByCorteosId(String.valueOf(corteosId)).getUid())
                + ", Corteos holds " + (sent == null ? null : sent.getLastNameLatin() + " " + sent.getFirstNameLatin() + " "
                + sent.getDocuments().getOrchestratedPersonDocumentList().stream().map(item -> item.getNumber()).collect(Collectors.toList())));
        if (sent == null)
            return;
        // The middle name is changed on the CorteosStandIn's side only, so the update route has
        // something to read back that the local person lacks.
        sent.setMiddleNameLatin("PAVLOVICH");
        Map<String, Object> update = new HashMap<>();
        update.put(IbusCorteosContextKeys.PERSON.name(), EntityStorage.get().resolve(person.toReference()));
        IntegrationBusFacade.get().processRouteSync("corteos:person:update-person", update);
        @SuppressWarnings("unchecked")
        EntityContainer<Person> updated = (EntityContainer<Person>) update.get(IbusCorteosContextKeys.PERSON.name());
        // The person is resolved from storage again, so the log shows what was stored, not only
        // what the route put back into the map.
        Person stored = EntityStorage.get().resolve(updated.toReference()).getEntity();
        log.info("corteos person read back: " + update.get(IbusCorteosContextKeys.STATUS.name()) + ", middle name "
                + stored.getMiddleName().getValues().get(LocaleHelper.EN_LOCALE));
    }

    /**
     * The order is loaded through the order route and its booking file found again by the order's
     * number.
     */
    private void load(String kind, int order) throws Exception {
        Map<String, Object> context = new HashMap<>();
        context.put(IbusCorteosContextKeys.COMPLEX_RESERVE_ID.name(), order);
        IntegrationBusFacade.get().processRouteSync("corteos:order:update-order-auto", context);
        // The booking file is looked up by the order's number as a string. If none is found, the
        // log says no booking file.
        EntityReference<BookingFile> found = CorteosHelper.findBookingFileByCorteosId(String.valueOf(order));
        BookingFile bookingFile = found == null ? null : EntityStorage.get().resolve(found).getEntity();
        StringBuilder products = new StringBuilder();
        if (bookingFile != null) {
            for (Reservation reservation : bookingFile.getReservations()) {
                for (BaseProduct product : reservation.getProducts()) {
                    // Each product is written as class name, system number, status, traveller
                    // names and its reservation's Corteos order id, ended by a semicolon.
                    products.append(product.getClass().getSimpleName()).append(' ').append(GeneralProductHelper.getSystemNumber(product))
                            .append(' ').append(GeneralProductHelper.getStatus(product)).append(' ')
                            .append(GeneralProductHelper.getTravellers(product).stream().map(Traveller::getName).collect(Collectors.toList()))
                            .append(" order ").append(reservation.getCorteosSettings().getCorteosOrderId()).append(';');
                }
            }
        }
        // client is true only when the booking file's customer is the organization found by
        // CLIENT_CORTEOS_ID, and it is null when there is no customer.
        log.info("corteos " + kind + " order " + order + " loaded: " + (bookingFile == null ? "no booking file"
                : "client " + (bookingFile.getCustomerProfile() == null ? null : bookingFile.getCustomerProfile().getUid()
                .equals(CorteosHelper.findOrganizationByCorteosId(CLIENT_CORTEOS_ID).getUid())) + ", " + products));
    }

    @Override
    public void stop() {
        // corteos is null when start returned early, so there is nothing to close.
        if (corteos != null)
            corteos.close();
    }
}
