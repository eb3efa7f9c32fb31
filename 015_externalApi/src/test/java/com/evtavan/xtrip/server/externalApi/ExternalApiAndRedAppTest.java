package com.evtavan.xtrip.server.externalApi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Base64;
import java.util.Comparator;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

import com.evtavan.xtrip.common.externalApi.model.system.ExternalRestServicesSettings;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.assets.UserAccount;
import com.evtavan.xtrip.common.model.dict.Country;
import com.evtavan.xtrip.common.model.dict.CountryReference;
import com.evtavan.xtrip.common.model.dict.GeoLocation;
import com.evtavan.xtrip.common.model.dict.LocationType;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.OrganizationType;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.PersonEmployment;
import com.evtavan.xtrip.common.model.profile.PersonType;
import com.evtavan.xtrip.common.model.profile.SalesPoint;
import com.evtavan.xtrip.common.model.profile.SalesPointType;
import com.evtavan.xtrip.common.security.acl.principal.AclUser;
import com.evtavan.xtrip.common.util.XmlUtil;
import com.evtavan.xtrip.common.xml.DocumentBuilderHelper;
import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.common.xml.XUtil;
import com.evtavan.xtrip.server.ServerBootTest;

/**
 * Starts the server behind the licence check on a cleaned database, with an installation whose
 * setup holds an agency, its corporate client, their users and a route's airports, and calls over
 * HTTP, as a corporate client's system, the external API (persons, organizations, its auth and
 * validation) and, as the Red App, its REST services (versions, references, VAT) and its command
 * route.
 */
public class ExternalApiAndRedAppTest {

    private static final File LOG = new File("target/external-api-test.log");

    private static final File SETUP = new File("target/xtrip-test/config/setup");

    private static final String CORPORATE_USER = "corp-user";

    private static final String AGENT = "redapp-agent";

    private static final String PASSWORD = "secret-1";

    private String url;

    @Test
    public void servesTheExternalApiAndTheRedApp() throws Exception {
        LOG.delete();
        writeSetup();
        Process server = ServerBootTest.boot(LOG, "start", "cleanup_no_confirm");
        try {
            String log = waitFor(server, "server started");
            assertTrue(log, log.contains("loading {PluginExtension: uid=com.evtavan.xtrip.server.externalApi@external-api-ibus}"));
            assertTrue(log, log.contains("loading {PluginExtension: uid=com.evtavan.xtrip.server.web.rest.redapp@redapp-ibus}"));
            Matcher port = Pattern.compile("web container listening on 127\\.0\\.0\\.1:(\\d+)").matcher(log);
            assertTrue(log, port.find());
            url = "http://127.0.0.1:" + port.group(1);
            checkExternalApi();
            checkRedApp();
            assertEquals(0, ServerBootTest.boot(LOG, "stop").waitFor());
            assertTrue(server.waitFor(2, TimeUnit.MINUTES));
        } finally {
            server.destroyForcibly();
            delete(SETUP);
        }
    }

    /**
     * A corporate client's system creates a person of its organization, reads it back, updates it,
     * finds it among the modified persons and deletes it; it finds its organization by code. Without
     * auth it is refused, and a person without a type is refused with the message of that field.
     */
    private void checkExternalApi() throws Exception {
        JSONObject refused = call("/extApiV2/getPersonInfo", null, new JSONObject().put("uid", "corp"));
        assertEquals(refused.toString(), 403, refused.getInt("status"));
        assertEquals("Empty auth data", refused.getString("message"));

        String since = java.time.LocalDateTime.now().minusMinutes(1).toString();
        JSONObject person = new JSONObject()
                .put("types", new JSONArray().put("PASSENGER"))
                .put("lastName", new JSONObject().put("en", "Smith"))
                .put("firstName", new JSONObject().put("en", "Ann"))
                .put("employments", new JSONArray().put(new JSONObject().put("organization", "corp").put("mainPlace", true)));
        JSONObject created = call("/extApiV2/createPerson", CORPORATE_USER, new JSONObject().put("login", CORPORATE_USER)
                .put("organization", "corp").put("person", person));
        assertEquals(created.toString(), 200, created.getInt("status"));
        String uid = created.getString("uid");

        JSONObject read = call("/extApiV2/getPersonInfo", CORPORATE_USER, new JSONObject().put("uid", uid));
        assertEquals(read.toString(), 200, read.getInt("status"));
        assertEquals("Smith", read.getJSONObject("lastName").getString("en"));

        person.put("uid", uid).put("lastName", new JSONObject().put("en", "Brown"));
        JSONObject updated = call("/extApiV2/updatePerson", CORPORATE_USER, new JSONObject().put("login", CORPORATE_USER)
                .put("organization", "corp").put("person", person));
        assertEquals(updated.toString(), 200, updated.getInt("status"));
        read = call("/extApiV2/getPersonInfo", CORPORATE_USER, new JSONObject().put("uid", uid));
        assertEquals("Brown", read.getJSONObject("lastName").getString("en"));

        JSONObject modified = call("/extApiV2/getModifiedPersons", CORPORATE_USER, new JSONObject().put("dateTime", since));
        assertEquals(modified.toString(), 200, modified.getInt("status"));
        assertTrue(modified.toString(), modified.getJSONArray("items").toString().contains(uid));

        JSONObject deleted = call("/extApiV2/deletePerson", CORPORATE_USER, new JSONObject().put("uid", uid));
        assertEquals(deleted.toString(), 200, deleted.getInt("status"));
        JSONObject gone = call("/extApiV2/getPersonInfo", CORPORATE_USER, new JSONObject().put("uid", uid));
        assertEquals(gone.toString(), 500, gone.getInt("status"));

        JSONObject found = call("/extApiV2/findOrganization", CORPORATE_USER, new JSONObject().put("code", "CORP1")
                .put("inn", "7700000001").put("kpp", "770001001"));
        assertEquals(found.toString(), 200, found.getInt("status"));
        assertTrue(found.toString(), found.toString().contains("corp"));

        person.remove("uid");
        person.put("types", new JSONArray());
        JSONObject invalid = call("/extApiV2/createPerson", CORPORATE_USER, new JSONObject().put("login", CORPORATE_USER)
                .put("organization", "corp").put("person", person));
        assertEquals(invalid.toString(), 400, invalid.getInt("status"));
        assertEquals("The person has no type", invalid.getJSONObject("person").getJSONObject("validationMessages")
                .getJSONArray("types").getString(0));
    }

    /**
     * The Red App gets the versions of its services and references to the corporate client, and the
     * VAT of a domestic fare; its command route answers an unknown command with its own message.
     */
    private void checkRedApp() throws Exception {
        JSONObject versions = call("/redapp/getVersions", null, redApp());
        assertEquals(versions.toString(), 200, versions.getInt("status"));
        assertEquals("1.0.1", versions.getJSONObject("servicesInfo").getJSONObject("versions").getString("calculateVat"));

        JSONObject references = call("/redapp/getReferences", null, redApp().put("type", "Corporant").put("pattern", "CORP1"));
        assertEquals(references.toString(), 200, references.getInt("status"));
        assertTrue(references.toString(), references.toString().contains("corp"));

        JSONObject vat = call("/redapp/calculateVat", null, redApp().put("validatingAirlineCode", "SU")
                .put("fare", new JSONObject().put("amount", 12000))
                .put("segments", new JSONArray().put(new JSONObject().put("departure", "SVO").put("arrival", "LED")))
                .put("taxes", new JSONArray().put(new JSONObject().put("code", "YQ").put("amount", 0))));
        assertEquals(vat.toString(), 200, vat.getInt("status"));
        JSONObject component = vat.getJSONArray("vatComponents").getJSONObject(0);
        assertEquals(20, component.getInt("vatRate"));
        assertEquals(2000, component.getInt("vatAmount"));

        JSONObject answer = call("/redapp/command", null, new JSONObject().put("userRequest", "xyz 1"));
        assertEquals("REDAPP COMMAND (XYZ) IS NOT SUPPORTED BY MOM", answer.getJSONArray("userResponses").getString(0));
    }

    private static JSONObject redApp() {
        return new JSONObject().put("userLogin", AGENT)
                .put("userPassword", Base64.getEncoder().encodeToString(PASSWORD.getBytes(StandardCharsets.UTF_8)));
    }

    /**
     * Posts the JSON to the path, with HTTP Basic auth of the login if any, and answers the JSON
     * answer (a list as "items") with its status.
     */
    private JSONObject call(String path, String login, JSONObject body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url + path).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        if (login != null) {
            connection.setRequestProperty("Authorization", "Basic "
                    + Base64.getEncoder().encodeToString((login + ":" + PASSWORD).getBytes(StandardCharsets.UTF_8)));
        }
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        int status = connection.getResponseCode();
        String text;
        try (InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream()) {
            text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        JSONObject result = text.startsWith("[") ? new JSONObject().put("items", new JSONArray(text)) : new JSONObject(text);
        return result.put("status", status);
    }

    private static String waitFor(Process server, String text) throws Exception {
        long deadline = System.currentTimeMillis() + TimeUnit.MINUTES.toMillis(5);
        while (server.isAlive() && !ServerBootTest.read(LOG).contains(text) && System.currentTimeMillis() < deadline)
            Thread.sleep(500);
        return ServerBootTest.read(LOG);
    }

    /**
     * The installation's setup, stored at the cleaned start: the users and their ACL principals, the
     * airports of Moscow and Saint Petersburg, the agency with its web sales point and agent, its
     * corporate client with a user employed there, the Red App's agent, and the external REST
     * services' settings.
     */
    private static void writeSetup() throws Exception {
        delete(SETUP);
        save("assets", user(CORPORATE_USER), acl(CORPORATE_USER), user(AGENT), acl(AGENT));

        Country russia = new Country();
        russia.setCode("RU");
        russia.setDataSource("setup");
        save("dict", russia, airport("SVO"), airport("LED"));

        EntityContainer<Organization> agency = new EntityContainer<>(Organization.class, "agency");
        agency.getEntity().setCode("AG");
        agency.getEntity().getTypes().add(OrganizationType.AGENCY);
        EntityContainer<SalesPoint> salesPoint = new EntityContainer<>(SalesPoint.class, "web-sales-point");
        salesPoint.getEntity().setType(SalesPointType.WEB_SITE);
        salesPoint.getEntity().setAgency(agency.toReference());
        EntityContainer<Person> agent = person("agent", null, agency.toReference(), PersonType.AGENT, null);
        EntityContainer<Organization> client = new EntityContainer<>(Organization.class, "corp");
        client.getEntity().setCode("CORP1");
        client.getEntity().setRegistrationId("7700000001");
        client.getEntity().setKpp("770001001");
        client.getEntity().getTypes().add(OrganizationType.CORPORATE_CLIENT);
        client.getEntity().setParent(agency.toReference());
        EntityContainer<ExternalRestServicesSettings> settings = new EntityContainer<>(ExternalRestServicesSettings.class,
                "external-rest-services-settings-uid");
        save("entity", agency, salesPoint, agent, client,
                person("corporate-user", CORPORATE_USER, client.toReference(), PersonType.PASSENGER, agent.toReference()),
                person("redapp-agent", AGENT, agency.toReference(), PersonType.AGENT, null), settings);
    }

    private static UserAccount user(String login) throws Exception {
        UserAccount result = new UserAccount();
        result.setUid(login);
        result.setLoginName(login);
        result.setFullName(login);
        result.setActive(true);
        result.setPassword(PASSWORD.toCharArray());
        return result;
    }

    private static AclUser acl(String login) {
        AclUser result = new AclUser();
        result.setUid("acl-" + login);
        result.setId(login);
        result.setName(login);
        return result;
    }

    private static GeoLocation airport(String code) {
        GeoLocation result = new GeoLocation();
        result.setCode(code);
        result.setType(LocationType.AIRPORT);
        result.setCountry(new CountryReference("RU"));
        result.setDataSource("setup");
        return result;
    }

    private static EntityContainer<Person> person(String uid, String login, EntityReference<Organization> employer, PersonType type,
            EntityReference<Person> parent) {
        EntityContainer<Person> result = new EntityContainer<>(Person.class, uid);
        result.getEntity().setLoginName(login);
        result.getEntity().getTypes().add(type);
        result.getEntity().setParent(parent);
        PersonEmployment employment = new PersonEmployment();
        employment.setOrganization(employer);
        employment.setMainEmployment(true);
        result.getEntity().getEmployments().add(employment);
        return result;
    }

    private static void save(String folder, Object... objects) throws Exception {
        Document doc = DocumentBuilderHelper.newDocument();
        doc.appendChild(doc.createElement("objects"));
        for (Object object : objects)
            XHelper.writeObject(XmlUtil.addElement(doc.getDocumentElement(), "object"), ".", object);
        File dir = new File(SETUP, folder);
        dir.mkdirs();
        Files.write(new File(dir, "external-api-test.xml").toPath(), XUtil.toString(doc.getDocumentElement()).getBytes(StandardCharsets.UTF_8));
    }

    private static void delete(File dir) throws Exception {
        if (dir.exists())
            try (Stream<Path> files = Files.walk(dir.toPath())) {
                files.sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
            }
    }
}
