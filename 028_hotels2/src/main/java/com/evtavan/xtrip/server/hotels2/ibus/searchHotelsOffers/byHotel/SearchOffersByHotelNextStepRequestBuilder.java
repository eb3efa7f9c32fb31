/*
 * Builds the follow-up aggregator request that fetches the next result chunk for one GDS account.
 * It looks up that account's search token in the map collected by the aggregation step. It sends
 * the token with a fresh invocation context under the chunk operation name.
 */
package com.evtavan.xtrip.server.hotels2.ibus.searchHotelsOffers.byHotel;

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

/**
 * Параметры: HOTELS_SEARCH_TOKEN_TO_GDS_ACCOUNT, GDS_ACCOUNT
 * Результат: HOTELS_AGGREGATOR_REQUEST_DATA
 * Ошибки: нет токена поиска для аккаунта
 */
public class SearchOffersByHotelNextStepRequestBuilder extends BaseProcessor {

    private static final String METHOD = "getSearchByHotelResultChunk";


    @Override
    public void process(MessageContext ctx) throws Exception {
       @SuppressWarnings("unchecked")
	   Map<EntityContainer<HotelsAggregatorGdsAccount>, String> searchTokenToGdsAccount = ctx.getMandatoryObject(IBusHotelsContextKeys.HOTELS_SEARCH_TOKEN_TO_GDS_ACCOUNT);
       EntityContainer<HotelsAggregatorGdsAccount> gdsAccountCtr = ctx.getMandatoryObject(IBusMidofficeContextKeys.GDS_ACCOUNT);
       InvocationContextFactory icFactory = new InvocationContextFactory(ctx);
       // The lookup depends on the account container's equals and hashCode matching the key stored
       // during aggregation. An account with no token yields null here.
       ctx.putObject(IBusHotelsContextKeys.HOTELS_AGGREGATOR_REQUEST_DATA, buildRequestData(searchTokenToGdsAccount.get(gdsAccountCtr), icFactory.createSearchOffersContext()));
    }

    private HotelsAggregatorRequestData buildRequestData(String searchToken, InvocationContext context) {
        List<Object> objects = new ArrayList<>();
        objects.add(context);
        // A null token fails with a NullPointerException before anything is put into the context,
        // so this step leaves no request data behind.
        objects.add(Objects.requireNonNull(searchToken, "token required"));
        return new HotelsAggregatorRequestData(objects, METHOD, context);
    }
}
