/*
 * Prepares a price request for the selected offers. It resolves the GDS account from the first
 * offer and stores it under GDS_ACCOUNT, then stores the request that HotelsHelper builds from the
 * offers, with a new InvocationContext, as aggregator request data.
 */
package com.evtavan.xtrip.server.hotels2.ibus.price;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.hotels.web.ws.DoPricingQuery;
import com.evtavan.hotels.web.ws.InvocationContext;
import com.evtavan.xtrip.common.hotels2.model.HotelOffer;
import com.evtavan.xtrip.common.hotels2.model.HotelsAggregatorGdsAccount;
import com.evtavan.xtrip.common.hotels2.model.PricingParameters;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.server.hotels2.ibus.HotelsAggregatorRequestData;
import com.evtavan.xtrip.server.hotels2.ibus.IBusHotelsContextKeys;
import com.evtavan.xtrip.server.hotels2.ibus.helpers.HotelsHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.ArrayList;
import java.util.List;

public class PricingRequestBuilder extends BaseProcessor {

    private static final String METHOD = "price";

    @Override
    public void process(MessageContext ctx) throws Exception {
        PricingParameters params = (PricingParameters) ctx.getMandatoryObject(IBusHotelsContextKeys.HOTELS_PRICING_PARAMS);
        List<HotelOffer> offers = params.getOffers();

        // Only the first offer's account is resolved, and the accounts of the other offers are not
        // checked. get(0) throws IndexOutOfBoundsException on an empty offer list.
        EntityContainer<HotelsAggregatorGdsAccount> gdsAccount = EntityStorage.get().resolve(offers.get(0).getGdsAccount());
        // PricingResultParser reads this account again to tag the offers it converts.
        ctx.putObject(IBusMidofficeContextKeys.GDS_ACCOUNT, gdsAccount);

        DoPricingQuery request = HotelsHelper.buildPriceRequest(offers);
        InvocationContext context = new InvocationContext();
        List<Object> objects = new ArrayList<>();
        objects.add(context);
        objects.add(request);
        ctx.putObject(IBusHotelsContextKeys.HOTELS_AGGREGATOR_REQUEST_DATA, new HotelsAggregatorRequestData(objects, METHOD, context));
    }
}
