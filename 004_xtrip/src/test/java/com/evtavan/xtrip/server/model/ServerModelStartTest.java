package com.evtavan.xtrip.server.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.l10n.Messages;
import com.evtavan.xtrip.common.model.system.NamedValue;
import com.evtavan.xtrip.common.model.system.ScheduledTaskSettings;
import com.evtavan.xtrip.common.model.system.SystemSettingsType;
import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.common.util.ValueHolder;
import com.evtavan.xtrip.common.util.XSerializable;
import com.evtavan.xtrip.common.util.XmlUtil;
import com.evtavan.xtrip.common.xml.DocumentBuilderHelper;
import com.evtavan.xtrip.common.xml.XUtil;
import com.evtavan.xtrip.server.ServerBootTest;
import com.evtavan.xtrip.server.model.synchronization.SynchronizationHelper;
import com.evtavan.xtrip.server.model.synchronization.SynchronizationRequest;
import com.evtavan.xtrip.server.model.synchronization.SynchronizationResponse;
import com.evtavan.xtrip.server.model.synchronization.SynchronizationServlet;
import com.evtavan.xtrip.server.model.synchronization.cir.CirCardsUploadCallbackServlet;
import com.evtavan.xtrip.server.model.synchronization.cir.CirSynchronizationServlet;
import com.evtavan.xtrip.server.model.synchronization.migration.DataMigrationRequest;
import com.evtavan.xtrip.server.model.synchronization.migration.DataMigrationSynchronizationHandler;
import com.evtavan.xtrip.server.model.tasks.CurrencyRateCleanupTask;
import com.evtavan.xtrip.server.update.db.SetupUpdateEntityHandler;

/**
 * Starts the server with the model plug-in behind the licence check (the test plug-in connects
 * DisableLicenceChecker) on a cleaned database and checks its extensions loaded and its servlets
 * served over HTTP; then adds, through the installation's setup update file, a scheduled task of the
 * part, starts again and checks that the task ran once on its schedule.
 */
public class ServerModelStartTest {

    /**
     * The booted server's output goes here; every wait and assertion reads this whole log.
     */
    private static final File LOG = new File("target/server-model-start-test.log");

    /**
     * These folders belong to the installation the tests boot, and the server reads them when it
     * starts.
     */
    private static final File SETUP = new File("target/xtrip-test/config/setup");

    private static final File TEST = new File("target/xtrip-test/config/test");

    /**
     * Callers treat the returned text as the log so far and assert on it.
     */
    private static String waitFor(Process server, String text) throws Exception {
        return ServerBootTest.waitFor(server, LOG, text, 5);
    }

    private static void stop(Process server) throws Exception {
        ServerBootTest.stop(server, LOG);
    }

    private static Element root(String name) {
        Document doc = DocumentBuilderHelper.newDocument();
        doc.appendChild(doc.createElement(name));
        return doc.getDocumentElement();
    }

    private static void save(Element root, File file) throws Exception {
        Files.write(file.toPath(), XUtil.toString(root).getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Builds an objects document with one object element per container, the shape
     * SetupUpdateEntityHandler is given to add.
     */
    private static Element objects(EntityContainer<?>... containers) throws Exception {
        Element root = root("objects");
        for (EntityContainer<?> ctr : containers)
            XHelper.writeObject(XmlUtil.addElement(root, "object"), ".", ctr);
        return root;
    }

    /**
     * The entities go to entity/model-start-test.xml, and update.xml lists them under version 1
     * with fileId model-start-test. The next start applies the update and logs that version, which
     * the test checks.
     */
    private static void writeSetupUpdate(Element entities) throws Exception {
        new File(SETUP, "entity").mkdirs();
        save(entities, new File(SETUP, "entity/model-start-test.xml"));
        Element update = root("update-file");
        update.setAttribute("fileId", "model-start-test");
        Element section = XmlUtil.addElement(update, "update");
        section.setAttribute("version", "1");
        Element command = XmlUtil.addElement(section, "command");
        command.setAttribute("handlerClass", SetupUpdateEntityHandler.class.getName());
        command.setAttribute("uid", "*");
        command.setAttribute("action", "add");
        command.setAttribute("fileName", "model-start-test.xml");
        save(update, new File(SETUP, "update.xml"));
    }

    /**
     * Removes the setup and test files of an earlier run, which the cleaned start's setup
     * (ModelSetupProcedure) and the test plug-in's BookingFileSaveTestService would read.
     */
    private static void cleanConfig() throws Exception {
        for (File dir : new File[] {SETUP, TEST})
            ServerBootTest.delete(dir);
    }

    /**
     * Sends a check-only data migration request under the given operation id to /synchronization,
     * so nothing is saved.
     */
    private static SynchronizationResponse<XSerializable> synchronize(String url, String operationId) {
        SynchronizationRequest<DataMigrationRequest> request = new SynchronizationRequest<>();
        request.setOperationId(operationId);
        request.setData(new DataMigrationRequest());
        request.getData().setCheckOnly(true);
        return SynchronizationHelper.execute(request, url + "/synchronization", new ValueHolder<>());
    }

    /**
     * Flattens the messages to "TYPE key [parameters]" joined by "; ". A single processed message
     * gives "MESSAGE запрос обработан []".
     */
    private static String keys(SynchronizationResponse<?> response) {
        return response.getMessages().stream().map(m -> m.getType() + " " + m.getMessage().getKey() + " " + m.getMessage().getParameters())
                .collect(Collectors.joining("; "));
    }

    /**
     * The HTTP status and the text of the started server's answer to a GET.
     */
    private static String get(String url) throws Exception {
        // Only a 200 answer's body is read; any other status returns just its code, so the content
        // of error pages does not affect the checks.
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        if (connection.getResponseCode() != 200)
            return Integer.toString(connection.getResponseCode());
        try (InputStream in = connection.getInputStream()) {
            return "200 " + new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /**
     * The web container of the started server listens on a free port of 127.0.0.1 and serves the
     * model's servlets: SynchronizationServlet answers a request by the handler of its operation, and
     * an unknown operation with its own error message. The test plug-in's route with a REST start
     * point answers the request's method and parameter; without the parameter the route fails (500).
     */
    private static void checkWebContainer(String log) throws Exception {
        for (Class<?> servlet : new Class<?>[] {SynchronizationServlet.class, CirSynchronizationServlet.class, CirCardsUploadCallbackServlet.class})
            assertTrue(log, log.contains("mounted servlet " + servlet.getName() + " at /"));
        // The port is a free one picked at start, so it is read from the log rather than fixed.
        Matcher port = Pattern.compile("web container listening on 127\\.0\\.0\\.1:(\\d+)").matcher(log);
        assertTrue(log, port.find());
        String url = "http://127.0.0.1:" + port.group(1);
        // DataMigrationSynchronizationHandler answers a check without saving
        assertEquals("MESSAGE запрос обработан []", keys(synchronize(url, DataMigrationSynchronizationHandler.OPERATION_ID)));
        assertEquals("ERROR " + Messages.SynchronizationServlet_notFoundHandlerForCmd + " [no-such-operation]",
                keys(synchronize(url, "no-such-operation")));
        assertEquals("200 GET hello Ann", get(url + "/test/greeting?name=Ann"));
        assertEquals("500", get(url + "/test/greeting"));
    }

    @Test
    public void loadsTheModelExtensionsAndRunsItsScheduledTask() throws Exception {
        // Deleting the log first keeps an earlier run's lines from satisfying the waits.
        LOG.delete();
        // Without the ticket file, BookingFileSaveTestService does nothing during this start.
        ServerBootTest.delete(TEST);
        Process server = ServerBootTest.boot(LOG, "start", "cleanup_no_confirm");
        try {
            String log = waitFor(server, "server started");
            assertTrue(log, log.contains("plug-in started - com.evtavan.xtrip.server.model@"));
            for (String published : new String[] {"licence.LicenceChecker", "handlers.ServerHandlersRegistry",
                    "cn.ConsecutiveNumberService", "mail.MailSender"})
                assertTrue(published, log.contains("published com.evtavan.xtrip.server.model." + published));
            assertTrue(log, log.contains("service \"export-documents-executor\" started"));
            // every extension of the plug-in is handed to its loader at the start, but the format
            // objects' configurators, read on the first formatting
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            // Keeps the parser from fetching the external DTD that plugin.xml names.
            factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            Element plugin = factory.newDocumentBuilder().parse(new File("target/classes/plugins/com.evtavan.xtrip.server.model/plugin.xml")).getDocumentElement();
            for (Element extension : XmlUtil.getElements(plugin, "extension"))
                if (!"FormatObjectsRegistryConfigurator".equals(extension.getAttribute("point-id")))
                    assertTrue(extension.getAttribute("id"), log.contains("loading {PluginExtension: uid=com.evtavan.xtrip.server.model@" + extension.getAttribute("id") + "}"));
            assertTrue(log, log.contains("com/evtavan/xtrip/server/model/model.properties"));
            checkWebContainer(log);
            // The second boot uses the same installation and database, so this server must be down
            // first.
            stop(server);
        } finally {
            // Runs after a normal stop too, so a failed assertion does not leave the server
            // process running.
            server.destroyForcibly();
        }

        EntityContainer<ScheduledTaskSettings> task = new EntityContainer<>(ScheduledTaskSettings.class);
        task.setUid("model-start-test-task");
        task.getEntity().setName("currency rate cleanup");
        task.getEntity().setType(SystemSettingsType.SCHEDULED_TASK_SETTINGS);
        task.getEntity().setJobClass(CurrencyRateCleanupTask.class.getName());
        // no cron and no period: the task fires once, a second after the scheduler starts
        task.getEntity().setDelay(1000L);
        task.getEntity().setEnabled(true);
        NamedValue daysToKeep = new NamedValue();
        daysToKeep.setName("daysToKeep");
        daysToKeep.setValue("30");
        task.getEntity().getDataMap().add(daysToKeep);
        // Written while the server is down; the next start applies it.
        writeSetupUpdate(objects(task));

        // No cleanup this time: the database keeps the first start's data, and the setup update is
        // applied on top of it.
        server = ServerBootTest.boot(LOG, "start");
        try {
            // Waits for the task's own log line rather than server started, because the task fires
            // a second after the scheduler starts.
            String log = waitFor(server, CurrencyRateCleanupTask.class.getName() + " executed for");
            assertTrue(log, log.contains("model-start-test setup data was updated to version \"1\""));
            assertTrue(log, log.contains(CurrencyRateCleanupTask.class.getName() + " executed for"));
            assertFalse(log, log.contains("failed executing scheduled task"));
            stop(server);
        } finally {
            server.destroyForcibly();
        }
    }

    /**
     * Saves a booking file with an air product through the started server's storage (the test
     * plug-in's BookingFileSaveTestService, given the ticket number) and finds it by the ticket
     * number through the booking file index; deleted, it is no longer found. With chart of accounts
     * settings of the agency, a booking file's transactions are made and, deleted, reversed; a
     * payment document is saved and deleted too (their finance routes).
     */
    @Test
    public void savesABookingFileAndFindsItThroughItsIndex() throws Exception {
        LOG.delete();
        ServerBootTest.delete(TEST);
        TEST.mkdirs();
        // The ticket number the service reads; the assertions below look for this same number.
        Files.write(new File(TEST, "booking-file-ticket").toPath(), "5552400011223".getBytes(StandardCharsets.UTF_8));
        Process server = ServerBootTest.boot(LOG, "start", "cleanup_no_confirm");
        try {
            String log = waitFor(server, "server started");
            // The booking file's uid is only known after the save, so it is taken from the log and
            // followed through the next lines.
            Matcher saved = Pattern.compile("booking file (\\S+) saved").matcher(log);
            assertTrue(log, saved.find());
            assertTrue(log, log.contains("booking file " + saved.group(1) + " found by ticket number 5552400011223"));
            assertTrue(log, log.contains("booking file " + saved.group(1) + " deleted, 0 found by ticket number 5552400011223"));
            // with accounts tracking changes: the supplier's and customer's accruals and payments,
            // then, deleted, each kept as historical with a reversal
            Matcher accounted = Pattern.compile("(\\d+) transactions of booking file (\\S+)").matcher(log);
            assertTrue(log, accounted.find());
            assertEquals("4", accounted.group(1));
            // Each of the 4 transactions is kept as historical and gets one reversal: 4 + 4 = 8.
            assertTrue(log, log.contains("8 transactions of deleted booking file " + accounted.group(2)));
            assertTrue(log, Pattern.compile("payment document \\S+ saved and deleted").matcher(log).find());
            stop(server);
        } finally {
            server.destroyForcibly();
            // Removed so that a later start without this test does not run the service.
            ServerBootTest.delete(TEST);
        }
    }
}
