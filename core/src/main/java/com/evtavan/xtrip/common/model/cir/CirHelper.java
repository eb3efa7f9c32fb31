package com.evtavan.xtrip.common.model.cir;

import com.evtavan.xtrip.common.helper.UniqueSettingsRegistry;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.helpers.ProfileHelper;
import com.evtavan.xtrip.common.model.profile.Card;
import com.evtavan.xtrip.common.model.profile.CirToken;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.PCIDSSServerExchangeSettings;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

/**
 * Exchange with the card information repository (CIR), the PCI DSS server that keeps the card
 * numbers: the profiles hold masked numbers and the uid of the card in the repository. Requests
 * carry the token of the agency as a cookie.
 */
public final class CirHelper {

    /**
     * Requests carry the token as the cookie "AppToken=<token>"; appToken2Cookie builds that text.
     */
    private static final String COOKIE_NAME = "AppToken";
    private static final String CARDS = "/cards";

    private CirHelper() {
    }

    /**
     * The unique exchange settings, null when they were never saved.
     */
    public static PCIDSSServerExchangeSettings getSettings() {
        // The settings are a single entity, loaded by the uid the registry keeps under the class
        // name.
        EntityContainer<PCIDSSServerExchangeSettings> ctr = EntityStorage.get().load(PCIDSSServerExchangeSettings.class,
                UniqueSettingsRegistry.get().getUidByClassName(PCIDSSServerExchangeSettings.class.getName()));
        return ctr == null ? null : ctr.getEntity();
    }

    public static boolean isEnabled() {
        return cirEnabled(getSettings());
    }

    /**
     * The exchange counts as enabled only with saved settings, the flag on and a non-blank server
     * address; calls that reach the repository check this first.
     */
    public static boolean cirEnabled(PCIDSSServerExchangeSettings settings) {
        return settings != null && settings.isEnabled() && TextUtil.nonBlank(settings.getServerAddress());
    }

    public static String appToken2Cookie(String token) {
        return COOKIE_NAME + "=" + token;
    }

    /**
     * Joins with exactly one slash: "srv/" + "/cards" and "srv" + "cards" both give "srv/cards".
     * The address must not be null.
     */
    public static String getAddressWithEndPoint(PCIDSSServerExchangeSettings settings, String endPoint) {
        String address = settings.getServerAddress();
        if (address.endsWith("/") && endPoint.startsWith("/")) {
            return address + endPoint.substring(1);
        }
        return address.endsWith("/") || endPoint.startsWith("/") ? address + endPoint : address + "/" + endPoint;
    }

    /**
     * The token of the agency; null where the settings hold none for it.
     */
    public static String agencyToken(PCIDSSServerExchangeSettings settings, EntityReference<Organization> agency) {
        if (settings == null || agency == null) {
            return null;
        }
        // Entries without an agency profile or with a blank token are skipped, so a later entry
        // for the same agency can still supply the token. Agencies are matched by uid only.
        return settings.getAgencyTokens().stream()
                .filter(item -> item.getAgencyProfile() != null && item.getAgencyProfile().getUid().equals(agency.getUid()))
                .map(CirToken::getToken).filter(TextUtil::nonBlank).findFirst().orElse(null);
    }

    /**
     * The agency and its token for the profile: for an organization the first of it and its parents
     * that has a token, for a person the one of the organizations the person works for; null where
     * none has a token.
     */
    @SuppressWarnings("unchecked")
    public static MiscUtil.Pair<EntityReference<Organization>, String> cirToken(PCIDSSServerExchangeSettings settings, EntityReference<?> profile) {
        if (settings == null || profile == null) {
            return null;
        }
        // Profiles other than a person or an organization get null.
        if (Person.class.equals(profile.getType())) {
            return findAuthTokenByPersonJobs(settings, (EntityReference<Person>) profile);
        }
        if (!Organization.class.equals(profile.getType())) {
            return null;
        }
        // The organization goes into the same parent walk as a person's organizations, so a
        // parent's token serves it when it has none of its own.
        return findToken(settings, Collections.singletonList((EntityReference<Organization>) profile));
    }

    public static MiscUtil.Pair<EntityReference<Organization>, String> findAuthTokenByPersonJobs(PCIDSSServerExchangeSettings settings, EntityReference<Person> person) {
        Person entity = ProfileHelper.resolveReference(person);
        return entity == null ? null : findAuthTokenByPersonJobs(settings, entity);
    }

    /**
     * The agency and its token for the organizations the person works for now; null where none has
     * a token.
     */
    public static MiscUtil.Pair<EntityReference<Organization>, String> findAuthTokenByPersonJobs(PCIDSSServerExchangeSettings settings, Person person) {
        if (settings == null || person == null) {
            return null;
        }
        return findToken(settings, ProfileHelper.getOrganizationForPerson(person));
    }

    private static MiscUtil.Pair<EntityReference<Organization>, String> findToken(PCIDSSServerExchangeSettings settings, List<EntityReference<Organization>> organizations) {
        // The first organization with a token wins, in the order
        // ProfileHelper.getOrganizationParents returns them.
        for (EntityReference<Organization> item : ProfileHelper.getOrganizationParents(organizations)) {
            String token = agencyToken(settings, item);
            if (token != null) {
                return new MiscUtil.Pair<>(item, token);
            }
        }
        return null;
    }

    /**
     * Adds the cookie of the token of the agency to the request while the exchange is enabled.
     */
    public static void setCookie(HttpURLConnection connection, PCIDSSServerExchangeSettings settings, String agencyUid) {
        if (!cirEnabled(settings) || agencyUid == null) {
            return;
        }
        // A reference with only the uid and type is enough, since agencyToken compares uids alone.
        String token = agencyToken(settings, new EntityReference<>(agencyUid, Organization.class, null));
        if (token != null) {
            connection.addRequestProperty("Cookie", appToken2Cookie(token));
        }
    }

    /**
     * Brings the card in line with the repository while the exchange is enabled: a card with a
     * full number is stored there, a stored one gets its masked number, holder and expiration.
     */
    public static Card updateCard(Card card, PCIDSSServerExchangeSettings settings, String agencyToken) throws Exception {
        if (!cirEnabled(settings)) {
            return card;
        }
        // With no repository uid, only a full number (non-blank and without "*") is sent. A masked
        // number without a uid is left as it is.
        if (TextUtil.isBlank(card.getCirUid())) {
            if (TextUtil.nonBlank(card.getNumber()) && !card.getNumber().contains("*")) {
                JSONObject request = new JSONObject();
                request.put("xtripUID", card.getUid());
                if (card.getExpiration() != null) {
                    // Expiration goes out as month and two-digit year, e.g. March 2027 gives
                    // "0327", in the default time zone.
                    request.put("expirationDate", new SimpleDateFormat("MMyy").format(card.getExpiration()));
                }
                request.put("cardholderName", card.getNameOnCard());
                request.put("pan", card.getNumber());
                JSONObject response = new JSONObject(execute(getAddressWithEndPoint(settings, CARDS), "POST", agencyToken, request.toString()));
                // The pan the repository returns replaces the full number on the card.
                card.setNumber(response.getString("pan"));
                card.setCirUid(response.getString("uid"));
            }
            return card;
        }
        JSONObject response = new JSONObject(execute(getAddressWithEndPoint(settings, CARDS + "/" + card.getCirUid()), "GET", agencyToken, null));
        // Fields missing from the response keep the card's own values.
        card.setNumber(response.optString("pan", card.getNumber()));
        card.setNameOnCard(response.optString("cardholderName", card.getNameOnCard()));
        String expiration = response.optString("expirationDate", null);
        if (TextUtil.nonBlank(expiration)) {
            // "MMyy" parses to the first day of the month at midnight, e.g. "0327" gives 1 March
            // 2027.
            Date date = new SimpleDateFormat("MMyy").parse(expiration);
            card.setExpiration(date);
        }
        return card;
    }

    /**
     * Removes the card from the repository; nothing for a card not stored there.
     */
    public static void deleteCard(Card card, PCIDSSServerExchangeSettings settings, String agencyToken) throws Exception {
        // Here only missing settings or a missing repository uid stop the request. Unlike
        // updateCard, the enabled flag is not checked.
        if (settings == null || TextUtil.isBlank(card.getCirUid())) {
            return;
        }
        execute(getAddressWithEndPoint(settings, CARDS + "/" + card.getCirUid()), "DELETE", agencyToken, null);
    }

    /**
     * Checks that the repository answers at the address with the token: the response code of a
     * request for its cards (any code, also of a refusal; an address that does not answer throws).
     */
    public static int testCirConnection(String serverAddress, String token) throws Exception {
        // Throw-away settings, used only to join the address the same way the other requests do.
        PCIDSSServerExchangeSettings settings = new PCIDSSServerExchangeSettings();
        settings.setServerAddress(serverAddress);
        HttpURLConnection connection = (HttpURLConnection) new URL(getAddressWithEndPoint(settings, CARDS)).openConnection();
        try {
            connection.setRequestMethod("GET");
            if (token != null) {
                connection.addRequestProperty("Cookie", appToken2Cookie(token));
            }
            // A refusal is returned as its code rather than thrown. The connection is released in
            // either case.
            return connection.getResponseCode();
        } finally {
            connection.disconnect();
        }
    }

    /**
     * Makes a place for a new card in the repository (its holder and expiration, without its
     * number, which the card holder enters there) and gives the card the uid of that place, which
     * is returned; null while the exchange is disabled.
     */
    public static String prepareNewCard(Card card, String agencyToken, PCIDSSServerExchangeSettings settings) throws Exception {
        if (!cirEnabled(settings)) {
            return null;
        }
        JSONObject request = new JSONObject();
        request.put("xtripUID", card.getUid());
        if (card.getExpiration() != null) {
            request.put("expirationDate", new SimpleDateFormat("MMyy").format(card.getExpiration()));
        }
        request.put("cardholderName", card.getNameOnCard());
        // The same body as a card posted in updateCard, but without "pan".
        JSONObject response = new JSONObject(execute(getAddressWithEndPoint(settings, CARDS + PREPARE), "POST", agencyToken, request.toString()));
        card.setCirUid(response.getString("uid"));
        return card.getCirUid();
    }

    /**
     * A link to the repository's page where the person adds a card, which then calls back the
     * address given, and until when the link holds; the token is the one of the person's agency.
     */
    public static MiscUtil.Pair<String, Date> createAddNewCardLink(EntityReference<Person> person, String callbackUrl) throws Exception {
        PCIDSSServerExchangeSettings settings = getSettings();
        if (!cirEnabled(settings)) {
            throw new IllegalStateException("the exchange with the card repository is disabled");
        }
        // With no agency token found, the request goes out without the cookie.
        MiscUtil.Pair<EntityReference<Organization>, String> token = cirToken(settings, person);
        JSONObject request = new JSONObject();
        request.put("xtripUID", person.getUid());
        request.put("callbackUrl", callbackUrl);
        JSONObject response = new JSONObject(execute(getAddressWithEndPoint(settings, CARDS + LINKS), "POST",
                token == null ? null : token.getSecond(), request.toString()));
        String expiration = response.optString("expirationDate", null);
        // The time has no zone and is read in the default time zone.
        Date date = TextUtil.isBlank(expiration) ? null : new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(expiration);
        return new MiscUtil.Pair<>(response.getString("url"), date);
    }

    private static final String PREPARE = "/prepare";
    private static final String LINKS = "/links";

    /**
     * Sends one request and returns the whole response body as UTF-8 text. Any code outside
     * 200–299 throws with the method, address and code, and that response's body is never read.
     */
    private static String execute(String address, String method, String token, String body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
        try {
            connection.setRequestMethod(method);
            connection.setDoInput(true);
            if (token != null) {
                connection.addRequestProperty("Cookie", appToken2Cookie(token));
            }
            if (body != null) {
                // Output must be enabled before getOutputStream. The stream is closed before
                // getResponseCode so the body is sent in full first.
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
            }
            int code = connection.getResponseCode();
            if (code < 200 || code >= 300) {
                throw new Exception(String.format("CIR request %s %s failed. Response code: %s", method, address, code));
            }
            ByteArrayOutputStream result = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[256];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    result.write(buffer, 0, read);
                }
            }
            return new String(result.toByteArray(), StandardCharsets.UTF_8);
        } finally {
            connection.disconnect();
        }
    }

    /**
     * The card stored in the repository under the uid, read with the token.
     */
    public static Card getCardByCirUid(String cirUid, String agencyToken) throws Exception {
        // A card holding only the repository uid, filled through the GET branch of updateCard.
        // While the exchange is disabled, it comes back with nothing but that uid.
        Card card = new Card();
        card.setCirUid(cirUid);
        return updateCard(card, getSettings(), agencyToken);
    }
}
