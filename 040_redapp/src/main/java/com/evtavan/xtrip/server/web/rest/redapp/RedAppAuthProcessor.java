/*
 * Authenticates the caller of a request from its Base64 auth field and stores the matching person
 * profile in the message context for later steps. The field decodes to UTF-8 XML that fills an
 * AuthContext. Its login is then checked in order: against the person index, the resolved profile,
 * the user account and its stored digest, and finally the logical storage's authorize call. Each
 * failed check appends a message to the existing RedAppResponse and throws an end-user exception,
 * so that response must already be in the context.
 */
package com.evtavan.xtrip.server.web.rest.redapp;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.asset.AssetsStorage;
import com.evtavan.xtrip.common.model.assets.UserAccount;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.PersonIndex;
import com.evtavan.xtrip.common.model.rest.BaseAuthRestRequest;
import com.evtavan.xtrip.common.model.rest.redapp.RedAppResponse;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.search.SearchResult;
import com.evtavan.xtrip.common.util.Base64;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.common.xml.XUtil;
import com.evtavan.xtrip.server.db.storage.LogicalStorage;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.ibus.rest.IBusRestContextKeys;

public class RedAppAuthProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext messageContext) throws Exception {
        BaseAuthRestRequest request = (BaseAuthRestRequest) messageContext.getMandatoryObject(IBusRestContextKeys.REST_REQUEST);
        // A null auth field yields a null agent, which is still put under the agent key, so later
        // steps must handle a missing agent.
        EntityContainer<Person> agent = decodeAuth(request.getAuth(), messageContext);
        messageContext.putObject(IBusRestRedAppContextKeys.REST_REDAPP_AGENT, agent);
    }

    private EntityContainer<Person> decodeAuth(String auth, MessageContext messageContext) throws Exception {
        final RedAppResponse response =
                (RedAppResponse) messageContext.getMandatoryObject(IBusRestContextKeys.REST_RESPONSE);
        if (auth != null) {
            String data = new String(Base64.decode(auth), "UTF-8");
            AuthContext authContext = new AuthContext();
            XUtil.fromString(data, authContext);
            // The login is stored before any check, so it stays available in the context even when
            // authentication fails below.
            messageContext.putObject(IBusRestRedAppContextKeys.REST_REDAPP_LOGIN, authContext.getLogin());
            EntityStorage entityStorage = EntityStorage.get();
            SearchQuery searchQuery = new SearchQuery();
            searchQuery.getCriteria().getCriterions().add(
                    SearchCriterion.eq(PersonIndex.Property.loginName.name(), authContext.getLogin())
            );
            SearchResult<PersonIndex> searchResult = entityStorage.search(PersonIndex.class, searchQuery);
            // Only an empty result is rejected; when several profiles share the login, the first
            // one returned is used.
            if (searchResult.getData().size() == 0) {
                String msg = String.format("NO PROFILE FOUND IN MOM WITH LOGIN %s", quotes(authContext.getLogin()));
                response.getUserResponses().add(msg);
                throw Xeption.forEndUser(msg);
            }
            PersonIndex personIndex = searchResult.getData().get(0);
            EntityContainer<Person> personContainer = entityStorage.resolve(personIndex.getSource());
            if (personContainer == null) {
                String msg = String.format("PERSON PROFILE NOT RESOLVED FOR LOGIN %s", quotes(authContext.getLogin()));
                response.getUserResponses().add(msg);
                throw Xeption.forEndUser(msg);
            }
            final UserAccount userAccount = AssetsStorage.get().find(UserAccount.class, "loginName", authContext.getLogin());
            if (userAccount == null) {
                String msg = String.format("NO USER ACCOUNT FOUND FOR %s", quotes(authContext.getLogin()));
                response.getUserResponses().add(msg);
                throw Xeption.forEndUser(msg);
            }
            // The password field from the auth data must equal the account's stored password
            // digest as given; no hashing is done here.
            if (!MiscUtil.equals(authContext.getPassword(), userAccount.getPasswordDigest())) {
                String msg = String.format("PASSWORD INVALID FOR LOGIN %s", quotes(authContext.getLogin()));
                response.getUserResponses().add(msg);
                throw Xeption.forEndUser(msg);
            }
            try {
                LogicalStorage.get().authorize(authContext.getLogin(), authContext.getPassword());
            }catch (Exception e){
                // Any exception from authorize ends here as an end-user message; the original
                // exception is not passed on.
                String msg = String.format("AUTHORIZATION FAILED FOR LOGIN %s", quotes(authContext.getLogin()));
                response.getUserResponses().add(msg);
                throw Xeption.forEndUser(msg);
            }
            return personContainer;
        } else
            return null;
    }

    /**
     * Wraps a non-blank value in single quotes for the messages above, e.g. abc becomes 'abc'; a
     * null or blank login gives an empty string.
     */
    public static Object quotes(String str) {
        return !TextUtil.isBlank(str) ? "'" + str + "'" : "";
    }
}
