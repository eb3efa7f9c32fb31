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
import java.time.LocalDateTime;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.w3c.dom.Document;

import com.evtavan.xtrip.common.externalApi.model.system.ExternalRestServicesSettings;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.assets.UserAccount;
import com.evtavan.xtrip.common.l10n.model.L10nString;
import com.evtavan.xtrip.common.model.dict.Country;
import com.evtavan.xtrip.common.model.dict.CountryReference;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.dict.GeoLocation;
import com.evtavan.xtrip.common.model.dict.LocationType;
import com.evtavan.xtrip.common.model.forOfPayment.OrganizationFOPCheckRules;
import com.evtavan.xtrip.common.model.profile.GdsReference;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.OrganizationType;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.PersonEmployment;
import com.evtavan.xtrip.common.model.profile.PersonType;
import com.evtavan.xtrip.common.model.profile.SabreProfileCommand2Osi;
import com.evtavan.xtrip.common.model.profile.SalesPoint;
import com.evtavan.xtrip.common.model.profile.SalesPointType;
import com.evtavan.xtrip.common.model.qualityCheck.OrganizationQualityCheckRules;
import com.evtavan.xtrip.common.model.rules.standard.formOfPayment.FOPActions;
import com.evtavan.xtrip.common.model.rules.standard.formOfPayment.FOPFilteringCategories;
import com.evtavan.xtrip.common.model.rules.standard.formOfPayment.FOPTargets;
import com.evtavan.xtrip.common.model.rules.standard.qualityCheck.QualityCheckActions;
import com.evtavan.xtrip.common.model.rules.standard.qualityCheck.QualityCheckFilteringCategories;
import com.evtavan.xtrip.common.model.rules.standard.qualityCheck.QualityCheckTargets;
import com.evtavan.xtrip.common.rules.RuleFilteringCategory;
import com.evtavan.xtrip.common.rules.RuleResult;
import com.evtavan.xtrip.common.rules.RuleSet;
import com.evtavan.xtrip.common.rules.RuleSettings;
import com.evtavan.xtrip.common.rules.elements.RuleAction;
import com.evtavan.xtrip.common.rules.elements.RuleTarget;
import com.evtavan.xtrip.common.security.acl.principal.AclUser;
import com.evtavan.xtrip.common.util.XmlUtil;
import com.evtavan.xtrip.common.xml.DocumentBuilderHelper;
import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.common.xml.XUtil;
import com.evtavan.xtrip.server.ServerBootTest;

import stubs.sabre.RedAppSabreStandIn;

/**
 * Starts the server behind the licence check on a cleaned database, with an installation whose
 * setup holds an agency, its corporate client, their users and a route's airports, and calls over
 * HTTP, as a corporate client's system, the external API (persons, organizations, its auth and
 * validation) and, as the Red App, its REST services (versions, references, VAT), its command
 * route and, with the agent's Sabre token, the check of forms of payment and the quality check of
 * the PNR open in the agent's session of a Sabre stand-in (RedAppSabreStandIn, the redapp.sabre.url
 * setting).
 */
public class ExternalApiAndRedAppTest {

    /**
     * Server log passed to boot, waitFor and stop; it is deleted first so that no file from an
     * earlier run is left in place.
     */
    private static final File LOG = new File("target/external-api-test.log");

    /**
     * Root of the setup written by writeSetup, with assets, dict and entity folders; it is deleted
     * before writing and again in finally.
     */
    private static final File SETUP = new File("target/xtrip-test/config/setup");

    /**
     * Login of the corporate client's user. It is also the uid of its UserAccount and the login of
     * a Person employed by the client.
     */
    private static final String CORPORATE_USER = "corp-user";

    /**
     * Login of the Red App agent. It is sent as userLogin in Red App bodies and given to the
     * Person with code A1B2.
     */
    private static final String AGENT = "redapp-agent";

    /**
     * Password shared by both users. It is used for HTTP Basic auth and, Base64-encoded, as the
     * Red App userPassword.
     */
    private static final String PASSWORD = "secret-1";

    private static final String TOKEN = "redapp-agent-session";

    /**
     * Created by the test and closed in finally.
     */
    private RedAppSabreStandIn sabre;

    /**
     * Base URL built from the port found in the server log; post puts it in front of every path.
     */
    private String url;

    /**
     * Order matters: the setup files and the Sabre URL property are in place before boot, and the
     * URL is known before any call. The check groups then run one after another on the same
     * server.
     */
    @Test
    public void servesTheExternalApiAndTheRedApp() throws Exception {
        LOG.delete();
        writeSetup();
        sabre = new RedAppSabreStandIn();
        System.setProperty("redapp.sabre.url", sabre.getUrl());
        Process server = ServerBootTest.boot(LOG, "start", "cleanup_no_confirm");
        try {
            // Blocks until the server reports that it started, and returns the log text that is
            // checked below.
            String log = waitFor(server, "server started");
            // One check per plugin extension whose routes the later calls use; the log text is the
            // failure message.
            assertTrue(log, log.contains("loading {PluginExtension: uid=com.evtavan.xtrip.server.externalApi@external-api-ibus}"));
            assertTrue(log, log.contains("loading {PluginExtension: uid=com.evtavan.xtrip.server.web.rest.redapp@redapp-ibus}"));
            assertTrue(log, log.contains("loading {PluginExtension: uid=com.evtavan.xtrip.server.web.redapp.checkFop@checkFop-ibus}"));
            assertTrue(log, log.contains("loading {PluginExtension: uid=com.evtavan.xtrip.server.web.redapp.qualityCheck@qualityCheck-ibus}"));
            Matcher port = Pattern.compile("web container listening on 127\\.0\\.0\\.1:(\\d+)").matcher(log);
            assertTrue(log, port.find());
            url = "http://127.0.0.1:" + port.group(1);
            checkExternalApi();
            checkRedApp();
            checkRedAppRules();
            // Stopping inside try makes a failed stop fail the test; destroyForcibly in finally
            // still ends the process on every path.
            ServerBootTest.stop(server, LOG);
        } finally {
            server.destroyForcibly();
            System.clearProperty("redapp.sabre.url");
            sabre.close();
            ServerBootTest.delete(SETUP);
        }
    }

    /**
     * A corporate client's system creates a person of its organization (captioned with its name),
     * reads it back, updates it with the same type (which it keeps once), finds it among the modified
     * persons and deletes it; it finds its organization by code and lists it under its name, both
     * among the two organizations the settings allow. Without auth it is refused, and a person
     * without a type is refused with the message of that field.
     */
    private void checkExternalApi() throws Exception {
        // A null login means no Authorization header is sent at all.
        JSONObject refused = call("/extApiV2/getPersonInfo", null, new JSONObject().put("uid", "corp"));
        assertEquals(refused.toString(), 403, refused.getInt("status"));
        assertEquals("Empty auth data", refused.getString("message"));

        // Taken before the create and one minute back, so the person created next counts as
        // modified after this time.
        String since = java.time.LocalDateTime.now().minusMinutes(1).toString();
        JSONObject person = new JSONObject()
                .put("types", new JSONArray().put("PASSENGER"))
                .put("lastName", new JSONObject().put("en", "Smith"))
                .put("firstName", new JSONObject().put("en", "Ann"))
                .put("employments", new JSONArray().put(new JSONObject().put("organization", "corp").put("mainPlace", true)));
        // Creates the person for organization "corp", acting as the corporate user.
        JSONObject created = call("/extApiV2/createPerson", CORPORATE_USER, new JSONObject().put("login", CORPORATE_USER)
                .put("organization", "corp").put("person", person));
        assertEquals(created.toString(), 200, created.getInt("status"));
        // The caption joins last name and first name: "Smith" and "Ann" give "Smith Ann".
        assertEquals("Smith Ann", created.getString("caption"));
        String uid = created.getString("uid");

        JSONObject read = call("/extApiV2/getPersonInfo", CORPORATE_USER, new JSONObject().put("uid", uid));
        assertEquals(read.toString(), 200, read.getInt("status"));
        assertEquals("Smith", read.getJSONObject("lastName").getString("en"));

        // The same JSON is reused; it now carries the uid, a new last name and still a single
        // PASSENGER type.
        person.put("uid", uid).put("lastName", new JSONObject().put("en", "Brown"));
        JSONObject updated = call("/extApiV2/updatePerson", CORPORATE_USER, new JSONObject().put("login", CORPORATE_USER)
                .put("organization", "corp").put("person", person));
        assertEquals(updated.toString(), 200, updated.getInt("status"));
        read = call("/extApiV2/getPersonInfo", CORPORATE_USER, new JSONObject().put("uid", uid));
        assertEquals("Brown", read.getJSONObject("lastName").getString("en"));
        // After the update, the types list still has exactly one PASSENGER entry.
        assertEquals("[\"PASSENGER\"]", read.getJSONArray("types").toString());

        JSONObject modified = call("/extApiV2/getModifiedPersons", CORPORATE_USER, new JSONObject().put("dateTime", since));
        assertEquals(modified.toString(), 200, modified.getInt("status"));
        // The uid only has to appear somewhere in the listed items.
        assertTrue(modified.toString(), modified.getJSONArray("items").toString().contains(uid));

        JSONObject deleted = call("/extApiV2/deletePerson", CORPORATE_USER, new JSONObject().put("uid", uid));
        assertEquals(deleted.toString(), 200, deleted.getInt("status"));
        JSONObject gone = call("/extApiV2/getPersonInfo", CORPORATE_USER, new JSONObject().put("uid", uid));
        // Reading a person after its deletion answers 500.
        assertEquals(gone.toString(), 500, gone.getInt("status"));

        // Code, INN and KPP match the client written by writeSetup through setCode,
        // setRegistrationId and setKpp.
        JSONObject found = call("/extApiV2/findOrganization", CORPORATE_USER, new JSONObject().put("code", "CORP1")
                .put("inn", "7700000001").put("kpp", "770001001"));
        assertEquals(found.toString(), 200, found.getInt("status"));
        assertTrue(found.toString(), found.toString().contains("corp"));
        JSONObject organizations = call("/extApiV2/getOrganizations", CORPORATE_USER, new JSONObject());
        // getOrganizations answers a JSON array, which post wraps under "items"; its first item
        // must be the client.
        assertEquals(organizations.toString(), "Corp Travel", organizations.getJSONArray("items").getJSONObject(0).getString("caption"));

        // Dropping uid and emptying types turns the body into a new person that fails validation.
        person.remove("uid");
        person.put("types", new JSONArray());
        JSONObject invalid = call("/extApiV2/createPerson", CORPORATE_USER, new JSONObject().put("login", CORPORATE_USER)
                .put("organization", "corp").put("person", person));
        assertEquals(invalid.toString(), 400, invalid.getInt("status"));
        assertEquals("The person has no type", invalid.getJSONObject("person").getJSONObject("validationMessages")
                .getJSONArray("types").getString(0));
    }

    /**
     * The Red App gets the versions of its services, references to the corporate client (by its
     * name) and the VAT of a domestic fare; its command route answers an unknown command with its own
     * message.
     */
    private void checkRedApp() throws Exception {
        // Red App calls carry the login and password in the body, so no Authorization header is
        // sent.
        JSONObject versions = call("/redapp/getVersions", null, redApp());
        assertEquals(versions.toString(), 200, versions.getInt("status"));
        // Only the calculateVat entry among the versions is checked.
        assertEquals("1.0.1", versions.getJSONObject("servicesInfo").getJSONObject("versions").getString("calculateVat"));

        // CORP1 is the client's code; the answer names the client by the short name set in
        // writeSetup.
        JSONObject references = call("/redapp/getReferences", null, redApp().put("type", "Corporant").put("pattern", "CORP1"));
        assertEquals(references.toString(), 200, references.getInt("status"));
        assertTrue(references.toString(), references.toString().contains("\"name\":\"Corp Travel\""));

        // SVO and LED are both airports of RU in the setup, so the route is domestic.
        JSONObject vat = call("/redapp/calculateVat", null, redApp().put("validatingAirlineCode", "SU")
                .put("fare", new JSONObject().put("amount", 12000))
                .put("segments", new JSONArray().put(new JSONObject().put("departure", "SVO").put("arrival", "LED")))
                .put("taxes", new JSONArray().put(new JSONObject().put("code", "YQ").put("amount", 0))));
        assertEquals(vat.toString(), 200, vat.getInt("status"));
        JSONObject component = vat.getJSONArray("vatComponents").getJSONObject(0);
        assertEquals(20, component.getInt("vatRate"));
        // 12000 × 20 / 120 = 2000, so the 20% VAT is taken as included in the fare; added on top,
        // it would be 2400.
        assertEquals(2000, component.getInt("vatAmount"));

        // Sent with neither an auth header nor Red App credentials.
        JSONObject answer = call("/redapp/command", null, new JSONObject().put("userRequest", "xyz 1"));
        // The command word comes back upper-cased: "xyz 1" yields "(XYZ)".
        assertEquals("REDAPP COMMAND (XYZ) IS NOT SUPPORTED BY MOM", answer.getJSONArray("userResponses").getString(0));
    }

    /**
     * As the Red App, with the token of the agent's Sabre session, whose PNR holds the corporate
     * client's DK number: the ticketing paid in cash meets the agency's rule of forms of payment
     * (none without a form of payment), the end of the PNR the client's quality rule, the ticketing
     * its rule adding the client's OSI to the PNR; the sign-in is asked of Sabre once. A token Sabre
     * does not know is refused.
     */
    private void checkRedAppRules() throws Exception {
        // A1B2 is the code set on the Red App agent's Person in writeSetup.
        sabre.signIn(TOKEN, "A1B2", "2FK9", "PETROVA");
        // The PNR's DK number, CORP1, is the client's code. The flight is ten days ahead at 09:00,
        // so it always lies in the future.
        sabre.open(TOKEN, new RedAppSabreStandIn.Pnr("QWERTY", "CORP1").passenger("IVANOV", "IVAN MR")
                .flight("SU", "30", "SVO", "LED", LocalDateTime.now().plusDays(10).withHour(9).withMinute(0), 90, "Y"));
        JSONObject cash = new JSONObject().put("type", "CASH");
        JSONObject fop = post("/redapp/checkFop", token(TOKEN), sabreApp().put("action", "TICKETING")
                .put("paymentDetails", new JSONArray().put(cash)));
        assertEquals(fop.toString(), 200, fop.getInt("status"));
        // Exactly one message, from the cash rule.
        assertEquals(1, fop.getJSONArray("messages").length());
        JSONObject message = fop.getJSONArray("messages").getJSONObject(0);
        assertEquals("Error", message.getString("msgType"));
        assertEquals("No cash for tickets", message.getString("title"));
        // The text pairs each name with its uid, first the rule set's, then the rule's: "Agency
        // payments (agency-fop-rules), cash (agency-fop-cash)".
        assertEquals("Agency payments (agency-fop-rules), cash (agency-fop-cash)", message.getString("text"));
        JSONObject noFop = post("/redapp/checkFop", token(TOKEN), sabreApp().put("action", "TICKETING"));
        assertEquals(noFop.toString(), 0, noFop.getJSONArray("messages").length());

        JSONObject quality = post("/redapp/qualityCheck", token(TOKEN), sabreApp().put("action", "END_OF_PNR"));
        assertEquals(quality.toString(), 200, quality.getInt("status"));
        message = quality.getJSONArray("messages").getJSONObject(0);
        // The docs rule is a warning, so the answer carries its uid and a CONTINUE button.
        assertEquals("Warning", message.getString("msgType"));
        assertEquals("Passports of the travellers", message.getString("title"));
        assertEquals("client-quality-docs", message.getString("ruleUid"));
        assertEquals("CONTINUE", message.getJSONArray("buttons").getString(0));
        JSONObject ticketing = post("/redapp/qualityCheck", token(TOKEN), sabreApp().put("action", "TICKETING"));
        // At ticketing the docs rule, which is set for the end of the PNR, gives no message; the
        // OSI rule gives only an update message.
        assertEquals(ticketing.toString(), 0, ticketing.getJSONArray("messages").length());
        message = ticketing.getJSONArray("updateMessages").getJSONObject(0);
        assertEquals(ticketing.toString(), "Info", message.getString("msgType"));
        // The OSI text is entry1 and entry2 of the client's SabreProfileCommand2Osi joined by a
        // space: "SU" and "CTCM 79161234567".
        assertEquals("SU CTCM 79161234567", message.getString("text"));
        assertEquals(1, ticketing.getJSONArray("updateMessages").length());
        assertEquals(Collections.singletonList("*S"), sabre.getCommands());

        // The body still names TOKEN; only the token in the header changes.
        JSONObject refused = post("/redapp/checkFop", token("unknown-session"), sabreApp().put("action", "TICKETING")
                .put("paymentDetails", new JSONArray().put(cash)));
        assertEquals(refused.toString(), 500, refused.getInt("status"));
        assertTrue(refused.toString(), refused.getString("message").contains("Invalid or Expired binary security token"));
    }

    /**
     * Header value: a literal prefix, then the CERT target and the token after a bar, as in
     * "SabreBinarySecurityToken CERT|redapp-agent-session".
     */
    private static String token(String token) {
        return "SabreBinarySecurityToken CERT|" + token;
    }

    /**
     * Body fields for the Sabre-backed routes: the agent's login, the CERT target and always
     * TOKEN.
     */
    private static JSONObject sabreApp() {
        return new JSONObject().put("userLogin", AGENT).put("target", "CERT").put("binarySecurityToken", TOKEN);
    }

    /**
     * Body credentials for the Red App REST calls; each call returns a new object, so callers can
     * add fields to it.
     */
    private static JSONObject redApp() {
        return new JSONObject().put("userLogin", AGENT)
                .put("userPassword", Base64.getEncoder().encodeToString(PASSWORD.getBytes(StandardCharsets.UTF_8)));
    }

    /**
     * Posts the JSON to the path, with HTTP Basic auth of the login if any, and answers the JSON
     * answer (a list as "items") with its status.
     */
    private JSONObject call(String path, String login, JSONObject body) throws Exception {
        // For "corp-user" the header is "Basic " followed by the Base64 of "corp-user:secret-1".
        return post(path, login == null ? null
                : "Basic " + Base64.getEncoder().encodeToString((login + ":" + PASSWORD).getBytes(StandardCharsets.UTF_8)), body);
    }

    /**
     * Sends one POST and returns the answer with the HTTP code under "status". Headers are set
     * before getOutputStream, because that call starts the request and HttpURLConnection rejects
     * request properties set after connecting.
     */
    private JSONObject post(String path, String authorization, JSONObject body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url + path).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        if (authorization != null) {
            connection.setRequestProperty("Authorization", authorization);
        }
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        int status = connection.getResponseCode();
        String text;
        // HttpURLConnection throws on getInputStream for codes of 400 and above, so those bodies
        // are read from the error stream.
        try (InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream()) {
            text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        // A top-level array becomes an object with the array under "items". The status put last
        // replaces any "status" that the server's JSON carried.
        JSONObject result = text.startsWith("[") ? new JSONObject().put("items", new JSONArray(text)) : new JSONObject(text);
        return result.put("status", status);
    }

    /**
     * Waits for the text in the server's output; the last argument is passed to ServerBootTest
     * unchanged.
     */
    private static String waitFor(Process server, String text) throws Exception {
        return ServerBootTest.waitFor(server, LOG, text, 5);
    }

    /**
     * The installation's setup, stored at the cleaned start: the users and their ACL principals, the
     * airports of Moscow and Saint Petersburg, the agency with its web sales point and agent, its
     * corporate client with a user employed there, the Red App's agent (its Sabre sign and PCC), the
     * agency's rules of forms of payment and the client's quality rules, and the external REST
     * services' settings, which restrict access to the client and the agency.
     */
    private static void writeSetup() throws Exception {
        // Removes files from a previous run before writing new ones.
        ServerBootTest.delete(SETUP);
        // Each user gets a UserAccount and an AclUser principal, all in one assets file.
        save("assets", user(CORPORATE_USER), acl(CORPORATE_USER), user(AGENT), acl(AGENT));

        Country russia = new Country();
        russia.setCode("RU");
        russia.setDataSource("setup");
        // The country is saved together with its airports, which refer to it by the code RU.
        save("dict", russia, airport("SVO"), airport("LED"));

        EntityContainer<OrganizationFOPCheckRules> fopRules = new EntityContainer<>(OrganizationFOPCheckRules.class, "agency-fop-rules");
        fopRules.getEntity().setName("Agency payments");
        // One rule, cash restricted at ticketing, whose message checkRedAppRules reads back.
        fopRules.getEntity().setRuleSet(ruleSet(rule("agency-fop-cash", "cash", FOPTargets.FOP_CHECK_RESERVATION,
                FOPFilteringCategories.TICKETING_CATEGORY, FOPActions.FOP_CHECK_RESTRICTED, FOPActions.FOP_CHECK_MESSAGE, "No cash for tickets")));
        EntityContainer<OrganizationQualityCheckRules> qualityRules = new EntityContainer<>(OrganizationQualityCheckRules.class,
                "client-quality-rules");
        qualityRules.getEntity().setName("Client quality");
        // Two rules: a warning at the end of the PNR, and an action that adds the client's OSI,
        // mandatory at ticketing.
        qualityRules.getEntity().setRuleSet(ruleSet(rule("client-quality-docs", "docs", QualityCheckTargets.QUALITY_CHECK_RESERVATION,
                QualityCheckFilteringCategories.END_PNR_CATEGORY_WARNING, QualityCheckActions.QUALITY_CHECK_WARNING,
                QualityCheckActions.QUALITY_CHECK_MESSAGE, "Passports of the travellers"), rule("client-quality-osi", "osi",
                QualityCheckTargets.QUALITY_CHECK_RESERVATION, QualityCheckFilteringCategories.TICKETING_CATEGORY_MANDATORY,
                QualityCheckActions.QUALITY_CHECK_ADD_OSI, QualityCheckActions.QUALITY_CHECK_MESSAGE, "Contacts for the airline")));
        EntityContainer<Organization> agency = new EntityContainer<>(Organization.class, "agency");
        agency.getEntity().setCode("AG");
        agency.getEntity().setFopCheckRules(fopRules.toReference());
        agency.getEntity().getTypes().add(OrganizationType.AGENCY);
        EntityContainer<SalesPoint> salesPoint = new EntityContainer<>(SalesPoint.class, "web-sales-point");
        salesPoint.getEntity().setType(SalesPointType.WEB_SITE);
        salesPoint.getEntity().setAgency(agency.toReference());
        // The agency's agent has no login; it becomes the parent of the corporate user's person
        // below.
        EntityContainer<Person> agent = person("agent", null, agency.toReference(), PersonType.AGENT, null);
        EntityContainer<Organization> client = new EntityContainer<>(Organization.class, "corp");
        client.getEntity().setCode("CORP1");
        L10nString clientName = new L10nString();
        clientName.setStringValue("Corp Travel");
        client.getEntity().setShortName(clientName);
        client.getEntity().setRegistrationId("7700000001");
        client.getEntity().setKpp("770001001");
        client.getEntity().getTypes().add(OrganizationType.CORPORATE_CLIENT);
        // The client sits under the agency and carries the quality rules, while the agency carries
        // the FOP rules.
        client.getEntity().setParent(agency.toReference());
        client.getEntity().setQualityCheckRules(qualityRules.toReference());
        SabreProfileCommand2Osi osi = new SabreProfileCommand2Osi();
        osi.setEntry1("SU");
        osi.setEntry2("CTCM 79161234567");
        // The OSI line that the ticketing quality check returns as an update message.
        client.getEntity().getSabreAdditionalCommand2Lines().add(osi);
        EntityContainer<ExternalRestServicesSettings> settings = new EntityContainer<>(ExternalRestServicesSettings.class,
                "external-rest-services-settings-uid");
        // access restricted to the client and its agency: each of them is searched
        settings.getEntity().setAccessToOrganizationsRestricted(true);
        settings.getEntity().getExcludedOrganizations().add(client.toReference());
        settings.getEntity().getExcludedOrganizations().add(agency.toReference());
        // This Person gets code A1B2 and a Sabre GdsReference with agency code 2F.
        EntityContainer<Person> redAppAgent = person("redapp-agent", AGENT, agency.toReference(), PersonType.AGENT, null);
        redAppAgent.getEntity().setCode("A1B2");
        GdsReference sabreSign = new GdsReference();
        sabreSign.setGdsName(GdsName.SABRE);
        sabreSign.setAgencyCode("2F");
        redAppAgent.getEntity().getGdsReferences().add(sabreSign);
        // All entities go into one entity file, together with the corporate user's person; every
        // reference among them points to a container in this same list.
        save("entity", fopRules, qualityRules, agency, salesPoint, agent, client,
                person("corporate-user", CORPORATE_USER, client.toReference(), PersonType.PASSENGER, agent.toReference()),
                redAppAgent, settings);
    }

    /**
     * The rules keep the order in which they are given.
     */
    private static RuleSet ruleSet(RuleSettings... rules) {
        RuleSet result = new RuleSet();
        result.getRules().addAll(Arrays.asList(rules));
        return result;
    }

    /**
     * A rule of the category whose action is set, with its message.
     */
    private static RuleSettings rule(String uid, String name, RuleTarget target, RuleFilteringCategory category, RuleAction action,
            RuleAction messageAction, String message) {
        // Two results are added: first the action, switched on with true, then the message action
        // with the localized text.
        RuleSettings result = new RuleSettings();
        result.setUid(uid);
        result.setName(name);
        result.setTarget(target);
        result.setFilteringCategory(category);
        result.getResults().add(new RuleResult(action, true));
        L10nString text = new L10nString();
        text.setStringValue(message);
        result.getResults().add(new RuleResult(messageAction, text));
        return result;
    }

    /**
     * uid, login and full name are all the login, and the password is PASSWORD.
     */
    private static UserAccount user(String login) throws Exception {
        UserAccount result = new UserAccount();
        result.setUid(login);
        result.setLoginName(login);
        result.setFullName(login);
        result.setActive(true);
        result.setPassword(PASSWORD.toCharArray());
        return result;
    }

    /**
     * The principal's uid is "acl-" plus the login; its id and name are the login.
     */
    private static AclUser acl(String login) {
        AclUser result = new AclUser();
        result.setUid("acl-" + login);
        result.setId(login);
        result.setName(login);
        return result;
    }

    /**
     * Refers to the country by the code RU, matching the Country saved in the same dict file.
     */
    private static GeoLocation airport(String code) {
        GeoLocation result = new GeoLocation();
        result.setCode(code);
        result.setType(LocationType.AIRPORT);
        result.setCountry(new CountryReference("RU"));
        result.setDataSource("setup");
        return result;
    }

    /**
     * login and parent may be null. The person gets the one type given and one employment at the
     * employer, marked as main.
     */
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

    /**
     * Writes one XML file per folder: an objects root with one object element per argument, filled
     * by XHelper. mkdirs creates the folder if needed, and every folder uses the same file name.
     */
    private static void save(String folder, Object... objects) throws Exception {
        Document doc = DocumentBuilderHelper.newDocument();
        doc.appendChild(doc.createElement("objects"));
        for (Object object : objects)
            XHelper.writeObject(XmlUtil.addElement(doc.getDocumentElement(), "object"), ".", object);
        File dir = new File(SETUP, folder);
        dir.mkdirs();
        Files.write(new File(dir, "external-api-test.xml").toPath(), XUtil.toString(doc.getDocumentElement()).getBytes(StandardCharsets.UTF_8));
    }
}
