/*
 * Builds the request data that fetches the next chunk of a running city search for one GDS
 * account. It looks up the account's token in the account-to-token map left by the aggregator. It
 * pairs the token with a fresh invocation context and stores the result under the request-data
 * key.
 */
package com.evtavan.xtrip.server.hotels2.ibus.searchHotelsOffers.byCity;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.hotels.web.ws.InvocationContext;
import com.evtavan.xtrip.common.hotels2.model.HotelsAggregatorGdsAccount;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.server.hotels2.ibus.HotelsAggregatorRequestData;
import com.evtavan.xtrip.server.hotels2.ibus.IBusHotelsContextKeys;
import com.evtavan.xtrip.server.hotels2.ibus.InvocationContextFactory;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/*по токену строит запрос.*/
public class SearchOffersByCityNextStepRequestBuilder extends BaseProcessor {
    private static final String METHOD = "getHotelsSearchResultChunk";
    public void process(MessageContext ctx) throws Exception {
        Map<EntityContainer<HotelsAggregatorGdsAccount>, String> searchTokenToGdsAccount =
                ctx.getMandatoryObject(IBusHotelsContextKeys.HOTELS_SEARCH_TOKEN_TO_GDS_ACCOUNT);
        EntityContainer<HotelsAggregatorGdsAccount> gdsAccountCtr =
                ctx.getMandatoryObject(IBusMidofficeContextKeys.GDS_ACCOUNT);
        InvocationContextFactory icFactory = new InvocationContextFactory(ctx);
        ctx.putObject(IBusHotelsContextKeys.HOTELS_AGGREGATOR_REQUEST_DATA,
                buildRequestData(searchTokenToGdsAccount.get(gdsAccountCtr), icFactory.createSearchOffersContext()));

    }

    private HotelsAggregatorRequestData buildRequestData(String searchToken, InvocationContext context) {
        List<Object> objects = new ArrayList<>();
        objects.add(context);
        // A null token fails here with "token required" before any service call is built.
        objects.add(Objects.requireNonNull(searchToken, "token required"));
        return new HotelsAggregatorRequestData(objects, METHOD, context);
    }
}
