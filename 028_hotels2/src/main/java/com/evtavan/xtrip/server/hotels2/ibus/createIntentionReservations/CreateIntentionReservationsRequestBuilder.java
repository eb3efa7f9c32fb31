/*
 * Builds the pricing request for a set of hotel offers that are to become intention reservations.
 * It reads the creation parameters from the message context and resolves the GDS account of the
 * first offer. That account is stored under GDS_ACCOUNT, where the result parser later reads it
 * back as a mandatory object, so this step must run before it. It then stores the pricing query, a
 * fresh invocation context and the method name as aggregator request data for the call that
 * follows.
 */
package com.evtavan.xtrip.server.hotels2.ibus.createIntentionReservations;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.hotels.web.ws.DoPricingQuery;
import com.evtavan.hotels.web.ws.InvocationContext;
import com.evtavan.xtrip.common.hotels2.model.CreateIntentionReservationParameters;
import com.evtavan.xtrip.common.hotels2.model.HotelOffer;
import com.evtavan.xtrip.common.hotels2.model.HotelsAggregatorGdsAccount;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.server.hotels2.ibus.HotelsAggregatorRequestData;
import com.evtavan.xtrip.server.hotels2.ibus.IBusHotelsContextKeys;
import com.evtavan.xtrip.server.hotels2.ibus.helpers.HotelsHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.ArrayList;
import java.util.List;

public class CreateIntentionReservationsRequestBuilder extends BaseProcessor {
    /**
     * Aggregator method name sent with the request data; it names the pricing call, which matches
     * the DoPricingQuery built below.
     */
    private static final String METHOD = "price";

    @Override
    public void process(MessageContext ctx) throws Exception {
        CreateIntentionReservationParameters params = ctx.getMandatoryObject(IBusHotelsContextKeys.HOTELS_CREATE_INTENTION_RESERVATION_PARAMS);
        List<HotelOffer> offers = params.getOffers();
        // Only the first offer's account is resolved, and the accounts of the other offers are not
        // compared with it; offers.get(0) fails on an empty list, so at least one offer is
        // required.
        EntityContainer<HotelsAggregatorGdsAccount> gdsAccount = EntityStorage.get().resolve(offers.get(0).getGdsAccount());
        ctx.putObject(IBusMidofficeContextKeys.GDS_ACCOUNT, gdsAccount);
        DoPricingQuery request = HotelsHelper.buildPriceRequest(offers);
        InvocationContext context = new InvocationContext();
        // Invocation arguments in order: the invocation context first, then the query. The same
        // context object is also passed to HotelsAggregatorRequestData as its own argument.
        List<Object> objects = new ArrayList<>();
        objects.add(context);
        objects.add(request);
        ctx.putObject(IBusHotelsContextKeys.HOTELS_AGGREGATOR_REQUEST_DATA,
                new HotelsAggregatorRequestData(
                        objects,
                        METHOD, context));
    }
}
