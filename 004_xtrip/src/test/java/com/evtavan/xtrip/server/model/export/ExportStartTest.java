package com.evtavan.xtrip.server.model.export;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.evtavan.xtrip.common.model.assets.UserAccount;
import com.evtavan.xtrip.common.util.GZIPUtil;
import com.evtavan.xtrip.server.ServerBootTest;
import com.evtavan.xtrip.server.db.storage.model.PhysicalAssetData;
import com.evtavan.xtrip.server.model.rest.migration.MigrationDeletedObject;

/**
 * Starts the server once behind the licence check, cleaned, with the input of the test plug-in's
 * export service in config/test: the scheduled tasks export the service's booking file, person,
 * transaction and organization into files through the export routes, the hooks logging each document; then over HTTP
 * a CIR request adds a card to the person, a Jenkins user message is posted (and refused without
 * auth), and a user account is saved and deleted through the migration service. The tests read the
 * answers, the exported files and the server's log.
 */
public class ExportStartTest {

    private static final File LOG = new File("target/export-start-test.log");

    private static final File ROOT = new File("target/xtrip-test");

    private static final File TEST = new File(ROOT, "config/test");

    /**
     * Index order is fixed by ExportTestService, which reads input[0] to input[9]. 0 last name, 1
     * first name, 2 ticket number, 3 amount, 4 card number, 5 message key, 6 login to migrate, 7
     * organization code, 8 person's Corteos id, 9 organization's Corteos id. No value may contain
     * ";".
     */
    private static final String[] INPUT = {"SIDOROV", "PETR", "5552107654321", "1450", "4111111111111111", "maintenance.tonight", "migrated-agent", "EXPORT-CLIENT", "7305", "512"};

    private static String log;

    private static final List<String> answers = new ArrayList<>();

    @BeforeClass
    public static void startServer() throws Exception {
        // Old logs, input and exported files are removed first. Otherwise lines or files from an
        // earlier run could satisfy the assertions, since exported() reads every file in a folder.
        LOG.delete();
        ServerBootTest.delete(TEST);
        ServerBootTest.delete(new File(ROOT, "export"));
        TEST.mkdirs();
        // The service splits this line on ";", so the joined values must stay in INPUT's order.
        Files.write(new File(TEST, "export").toPath(), String.join(";", INPUT).getBytes(StandardCharsets.UTF_8));
        Process server = ServerBootTest.boot(LOG, "start", "cleanup_no_confirm");
        try {
            String text = waitFor(server, "server started");
            Matcher port = Pattern.compile("web container listening on 127\\.0\\.0\\.1:(\\d+)").matcher(text);
            Matcher ready = Pattern.compile("export test ready: person (\\S+), token (\\S+)").matcher(text);
            // Both matchers must have found their lines before group() is called; otherwise
            // group() throws instead of the assertion reporting the log.
            assertTrue(text, port.find() && ready.find());
            String url = "http://127.0.0.1:" + port.group(1);
            // The uid uses the card number from index 12 on; for the 16-digit "4111111111111111"
            // that is "cir-1111". "0930" is MMyy, the format the watcher logs the expiration in.
            JSONObject card = new JSONObject().put("requestType", "ADD_CARD").put("pan", INPUT[4]).put("expirationDate", "0930")
                    .put("cardholderName", INPUT[1] + " " + INPUT[0]).put("uid", "cir-" + INPUT[4].substring(12)).put("profileUid", ready.group(1));
            answers.add("cir: " + call(url + "/cir/synchronization", Map.of(), card.toString()));
            // put() changes the same JSONObject, so card holds profileUid "nobody" from here on.
            answers.add("cir unknown profile: " + call(url + "/cir/synchronization", Map.of(), card.put("profileUid", "nobody").toString()));
            JSONObject message = new JSONObject().put("uid", "message-1").put("messageKey", INPUT[5])
                    .put("dateUpdate", "2026-03-01T10:15:00").put("userCategory", "ALL");
            // The login and password are those of the user the service saved before it logged
            // "ready".
            answers.add("jenkins: " + call(url + "/jenkins/updateUserMessage",
                    Map.of("login", ExportTestService.USER, "password", ExportTestService.PASSWORD), message.toString()));
            answers.add("jenkins without auth: " + call(url + "/jenkins/updateUserMessage", Map.of(), message.toString()));
            // The token the service logged on its "ready" line authorizes the migration calls.
            Map<String, String> auth = Map.of("MOM_AUTH", ready.group(2));
            answers.add("migration check: " + call(url + "/xtrip-migration/checkAvailability", auth, null));
            UserAccount account = new UserAccount();
            account.setUid("migrated-" + INPUT[6]);
            account.setLoginName(INPUT[6]);
            account.setFullName("Migrated " + INPUT[6]);
            account.setActive(true);
            PhysicalAssetData<UserAccount> data = new PhysicalAssetData<>();
            data.setAsset(account);
            answers.add("migration save: " + call(url + "/xtrip-migration/saveAsset", auth,
                    parameters(new JSONObject().put("objects", new JSONArray().put(serialize(data))))));
            // This Base64 text is not a gzipped Java serialization, so the service answers that
            // nothing was saved.
            answers.add("migration save of no object: " + call(url + "/xtrip-migration/saveAsset", auth,
                    parameters(new JSONObject().put("objects", new JSONArray().put("bm8gb2JqZWN0")))));
            // The delete must wait until the watcher has seen the account. The watcher logs
            // "deleted" only after it has logged "saved", so an early delete would leave neither
            // line.
            waitFor(server, "migrated user account saved");
            MigrationDeletedObject deleted = new MigrationDeletedObject();
            deleted.setCls(UserAccount.class);
            deleted.setUid(account.getUid());
            answers.add("migration delete: " + call(url + "/xtrip-migration/deleteAsset", auth,
                    parameters(new JSONObject().put("objects", serialize(new ArrayList<>(List.of(deleted)))))));
            // The watcher logs this line once all it watches has been seen, or when its time is
            // up.
            log = waitFor(server, "export try done");
            ServerBootTest.stop(server, LOG);
            // Read again after the stop, so the tests see every line written up to shutdown.
            log = ServerBootTest.read(LOG);
        } finally {
            // Runs even when a wait or assertion throws, so no server is left running.
            server.destroyForcibly();
        }
    }

    @AfterClass
    public static void clean() throws Exception {
        // Without this file ExportTestService does nothing at start, so later boots of the same
        // root skip the export try.
        ServerBootTest.delete(TEST);
    }

    private static String waitFor(Process server, String text) throws Exception {
        return ServerBootTest.waitFor(server, LOG, text, 5);
    }

    /**
     * The body of a migration request, as the migration task sends it.
     */
    private static String parameters(JSONObject parameters) {
        return new JSONObject().put("parameters", parameters).toString();
    }

    /**
     * Base64 of the gzipped Java serialization of the object, as the migration task sends it.
     */
    private static String serialize(Serializable object) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(object);
        }
        return Base64.getEncoder().encodeToString(GZIPUtil.gzip(bytes.toByteArray()));
    }

    /**
     * The status and text of the answer to a POST of the JSON body (a GET without one).
     */
    private static String call(String url, Map<String, String> headers, String body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // A null body sends a GET with no output.
        connection.setRequestMethod(body == null ? "GET" : "POST");
        connection.setRequestProperty("Content-Type", "application/json");
        headers.forEach(connection::setRequestProperty);
        if (body != null) {
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        int status = connection.getResponseCode();
        // Answers of 400 and above come from the error stream, which can be null; the null check
        // covers that.
        try (InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream()) {
            // An empty body still leaves the space, for example "204 ", which the answers are
            // compared to.
            return status + " " + (in == null ? "" : new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    private static String exported(String settings) throws Exception {
        // Fails when the settings' folder does not exist, that is when nothing was exported into
        // it.
        try (Stream<Path> files = Files.list(new File(ROOT, "export/" + settings).toPath())) {
            return files.map(path -> {
                try {
                    return new String(Files.readAllBytes(path), StandardCharsets.UTF_8);
                } catch (Exception e) {
                    // The lambda cannot throw the checked IOException, so it is rethrown
                    // unchecked.
                    throw new IllegalStateException(e);
                }
            }).collect(Collectors.joining("\n"));
        }
    }

    /**
     * The routes of the model, the Jenkins and the migration plug-ins pass the registry check.
     */
    @Test
    public void loadsTheRoutes() {
        assertTrue(log, log.contains("loading {PluginExtension: uid=com.evtavan.xtrip.server.model.rest.jenkins@jenkins-ibus}"));
        assertTrue(log, log.contains("loading {PluginExtension: uid=com.evtavan.xtrip.server.model.rest.migration@migration-ibus}"));
        assertTrue(log, log.contains("ibus registry check complete"));
    }

    /**
     * The scheduled tasks build each entity's export document through its export route and send it
     * into the settings' folder (the person's with the Corteos step inserted into its route: its Corteos
     * id and the code of the organization of its Corteos organization id); the hooks run around each
     * document.
     */
    @Test
    public void exportsByTheScheduledTasks() throws Exception {
        assertTrue(exported("booking"), exported("booking").contains("<ticketNumber>" + INPUT[2] + "</ticketNumber>"));
        assertTrue(exported("person"), exported("person").contains("<lastName><l10nStringItem><value>" + INPUT[0]
                + "</value></l10nStringItem></lastName><firstName><l10nStringItem><value>" + INPUT[1] + "</value>"));
        assertTrue(exported("person"), exported("person").contains("<corteosPersonProfileData><corteosPersonProfileData><corteosId>"
                + INPUT[8] + "</corteosId><corteosOrganizationCode>" + INPUT[7] + "</corteosOrganizationCode>"));
        assertTrue(exported("transaction"), exported("transaction").contains("<description>transaction of ticket " + INPUT[2]
                + "</description><splits><transactionSplit><amount>" + INPUT[3] + "</amount>"));
        assertTrue(exported("organization"), exported("organization").contains("<code>" + INPUT[7] + "</code>"));
        // Before sending, the hooks see the document UNPROCESSED; after the export they see it OK.
        for (String type : new String[] {"BookingFile", "Person", "Transaction", "Organization"}) {
            assertTrue(log, log.contains("export document of " + type + " sent: OK"));
            assertTrue(log, log.contains("export hook after-create-content: " + type + " UNPROCESSED"));
            assertTrue(log, log.contains("export hook before-export: " + type + " UNPROCESSED"));
            assertTrue(log, log.contains("export hook after-export: " + type + " OK"));
        }
    }

    /**
     * The CIR request's card is added to the person and saved; one for a profile the server does not
     * hold is refused with the route's message.
     */
    @Test
    public void addsTheCirCard() {
        // 204 answers carry no body, hence the trailing space.
        assertTrue(answers.toString(), answers.contains("cir: 204 "));
        assertTrue(log, log.contains("cir card of the person: cir-" + INPUT[4].substring(12) + " " + INPUT[1] + " " + INPUT[0] + " 0930"));
        assertTrue(answers.toString(), answers.contains("cir unknown profile: 500 Profile not found"));
    }

    /**
     * The posted user message is held for the users; without auth the post is refused with the
     * service's message.
     */
    @Test
    public void holdsTheJenkinsUserMessage() {
        assertTrue(answers.toString(), answers.contains("jenkins: 200 {}"));
        assertTrue(log, log.contains("jenkins user message held: " + INPUT[5] + " ALL 2026-03-01T10:15"));
        assertTrue(answers.toString(), answers.contains("jenkins without auth: 500 {\"message\":\"Login shouldn't be empty!\"}"));
    }

    /**
     * The user account sent to the migration service is stored, then deleted by its uid; text that
     * is no serialized object is answered as not saved, with the service's message.
     */
    @Test
    public void savesAndDeletesThroughTheMigrationService() {
        assertTrue(answers.toString(), answers.contains("migration check: 200 {\"result\":{\"successfull\":true}}"));
        assertTrue(answers.toString(), answers.contains("migration save: 200 {\"result\":{\"successfull\":true}}"));
        assertTrue(log, log.contains("migrated user account saved: " + INPUT[6] + " Migrated " + INPUT[6]));
        assertTrue(answers.toString(), answers.contains("migration delete: 200 {\"result\":{\"successfull\":true}}"));
        assertTrue(log, log.contains("migrated user account deleted: " + INPUT[6]));
        // The failure text is matched by a fragment of the service's message, kept in escaped
        // form.
        assertTrue(answers.toString(), answers.stream().anyMatch(answer -> answer.startsWith("migration save of no object: 200 ")
                && answer.contains("\"successfull\":false") && answer.contains("\u043f\u0440\u043e\u0438\u0437\u043e\u0448\u043b\u0430 \u043e\u0448\u0438\u0431\u043a\u0430")));
    }
}
