package com.evtavan.xtrip.server.fx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.Assume;
import org.junit.BeforeClass;
import org.junit.Test;

import org.w3c.dom.Document;

import com.evtavan.xtrip.common.model.assets.UserAccount;
import com.evtavan.xtrip.common.model.dict.Country;
import com.evtavan.xtrip.common.security.acl.principal.AclUser;
import com.evtavan.xtrip.common.util.XmlUtil;
import com.evtavan.xtrip.common.xml.DocumentBuilderHelper;
import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.common.xml.XUtil;
import com.evtavan.xtrip.server.ServerBootTest;
import com.evtavan.xtrip.server.support.RedAppsLicenceServlet;

import stubs.sd.ServiceDeskStandIn;

/**
 * Starts the server once behind the licence check on a cleaned database, with the test plug-in's
 * services of the desktop client's services (018_fx) and of the service desk part (034_sd), and
 * checks what they did through the parts' own code: the desktop client's services answer a user
 * logged in through AuthServiceImpl and refuse a wrong token; a service desk event sent through
 * the part's route reaches the service desk stand-in; the support part's Red App licence servlet
 * answers over HTTP, and its dictionary synchronization handler answers the server's own
 * synchronization of remote dictionaries.
 */
public class FxServerStartTest {

    private static final File LOG = new File("target/fx-server-start-test.log");

    private static final File TEST = new File("target/xtrip-test/config/test");

    private static final File SETUP_ASSETS = new File("target/xtrip-test/config/setup/assets");

    private static final File SETUP_DICT = new File("target/xtrip-test/config/setup/dict");

    private static final String ORDER = "1004711";

    private static final String USER = "fx-user";

    private static final String PASSWORD = "fx-secret-1";

    private static ServiceDeskStandIn serviceDesk;

    private static Process server;

    private static String log;

    private static void write(String name, String value) throws Exception {
        Files.write(new File(TEST, name).toPath(), value.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * The user of the desktop client's services and its ACL principal, and two countries, stored by
     * the cleaned start's setup.
     */
    private static void writeSetupUser() throws Exception {
        UserAccount user = new UserAccount();
        user.setUid(USER);
        user.setLoginName(USER);
        user.setFullName(USER);
        user.setActive(true);
        user.setPassword(PASSWORD.toCharArray());
        AclUser acl = new AclUser();
        acl.setUid("acl-" + USER);
        acl.setId(USER);
        acl.setName(USER);
        save(SETUP_ASSETS, user, acl);
        save(SETUP_DICT, country("RU", "Россия"), country("KZ", "Казахстан"));
    }

    private static Country country(String code, String name) {
        Country result = new Country();
        result.setCode(code);
        result.getTranslations().put(new Locale("ru"), name);
        result.setDataSource("setup");
        return result;
    }

    private static void save(File folder, Object... objects) throws Exception {
        Document doc = DocumentBuilderHelper.newDocument();
        doc.appendChild(doc.createElement("objects"));
        for (Object object : objects)
            XHelper.writeObject(XmlUtil.addElement(doc.getDocumentElement(), "object"), ".", object);
        folder.mkdirs();
        Files.write(new File(folder, "fx-server-start-test.xml").toPath(), XUtil.toString(doc.getDocumentElement()).getBytes(StandardCharsets.UTF_8));
    }

    @BeforeClass
    public static void start() throws Exception {
        LOG.delete();
        ServerBootTest.delete(TEST);
        TEST.mkdirs();
        writeSetupUser();
        write("fx-user", USER + ":" + PASSWORD);
        serviceDesk = new ServiceDeskStandIn();
        write("sd-server", serviceDesk.getUrl());
        write("sd-order", ORDER);
        server = ServerBootTest.boot(LOG, "start", "cleanup_no_confirm");
        log = ServerBootTest.waitFor(server, LOG, "server started", 5);
        assertTrue(log, log.contains("server started"));
        for (String plugin : new String[] {"server.fx.standard", "server.sd", "server.support"})
            assertTrue(plugin, log.contains("plug-in started - com.evtavan.xtrip." + plugin + "@"));
        // the remote dictionaries check asks the server's own synchronization servlet
        write("fx-dict-sync-url", "http://127.0.0.1:" + port() + "/synchronization");
        // the support part's handlers are asked where the client installations ask them
        write("fx-sync-url", "http://127.0.0.1:" + port() + "/sync/");
        ServerBootTest.waitFor(server, LOG, "dictionary synchronization try done", 5);
        log = ServerBootTest.waitFor(server, LOG, "support synchronization try done", 5);
    }

    @AfterClass
    public static void stop() throws Exception {
        try {
            if (server != null && server.isAlive()) {
                ServerBootTest.stop(server, LOG);
            }
        } finally {
            if (server != null)
                server.destroyForcibly();
            if (serviceDesk != null)
                serviceDesk.close();
            ServerBootTest.delete(TEST);
            new File(SETUP_ASSETS, "fx-server-start-test.xml").delete();
            new File(SETUP_DICT, "fx-server-start-test.xml").delete();
        }
    }

    /**
     * The desktop client's plug-in published its registries, filled by its configurators, and its
     * setup update file was taken (a cleaned start only records its version). A user of the setup
     * logs in through AuthServiceImpl; with the token, ContractServiceImpl reads the model contract
     * of a contract, found by the contract's parties and bound to it directly, and AclDataServiceImpl
     * gives the ACL registry with the user. A token of a wrong
     * password and a login with a wrong password are refused.
     */
    @Test
    public void answersTheDesktopClientsServices() {
        assertTrue(log, log.contains("fx product handlers registry published: true"));
        // the part's 17 handlers and the railway part's 4 (019_railway)
        assertTrue(log, log.contains("fx supplement handlers of booking files: 21"));
        assertTrue(log, log.contains("fx prefetched data handlers: 1"));
        assertTrue(log, log.contains("setup version of fx was set to 1"));
        assertTrue(log, log.contains("fx user " + USER + " logged in"));
        assertTrue(log, log.contains("model contracts of contract fx contract: fx model contract (by its parties), fx model contract (direct)"));
        assertTrue(log, log.contains("call with a wrong token refused: failed load Contract data: authorization failed"));
        assertTrue(log, log.contains("login with a wrong password refused: "));
        assertTrue(log, Pattern.compile("users of the ACL registry: .*\\b" + USER + "\\b").matcher(log).find());
    }

    /**
     * With the token, DictServiceImpl finds a country of the setup by a part of its name. Skipped
     * where the restriction resources registry, against which it checks the user's view of the
     * dictionary, is not published (the external API's part publishes it).
     */
    @Test
    public void findsADictionaryElementThroughItsService() {
        Assume.assumeFalse("no restriction resources registry", log.contains("dictionary check: the restriction resources registry is not published"));
        assertTrue(log, log.contains("countries found by \"росс\": RU"));
    }

    /**
     * With the token, BookingFileServiceImpl sells a booked air product of a stored booking file
     * under a ticket number (it loads the booking file, sells the product and saves it) and loads
     * the sold product by its uid; an agency memo re-submitted to another client within its
     * reservation is added there, and the booking file stays its client's. Skipped while
     * BookingFileServiceImpl is out of the build (it waits for the GDS part, README).
     */
    @Test
    public void savesAndLoadsABookingFileThroughItsService() {
        Assume.assumeFalse("BookingFileServiceImpl is not in the build", log.contains("booking file check: BookingFileServiceImpl is not in the build"));
        assertTrue(log, log.contains("booking file sold through BookingFileServiceImpl: MESSAGE"));
        assertTrue(log, log.contains("product loaded through BookingFileServiceImpl: SELL 5559990001234"));
        assertTrue(log, log.contains("agency memo re-submitted within its reservation: MESSAGE; products 2, booking file of test-client"));
    }

    /**
     * With the token, ShipmentsServiceImpl finds the number of a shipment deleted into the trash bin,
     * of an agency whose shipments are numbered by the month, free in another month and taken in
     * its own.
     */
    @Test
    public void checksADeletedShipmentsNumberInItsMonth() {
        assertTrue(log, log.contains("number of a shipment deleted in January taken in March: false, in January: true"));
    }

    /**
     * With the token, ETicketQuotaServiceImpl allocates 5 blanks more to each of two e-ticket quotas
     * of 10, each held by its agency, given both rows.
     */
    @Test
    public void allocatesBlanksToSeveralETicketQuotas() {
        assertTrue(log, log.contains("e-ticket quotas of 2 rows after 5 blanks allocated: 15, 15"));
    }

    /**
     * Of two shipments of an agency, DeleteEntitiesQueryAsyncTask deletes the one its query finds
     * and tells one deleted of the query's one row.
     */
    @Test
    public void deletesTheRowsOfAQueryCountingOnlyThem() {
        assertTrue(log, log.contains("shipment deleted by a query: NotificationDeleted [1, 1]"));
    }

    /**
     * The event of a booking file with no service desk ticket: the route asks the desk for the
     * ticket of the order, makes one when there is none, keeps its number among the booking file's
     * codes and sends the event to it. With the server address emptied the route refuses to send.
     */
    @Test
    public void sendsAServiceDeskEventThroughItsRoute() {
        List<ServiceDeskStandIn.Received> received = serviceDesk.getReceived();
        assertEquals(received.toString(), 3, received.size());
        assertEquals("GET", received.get(0).method);
        assertTrue(received.get(0).path, received.get(0).path.endsWith("/ticket/SABRE_" + ORDER));
        assertEquals(ORDER, received.get(1).body.get("sabreOrderId"));
        assertEquals("Заказ №" + ORDER, received.get(1).body.get("title"));
        assertTrue(received.get(2).path, received.get(2).path.endsWith("/event"));
        assertEquals(ORDER, received.get(2).body.get("orderId"));
        assertEquals("201", received.get(2).body.get("eventType"));
        assertEquals(1, received.get(2).body.get("ticketId"));
        assertEquals("documents of order " + ORDER, received.get(2).body.get("text"));
        assertTrue(log, log.contains("service desk codes of booking file " + ORDER + ": 1"));
        assertTrue(log, Pattern.compile("service desk event with no server address refused: .*Service desk settings are not enabled or not filled").matcher(log).find());
    }

    /**
     * The support part's RedAppsLicenceServlet, mounted by the web container at the path the Red App
     * licence check asks, answers a key that no licence card of the support storage holds as not
     * valid, and an empty key the same.
     */
    @Test
    public void refusesAnUnknownRedAppsLicenceKey() throws Exception {
        assertTrue(log, log.contains("mounted servlet " + RedAppsLicenceServlet.class.getName() + " at /licence/redapps"));
        String url = "http://127.0.0.1:" + port() + "/licence/redapps?key=";
        assertEquals("{\"valid\":false}", get(url + "FX-NO-SUCH-KEY").toString());
        assertEquals("{\"valid\":false}", get(url).toString());
    }

    /**
     * A client installation's dictionary synchronization with the support installation, both the
     * started server: its SynchronizationServlet answers a request for the countries, a remote
     * dictionary, by the support part's DictSynchronizationHandler with the countries of the setup,
     * and a request for the currencies, not remote, with none (the handler's warning logged); then
     * DictSynchronizationTask, given the servlet's address, stores the countries received, each one
     * taking the uid of the received element as its remote uid, and records the date of the update.
     */
    @Test
    public void synchronizesTheRemoteDictionariesOverHttp() {
        assertTrue(log, log.contains("remote countries answered: 2 KZ Казахстан, RU Россия"));
        assertTrue(log, log.contains("remote currencies answered: 0 "));
        assertTrue(log, log.contains("dictionaryType is null or dictionary type null is not remote"));
        assertTrue(log, log.contains("all dictionaries updated, processed: 2"));
        assertTrue(log, log.contains("country KZ stored: Казахстан, remote uid its uid, data source DictSynchronizationTask"));
        assertTrue(log, log.contains("country RU stored: Россия, remote uid its uid, data source DictSynchronizationTask"));
        assertTrue(log, Pattern.compile("remote update date of countries: \\d{4}-\\d{2}-\\d{2} ").matcher(log).find());
    }

    /**
     * A client installation's jobs that ask the support installation, both the started server, over
     * HTTP at sync/: the support part's handlers send back the technical fee rules changed since the
     * client had them and the VAT settings of another rules version (a client of another engine
     * refused), the questions with their handler, whose script answers the question, the answer
     * stored (one to a question not stored refused), the statistics flag of the licence card's key
     * (not of an unknown key) and the booking's statistics stored under it, and the hotels of a city.
     */
    @Test
    public void answersTheClientInstallationsJobs() {
        assertTrue(log, log.contains("mounted servlet com.evtavan.xtrip.server.model.synchronization.SynchronizationServlet at /sync/*"));
        assertTrue(log, log.contains("technical fee rules answered: fx fee contract\n"));
        assertTrue(log, log.contains("vat settings answered: fx vat settings rules version 7"));
        assertTrue(log, log.contains("vat settings of another engine refused: ERROR Версия движка лицензионного сервера 1 отличается от версии движка МОМа 2"));
        assertTrue(log, log.contains("questions answered: 1, handler com.evtavan.xtrip.server.model.questionnaire.ScriptQuestionHandler"));
        assertTrue(log, log.contains("answer registered: \n"));
        assertTrue(log, log.contains("answer stored: answered by fx-client to true"));
        assertTrue(log, log.contains("answer to a question not stored refused: ERROR SynchronizationServlet_cantHandleQuery"
                + " [com.evtavan.xtrip.common.model.Xeption: unable to find question by uid fx-no-such-question]"));
        assertTrue(log, log.contains("statistics collected: true, for an unknown key: false"));
        assertTrue(log, log.contains("statistics sent: , disabled false, stored: fx-booking-1_fx-product-1_0 5559990004711 FXPNR1 SU"));
        assertTrue(log, log.contains("hotels answered: 1"));
        assertTrue(log, log.contains("hotels of an unknown id answered: 0"));
    }

    /**
     * The port of the web container of the started server.
     */
    private static String port() {
        Matcher port = Pattern.compile("web container listening on 127\\.0\\.0\\.1:(\\d+)").matcher(log);
        assertTrue(log, port.find());
        return port.group(1);
    }

    private static JSONObject get(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try (InputStream in = connection.getInputStream()) {
            assertEquals(200, connection.getResponseCode());
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        } finally {
            connection.disconnect();
        }
    }
}
