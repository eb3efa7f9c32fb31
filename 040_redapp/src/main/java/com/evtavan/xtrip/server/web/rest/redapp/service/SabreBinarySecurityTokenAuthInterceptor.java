/*
 * Authenticates a request from an Authorization header of the form "SabreBinarySecurityToken
 * <target>|<token>". The token is resolved to a Sabre agent sign and PCC, either from a one-day
 * cache entry or from a "*S" Sabre command sent through the integration bus to the target's
 * endpoint. The agent sign and PCC then locate a Person through the GDS reference index, and
 * through that Person a UserAccount. If either is missing, both can be auto-created when a
 * licensed organization lists the PCC. A fresh random SSO salt is saved on the account and then
 * used to log in through storage with a 24-hour lifetime. Any failure sets status 401.
 */
package com.evtavan.xtrip.server.web.rest.redapp.service;

import com.evtavan.xtrip.common.model.BaseAsset;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.asset.AssetsStorage;
import com.evtavan.xtrip.common.model.assets.TemporalObject;
import com.evtavan.xtrip.common.model.assets.UserAccount;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.profile.GdsReferenceIndex;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.OrganizationIndex;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.PersonEmployment;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.Streams;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.db.storage.LogicalStorage;
import com.evtavan.xtrip.server.ibus.IntegrationBusFacade;
import com.evtavan.xtrip.server.ibus.rest.RestContext;
import com.evtavan.xtrip.server.web.rest.AuthRestInterceptor;
import com.evtavan.xtrip.server.web.rest.redapp.RedAppLicenceChecker;
import com.evtavan.xtrip.server.web.rest.redapp.RedAppUtils;
import com.evtavan.xtrip.server.web.rest.redapp.service.model.Target;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class SabreBinarySecurityTokenAuthInterceptor implements AuthRestInterceptor {
    private static final String AUTH_HEADER_PREFIX = "SabreBinarySecurityToken ";
    /**
     * 1000 × 60 × 60 × 24 = 86,400,000 ms, which is 24 hours.
     */
    private static final long SSO_SALT_LIFETIME_MS  = 1000l * 60 * 60 * 24;
    /**
     * Each cache hit moves the expiry to one day from now.
     */
    private static final long CACHE_EXPIRY_DAYS = 1;
    /**
     * A cache entry's tag is this prefix plus the MD5 of the token, so the raw token never appears
     * in the tag.
     */
    private static final String TEMPORAL_OBJECT_TAG_PREFIX = "sabre_binary_token_";

    /**
     * Order matters here: the salt is saved on the account inside resolveUserAccount before
     * authorizeBySsoSalt reads it.
     */
    @Override
    public void authorize(RestContext context, Map<String, Object> data) throws Exception {
        String authHeader = context.getRequest().getHeader("Authorization");
        if (TextUtil.isBlank(authHeader) || !authHeader.startsWith(AUTH_HEADER_PREFIX)) {
            context.setStatus(401);
            throw Xeption.forDeveloper("Invalid Authorization header format");
        }

        // The text after the prefix is split on the "|" character. The first part names the Target
        // and the second is the token itself.
        String[] authData = authHeader.substring(AUTH_HEADER_PREFIX.length()).split("\\|");
        String target = authData[0];

        String binarySecurityToken = authData[1];
        // A new random UUID salt is made for each request, so every call replaces the salt stored
        // on the account.
        char[] ssoSalt = UUID.randomUUID().toString().toCharArray();

        UserAccount userAccount = resolveUserAccount(binarySecurityToken, ssoSalt, target);

        if (userAccount == null) {
            context.setStatus(401);
            throw Xeption.forDeveloper("Unable to authorize user");
        }

        try {
            // The salt passed here is the one just saved on the account, and it stays valid for
            // SSO_SALT_LIFETIME_MS.
            LogicalStorage.get().authorizeBySsoSalt(userAccount.getLoginName(), ssoSalt, SSO_SALT_LIFETIME_MS);
        } catch (Exception e) {
            context.setStatus(401);
            throw Xeption.forDeveloper("Authorization failed for user {0}: {1}",
                    userAccount.getLoginName(), e.getMessage());
        }
    }

    /**
     * Returns null when neither an existing account nor auto-creation yields one. Otherwise the
     * returned account already has the new salt saved.
     */
    private static UserAccount resolveUserAccount(String binarySecurityToken, char[] ssoSalt, String target) throws Exception {
        String agentSign;
        String pcc;

        // Try to find cached token
        TemporalObject cached = findCachedToken(binarySecurityToken);

        // A hit skips the Sabre call and saves the extended expiry right away.
        if (cached != null) {
            // Update expiry time and use cached data
            cached.setExpired(calculateExpiryTime());
            AssetsStorage.get().save(cached);

            // The cached bytes hold token|agentSign|pcc, so index 1 is the agent sign and index 2
            // is the PCC.
            String[] data = new String(cached.getData()).split("\\|");
            agentSign = data[1];
            pcc = data[2];
        } else {
            // Execute Sabre command to get user info
            String response = executeSabreCommand("*S", binarySecurityToken, target);
            agentSign = extractAgentSign(response);
            pcc = extractPCC(response);
            // The cache entry is written before the person lookup, so it is kept even if no
            // account is found afterwards.
            cacheToken(binarySecurityToken, agentSign, pcc);
        }

        // Find person by agent sign and PCC
        EntityContainer<Person> personCtr = findPersonByAgentSignAndPcc(agentSign, pcc);
        UserAccount account;
        if (personCtr == null) {
            account = handlePersonNotFound(agentSign, pcc, binarySecurityToken, target);
        } else {
            // Find user account for person
            account = findUserAccountForPerson(personCtr.getEntity());
            if (account == null) {
                account = handleUserAccountNotFound(agentSign, pcc, binarySecurityToken, target, personCtr);
            }
        }
        // Null here means the PCC is not licensed for auto-creation.
        if (account == null) {
            return null;
        }

        // Update SSO salt and save
        account.setSsoSalt(ssoSalt);
        account.setSsoSaltDigestLastUpdateDate(new Date());
        AssetsStorage.get().save(account);

        return account;
    }

    private static TemporalObject findCachedToken(String binarySecurityToken) {
        SearchQuery query = new SearchQuery();
        query.getCriteria().getCriterions().add(
                SearchCriterion.eq(TemporalObject.Property.tag.name(),
                        TEMPORAL_OBJECT_TAG_PREFIX.concat(MiscUtil.md5(binarySecurityToken))));
        // The search asks only for uid; each hit is then loaded in full, because matchesToken
        // needs the data bytes.
        query.getPreferredProperties().add("uid");
        // Entries are found by the MD5 tag, then the full token is compared to rule out hash
        // collisions; none is null (a token not cached yet).
        return Streams.singleOrNull(AssetsStorage.get()
                .search(TemporalObject.class, query)
                        .getData().stream().map(BaseAsset::getUid)
                        .map(toUid -> AssetsStorage.get().load(TemporalObject.class, toUid))
                .filter(to -> matchesToken(to, binarySecurityToken)));
    }

    /**
     * Compares the first "|" field of the stored data with the full token.
     */
    private static boolean matchesToken(TemporalObject to, String binarySecurityToken){
        return binarySecurityToken.equals(new String(to.getData()).split("\\|")[0]);
    }

    /**
     * Now plus CACHE_EXPIRY_DAYS, converted to a Date in the JVM default zone.
     */
    private static Date calculateExpiryTime() {
        return Date.from(LocalDateTime.now()
                .plusDays(CACHE_EXPIRY_DAYS)
                .atZone(ZoneId.systemDefault())
                .toInstant());
    }

    /**
     * The route runs synchronously and writes its answer into the same map under
     * SABRE_COMMAND_RESPONSE. Target.valueOf throws if the target text is not an exact constant
     * name.
     */
    private static String executeSabreCommand(String command, String binarySecurityToken, String target) {
        Map<String, Object> data = new HashMap<>();
        data.put("SABRE_COMMAND_REQUEST", command);
        data.put("BINARY_SECURITY_TOKEN", binarySecurityToken);
        data.put("REDAPP_ENDPOINT_URL", RedAppUtils.getEndpointUrl(Target.valueOf(target)));
        IntegrationBusFacade.get().processRouteSync("redapp:service:sabre-command", data);
        return (String) data.get("SABRE_COMMAND_RESPONSE");
    }

    private static String extractAgentSign(String response) {
        // Takes the four characters at indexes 5 to 8 of the "*S" response.
        return response.substring(5, 9);
    }
    private static String extractPCC(String response) {
        // Takes the two characters at indexes 11 and 12 of the "*S" response.
        return response.substring(11, 13);
    }

    /**
     * Matches on GDS SABRE, agent sign code and agency code together. The limit of 2 is enough to
     * tell a single match from several.
     */
    private static EntityContainer<Person> findPersonByAgentSignAndPcc(String agentSign, String pcc) {
        SearchQuery query = new SearchQuery();
        query.getCriteria().getCriterions().add(SearchCriterion.eq(GdsReferenceIndex.Property.gdsName.name(), GdsName.SABRE));
        query.getCriteria().getCriterions().add(SearchCriterion.eq(GdsReferenceIndex.Property.code.name(), agentSign));
        query.getCriteria().getCriterions().add(SearchCriterion.eq(GdsReferenceIndex.Property.agencyCode.name(), pcc));
        query.setLimit(2);
        return Streams.singleOrNull(EntityStorage.get()
                .search(GdsReferenceIndex.class, query)
                .getData().stream()
                .map(GdsReferenceIndex::getSource)
                .map(EntityStorage.get()::resolve));
    }

    /**
     * The account is found by the Person's login name, so a Person without a login name finds no
     * account.
     */
    private static UserAccount findUserAccountForPerson(Person person) {
        return AssetsStorage.get().find(
                UserAccount.class,
                UserAccount.Property.loginName.name(),
                person.getLoginName());
    }

    /**
     * Creates the account and a Person together. The Person gets the account's full name as its
     * last name and a main employment in the organization whose licence allowed the PCC. It is
     * saved with this class name as the data source.
     */
    private static UserAccount handlePersonNotFound(String agentSign, String pcc, String binarySecurityToken, String target) throws Exception {
        MiscUtil.Pair<Boolean, EntityReference<Organization>> autoCreateAllowedForPcc = isAutoCreateAllowedForPcc(pcc);
        if (autoCreateAllowedForPcc.getFirst()) {
            UserAccount userAccount = createUserAccount(agentSign, pcc, binarySecurityToken, target);
            Person person = new Person();
            person.setLoginName(userAccount.getLoginName());
            person.getLastName().setStringValue(userAccount.getFullName());
            var pe = new PersonEmployment();
            pe.setOrganization(autoCreateAllowedForPcc.getSecond());
            pe.setMainEmployment(true);
            person.getEmployments().add(pe);
            EntityContainer<Person> personCtr = EntityContainer.create(person);
            personCtr.getVersionInfo().setDataSource("SabreBinarySecurityTokenAuthInterceptor");
            EntityStorage.get().save(personCtr, true);
            return userAccount;
        }
        return null;
    }

    /**
     * The Person exists but has no account. The new account's login name is written onto the
     * Person, which is then saved again.
     */
    private static UserAccount handleUserAccountNotFound(
            String agentSign, String pcc, String binarySecurityToken,
            String target, EntityContainer<Person> personCtr) throws Exception {
        if (isAutoCreateAllowedForPcc(pcc).getFirst()) {
            UserAccount userAccount = createUserAccount(agentSign, pcc, binarySecurityToken, target);
            personCtr.getEntity().setLoginName(userAccount.getLoginName());
            personCtr.getVersionInfo().setDataSource("SabreBinarySecurityTokenAuthInterceptor");
            EntityStorage.get().save(personCtr, true);
            return userAccount;
        }
        return null;
    }

    /**
     * Runs "H*ASA" plus the agent sign and takes the fourth whitespace-separated token, cut at its
     * first "-", as the full name. For example, the tokens "a b c 1234-x" give 1234. The login
     * name is sabre_<pcc>_<agentSign>.
     */
    private static UserAccount createUserAccount(String agentSign, String pcc, String binarySecurityToken, String target) {
        String userData = executeSabreCommand("H*ASA" + agentSign, binarySecurityToken, target);
        String agentId = userData.split("\\s+")[3].split("-")[0];

        UserAccount userAccount = new UserAccount();
        userAccount.setLoginName(String.format("sabre_%s_%s", pcc, agentSign));
        userAccount.setActive(true);
        userAccount.setActiveLastUpdateDate(new Date());
        userAccount.setFullName(agentId);
        userAccount.setNotes(String.format("Auto-created from Sabre agent sign %s PCC %s", agentSign, pcc));
        userAccount.setCreateDate(new Date());
        AssetsStorage.get().save(userAccount);
        return userAccount;
    }

    /**
     * Scans organizations that have a RedApp licence key and returns true with the first
     * organization whose licence lists the PCC among its auto-create PCCs. Otherwise it returns
     * false with a null organization.
     */
    private static MiscUtil.Pair<Boolean, EntityReference<Organization>> isAutoCreateAllowedForPcc(String pcc) throws Exception {
        SearchQuery query = new SearchQuery();
        query.getCriteria().getCriterions().add(
                SearchCriterion.ne(OrganizationIndex.Property.redappLicenseKey.name(), null)
        );
        query.getPreferredProperties().add(OrganizationIndex.Property.redappLicenseKey.name());
        for (OrganizationIndex idx : EntityStorage.get().search(OrganizationIndex.class, query).getData()){
           if (RedAppLicenceChecker.getLicensedApps(idx.getRedappLicenseKey()).getAutoCreateUsersAllowedPccs().contains(pcc))
               return new MiscUtil.Pair<>(true, idx.getSource());
        }
        return new MiscUtil.Pair<>(false,null);
    }

    /**
     * Stores token|agentSign|pcc as bytes in the platform default charset, so the cache-hit path
     * can split them back in the same order.
     */
    private static void cacheToken(String binarySecurityToken, String agentSign, String pcc) {
        TemporalObject temporalObject = new TemporalObject();
        temporalObject.setTag(TEMPORAL_OBJECT_TAG_PREFIX.concat(MiscUtil.md5(binarySecurityToken)));
        temporalObject.setData(String.join("|", binarySecurityToken, agentSign, pcc).getBytes());
        temporalObject.setExpired(calculateExpiryTime());
        AssetsStorage.get().save(temporalObject);
    }
}
