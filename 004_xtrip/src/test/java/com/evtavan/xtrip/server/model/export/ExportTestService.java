/*
 * Seeds the server at start with export settings, two scheduled export tasks, a REST user and a
 * set of entities built from the ";"-separated input file, then runs a background thread that
 * polls storage and the user-message holder and logs each outcome it observes once. start returns
 * at once when config/test/export is missing, so nothing is stored and no thread runs. The helpers
 * settings, element, save and task only build and store configuration, and start stores all of it
 * before it creates the organization, person, booking file and transaction. The watcher is stopped
 * through interruption by stop; otherwise it ends after eight distinct outcomes or 480 polls and
 * then logs "export try done", the line the start test waits for.
 */
package com.evtavan.xtrip.server.model.export;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.HashSet;
import java.util.Set;

import org.java.plugin.util.ExtendedProperties;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.l10n.model.LocaleHelper;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.asset.AssetsStorage;
import com.evtavan.xtrip.common.model.assets.UserAccount;
import com.evtavan.xtrip.common.model.booking.export.v2.BookingXmlExportSettings;
import com.evtavan.xtrip.common.model.booking.export.v2.TransactionXmlExportSettings;
import com.evtavan.xtrip.common.model.corteos.CorteosPersonProfileData;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.export.BaseCommonConnectionSettings;
import com.evtavan.xtrip.common.model.export.BaseExportSettings;
import com.evtavan.xtrip.common.model.export.ElementExportSettings;
import com.evtavan.xtrip.common.model.export.ExportDocument;
import com.evtavan.xtrip.common.model.export.ExportDocumentIndex;
import com.evtavan.xtrip.common.model.export.ExportStatus;
import com.evtavan.xtrip.common.model.export.FileCommonConnectionSettings;
import com.evtavan.xtrip.common.model.export.FileConnectionSettings;
import com.evtavan.xtrip.common.model.profile.Card;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.export.v2.OrganizationXmlExportSettings;
import com.evtavan.xtrip.common.model.profile.export.v2.PersonXmlExportSettings;
import com.evtavan.xtrip.common.model.rest.jenkins.UserMessage;
import com.evtavan.xtrip.common.model.system.ScheduledTaskSettings;
import com.evtavan.xtrip.common.model.system.SystemSettingsType;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.security.acl.principal.AclUser;
import com.evtavan.xtrip.common.util.AuthUtil;
import com.evtavan.xtrip.server.Service;
import com.evtavan.xtrip.server.db.storage.LogicalStorage;
import com.evtavan.xtrip.server.model.BookingFileSaveTestService;
import com.evtavan.xtrip.server.model.export.service.BuildExportDocumentsTask;
import com.evtavan.xtrip.server.model.export.service.ProcessExportDocumentsTask;
import com.evtavan.xtrip.server.model.rest.jenkins.JenkinsUpdateMassageHolderServer;
import com.evtavan.xtrip.server.model.test.TestBookingFileBuilder;
import com.evtavan.xtrip.server.model.test.TestOrganizationBuilder;
import com.evtavan.xtrip.server.model.test.TestTransactionBuilder;

/**
 * Test-only service of the test plug-in: when the installation holds config/test/export (a person's
 * last and first name, a ticket number, a transaction's amount, a card number, a user message key, a
 * login to migrate, an organization's code, the person's Corteos id and the organization's, separated
 * by ";"), it saves XML export settings of booking files, persons, transactions and organizations
 * writing to folders of the installation (export/booking...), the scheduled tasks that build and send
 * export documents, a user of the REST services, and then an organization, a person with a Corteos
 * profile in it, a booking file with an air ticket and a transaction of that input. It logs the
 * person's uid and the user's migration token, and watches, logging each once: the export documents
 * sent, the card a CIR request added to the person, the Jenkins user message held, the migrated user
 * account saved and then deleted; then "export try done", for ExportStartTest.
 */
public class ExportTestService implements Service {

    private static final Logger log = LoggerFactory.getLogger(ExportTestService.class);

    /**
     * Uid of the person container made in start; watch reloads it on every poll to read its cards,
     * and the start test takes it from the "export test ready" line as the profile uid of its CIR
     * request.
     */
    static final String PERSON = "export-test-person";

    /**
     * Login, uid and name of the stored account; the start test sends it with PASSWORD as login
     * and password headers of the user message post, and start builds the migration token from
     * both.
     */
    static final String USER = "export-tester";

    static final String PASSWORD = "secret";

    /**
     * Set only when the input file exists, so stop must allow for null.
     */
    private Thread watcher;

    @Override
    public String getUid() {
        return "export-test";
    }

    @Override
    public void configure(ExtendedProperties config) {
    }

    @Override
    public void start() throws Exception {
        File inputFile = new File(Environment.getRootFolder(), "config/test/export");
        if (!inputFile.exists())
            return;
        // Index meanings: 0 last name, 1 first name, 2 ticket number, 3 transaction amount, 4 card
        // number, 5 message key, 6 login to migrate, 7 organization code, 8 person's id, 9
        // organization's id; 4 and 5 are read only by the start test. trim drops a trailing
        // newline before splitting. With fewer than ten fields the first failing index is
        // input[7], so the user and all export settings are already saved when start throws.
        String[] input = new String(Files.readAllBytes(inputFile.toPath()), StandardCharsets.UTF_8).trim().split(";");
        UserAccount user = new UserAccount();
        user.setUid(USER);
        user.setLoginName(USER);
        user.setFullName(USER);
        user.setActive(true);
        user.setPassword(PASSWORD.toCharArray());
        // The account holds the password that the REST calls are checked against; the ACL
        // principal below gets the same id and name under its own uid.
        AssetsStorage.get().save(user);
        AclUser acl = new AclUser();
        acl.setUid("acl-" + USER);
        acl.setId(USER);
        acl.setName(USER);
        AssetsStorage.get().save(acl);

        // One shared connection entity that all four export settings reference; each settings
        // object still gets its own FileConnectionSettings, which holds the target folder.
        EntityContainer<FileCommonConnectionSettings> common = EntityContainer.create(new FileCommonConnectionSettings(), "export-test-files");
        common.getEntity().setName("files");
        EntityStorage.get().save(common, true);
        BookingXmlExportSettings booking = settings(new BookingXmlExportSettings(), "booking", common.toReference());
        // Nested ElementExportSettings give the element tree to export; the start test expects the
        // ticket number taken from input[2] inside a ticketNumber element.
        booking.setRootExportSettings(element("bookingFile", element("bookingNumber"),
                element("products", element("airProduct", element("ticketNumber")))));
        save(booking);
        PersonXmlExportSettings person = settings(new PersonXmlExportSettings(), "person", common.toReference());
        // Only the named elements are listed, yet the start test expects an l10nStringItem element
        // between lastName and value, so the export writes intermediate elements by itself.
        person.setRootExportSettings(element("person", element("lastName", element("value")), element("firstName", element("value")),
                element("corteosPersonProfileData", element("corteosId"), element("corteosOrganizationCode"))));
        save(person);
        TransactionXmlExportSettings transaction = settings(new TransactionXmlExportSettings(), "transaction", common.toReference());
        transaction.setRootExportSettings(element("transaction", element("description"), element("splits", element("amount"))));
        save(transaction);
        OrganizationXmlExportSettings organization = settings(new OrganizationXmlExportSettings(), "organization", common.toReference());
        organization.setRootExportSettings(element("organization", element("code")));
        save(organization);
        // Building and sending run as separate scheduled jobs, with periods of 2000 and 5000.
        task(BuildExportDocumentsTask.class, 2000L);
        task(ProcessExportDocumentsTask.class, 5000L);

        TestOrganizationBuilder client = new TestOrganizationBuilder().code(input[7]);
        // The organization's id is input[9], the same number the person's profile data refers to
        // below; the start test expects the person export to carry the code input[7] that it finds
        // through that id.
        client.getEntity().getCorteosSettings().setCorteosId(Integer.valueOf(input[9]));
        client.create();
        EntityContainer<Person> personCtr = new EntityContainer<>(Person.class, PERSON);
        // Both names go under the English locale only.
        personCtr.getEntity().getLastName().getValues().put(LocaleHelper.EN_LOCALE, input[0]);
        personCtr.getEntity().getFirstName().getValues().put(LocaleHelper.EN_LOCALE, input[1]);
        CorteosPersonProfileData corteos = new CorteosPersonProfileData();
        corteos.setCorteosId(Integer.valueOf(input[8]));
        corteos.setCorteosOrganizationId(Integer.valueOf(input[9]));
        personCtr.getEntity().getCorteosSettings().getProfileData().add(corteos);
        EntityStorage.get().save(personCtr, true);
        BookingFileSaveTestService.createParties();
        // One reservation with one air product whose system number is input[2] and whose fare is
        // 100; the booking export writes that number as ticketNumber.
        new TestBookingFileBuilder().reservation().airProduct().systemNumber(input[2]).fare(100).updateFops().end().end().create();
        // A single split with the amount input[3] parsed as a long, so a non-integer amount throws
        // here; the description names the same ticket number.
        TestTransactionBuilder transactionBuilder = new TestTransactionBuilder().split().amount(Long.parseLong(input[3])).end();
        transactionBuilder.getEntity().setDescription("transaction of ticket " + input[2]);
        transactionBuilder.create();
        // The start test reads both values with a \S+ pattern, so neither may contain whitespace;
        // the token becomes its MOM_AUTH header for the migration calls.
        log.info("export test ready: person " + PERSON + ", token " + AuthUtil.buildAuthToken(USER, PASSWORD.toCharArray()));
        watcher = new Thread(() -> watch(input[6]), "export-test-watcher");
        watcher.start();
    }

    /**
     * Turns on both document creation and sending and points a fresh file connection at
     * export/<name> under the root folder; the same name also forms the container uid in save and
     * the folder that the start test lists.
     */
    private static <S extends BaseExportSettings> S settings(S settings, String name, EntityReference<? extends BaseCommonConnectionSettings> common) {
        settings.setName(name);
        settings.setCreateDocuments(true);
        settings.setSendData(true);
        FileConnectionSettings connection = new FileConnectionSettings();
        connection.setUrl(toUrl(new File(Environment.getRootFolder(), "export/" + name)));
        connection.setCommonSettings(common);
        settings.setConnectionSettings(connection);
        return settings;
    }

    private static java.net.URL toUrl(File folder) {
        try {
            // An absolute file URI, so the target does not depend on the working directory; the
            // checked exception is wrapped to keep the helper usable inside expressions.
            return folder.getAbsoluteFile().toURI().toURL();
        } catch (java.net.MalformedURLException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void save(BaseExportSettings settings) throws Exception {
        // The uid comes from the settings' name, so each of the four names maps to one container
        // and saving a name twice addresses the same uid.
        EntityStorage.get().save(EntityContainer.create(settings, "export-settings-" + settings.getName()), true);
    }

    private static ElementExportSettings element(String name, ElementExportSettings... children) {
        ElementExportSettings result = new ElementExportSettings();
        result.setName(name);
        // Every node is marked exported, and children are kept in argument order.
        result.setExported(true);
        for (ElementExportSettings child : children)
            result.getChildren().add(child);
        return result;
    }

    private static void task(Class<?> job, long period) throws Exception {
        EntityContainer<ScheduledTaskSettings> task = new EntityContainer<>(ScheduledTaskSettings.class);
        // One task per job class, since the uid and name come from its simple name; the job is
        // named by its fully qualified class name.
        task.setUid("export-test-" + job.getSimpleName());
        task.getEntity().setName(job.getSimpleName());
        task.getEntity().setType(SystemSettingsType.SCHEDULED_TASK_SETTINGS);
        task.getEntity().setJobClass(job.getName());
        task.getEntity().setPeriod(period);
        task.getEntity().setEnabled(true);
        EntityStorage.get().save(task, true);
    }

    /**
     * Logs, each once, what the try's steps left, for four minutes at most.
     */
    private void watch(String migratedLogin) {
        try {
            // The polling thread authorizes as system before any storage read.
            LogicalStorage.get().authorizeAsSystem();
            Set<String> seen = new HashSet<>();
            boolean migrated = false;
            // At most 480 polls of 500 ms each, which gives the four minutes. The loop ends early
            // at eight keys: one "document <type>" key per entity type seen, plus jenkins, cir,
            // migration saved and migration deleted.
            for (int i = 0; i < 480 && seen.size() < 8; i++) {
                Thread.sleep(500);
                for (ExportDocumentIndex index : EntityStorage.get().search(ExportDocumentIndex.class, new SearchQuery()).getData()) {
                    EntityContainer<ExportDocument> document = EntityStorage.get().resolve(index.getSource());
                    String type = document.getEntity().getObject().getReference().getType().getSimpleName();
                    // A type is logged only once its first document leaves UNPROCESSED, and later
                    // documents of that type are not logged; the start test expects status OK for
                    // all four types.
                    if (document.getEntity().getStatus() != ExportStatus.UNPROCESSED && seen.add("document " + type))
                        log.info("export document of " + type + " sent: " + document.getEntity().getStatus());
                }
                // Null until a user message has been posted and held.
                UserMessage message = JenkinsUpdateMassageHolderServer.get().getMessage();
                if (message != null && seen.add("jenkins"))
                    log.info("jenkins user message held: " + message.getMessageKey() + " " + message.getUserCategory() + " " + message.getDateUpdate());
                for (Card card : EntityStorage.get().load(Person.class, PERSON).getEntity().getCards())
                    if (seen.add("cir"))
                        log.info("cir card of the person: " + card.getCirUid() + " " + card.getNameOnCard() + " "
                                + new SimpleDateFormat("MMyy").format(card.getExpiration()));
                UserAccount account = AssetsStorage.get().find(UserAccount.class, UserAccount.Property.loginName.name(), migratedLogin, true);
                if (account != null && seen.add("migration saved")) {
                    log.info("migrated user account saved: " + account.getLoginName() + " " + account.getFullName());
                    migrated = true;
                }
                // A missing account counts as deleted only after it was seen saved, so an account
                // that never arrived is not reported as deleted.
                if (account == null && migrated && seen.add("migration deleted"))
                    log.info("migrated user account deleted: " + migratedLogin);
            }
            // Reached both on early exit and after the last poll, so the line by itself does not
            // mean that all eight outcomes were seen.
            log.info("export try done");
        } catch (InterruptedException e) {
            // stopped
        } catch (Exception e) {
            // After any other failure the done line is not logged, so the start test's wait for it
            // runs out.
            log.warn("watching the export try failed", e);
        }
    }

    @Override
    public void stop() {
        // The interrupt ends the sleep, and watch returns through its InterruptedException branch
        // without logging the done line.
        if (watcher != null)
            watcher.interrupt();
    }
}
