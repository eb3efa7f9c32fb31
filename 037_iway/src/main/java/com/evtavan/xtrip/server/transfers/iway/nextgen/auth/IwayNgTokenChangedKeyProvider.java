/*
 * Chooses the route taken after iway rejects a call as unauthorized. It compares the token carried
 * by the UnauthorizedException with the token now stored for the GDS account in the context. The
 * result is the string "true" or "false", used as a routing key, so a caller can tell whether
 * another request has already refreshed the token since the rejected one was sent.
 */
package com.evtavan.xtrip.server.transfers.iway.nextgen.auth;

import com.evtavan.xtrip.common.midoffice.model.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.asset.AssetsStorage;
import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.common.model.transfers.IwayGdsAccount;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.transfers.iway.model.IwayToken;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.transfers.iway.nextgen.exception.UnauthorizedException;

import java.util.List;

public class IwayNgTokenChangedKeyProvider extends BaseRoutingKeyProvider {
    @Override
    public String getRoutingKey(MessageContext ctx) throws Exception {
        UnauthorizedException exception = ctx.getMandatoryObject(IBusStandardContextKeys.ADVICE_EXCEPTION);
        EntityContainer<IwayGdsAccount> gdsAccountCtr = ctx.getMandatoryObject(IBusMidofficeContextKeys.GDS_ACCOUNT);

        IwayToken authToken;
        SearchQuery query = new SearchQuery();
        // The lookup matches the login parser's, by account uid with limit 1, so both read and
        // write the same record.
        query.getCriteria().getCriterions().add(SearchCriterion.eq(IwayToken.Property.gdsAccountUid.name(), gdsAccountCtr.getUid()));
        query.setLimit(1);
        List<IwayToken> data = AssetsStorage.get().search(IwayToken.class, query).getData();

        authToken=(!data.isEmpty())?data.get(0):null;
        // A missing record becomes an empty string. For example, if the rejected token is "abc"
        // and the stored one is "abc", the key is "false"; if the stored one is "xyz" or absent,
        // it is "true".
        String tokenString = (authToken != null) ? authToken.getTokenString() : "";

        // "true" when the stored token differs from the one that was rejected
        return String.valueOf(!TextUtil.equals(exception.getToken(), tokenString, false));
    }
}
