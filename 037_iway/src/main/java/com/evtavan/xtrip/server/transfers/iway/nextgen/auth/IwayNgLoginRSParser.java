/*
 * Saves the token returned by the iway Login response against the GDS account in the context. It
 * looks up the stored token for that account and creates one if none exists. It then overwrites
 * the token string and saves the record. As a result, each login leaves the account with its
 * latest token in AssetsStorage.
 */
package com.evtavan.xtrip.server.transfers.iway.nextgen.auth;

import com.evtavan.xtrip.common.midoffice.model.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.asset.AssetsStorage;
import com.evtavan.xtrip.common.model.transfers.IwayGdsAccount;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.transfers.iway.model.IwayToken;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.transfers.iway.IBusGdsIwayContextKeys;
import com.evtavan.xtrip.server.transfers.iway.nextgen.model.LoginRS;

import java.util.List;

public class IwayNgLoginRSParser extends BaseProcessor {


    @Override
    public void process(MessageContext ctx) throws Exception {

        EntityContainer<IwayGdsAccount> gdsAccountCtr = ctx.getMandatoryObject(IBusMidofficeContextKeys.GDS_ACCOUNT);

        LoginRS response = ctx.getMandatoryObject(IBusGdsIwayContextKeys.IWAY_NG_RESPONSE);
        String tokenString = response.getResult().getToken();

        IwayToken token;
        SearchQuery query = new SearchQuery();
        // The stored token is found only by the account uid, so the uid is the link between an
        // account and its token.
        query.getCriteria().getCriterions().add(SearchCriterion.eq(IwayToken.Property.gdsAccountUid.name(), gdsAccountCtr.getUid()));
        // With the limit of 1, the first match is the one updated even if more records share this
        // uid.
        query.setLimit(1);
        List<IwayToken> data = AssetsStorage.get().search(IwayToken.class, query).getData();
        // An existing record is reused so that saving updates it instead of adding a second token
        // for the same account.
        if (!data.isEmpty()) {
            token = data.get(0);
        }else{
            token = new IwayToken();
            token.setGdsAccountUid(gdsAccountCtr.getUid());
        }
        // The token string is replaced on both paths; a null token from the response would be
        // saved as null.
        token.setTokenString(tokenString);
        AssetsStorage.get().save(token);
    }
}
