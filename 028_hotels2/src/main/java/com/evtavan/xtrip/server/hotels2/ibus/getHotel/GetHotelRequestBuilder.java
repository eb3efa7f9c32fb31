/*
 * Turns the base hotel parameters from the message context into aggregator request data for the
 * "getHotel" call and stores it back in the context for a later step. The call's arguments form a
 * positional list: a fresh invocation context, then the provider converted to its GDS code, then
 * the hotel number.
 */
package com.evtavan.xtrip.server.hotels2.ibus.getHotel;

import com.evtavan.hotels.web.ws.InvocationContext;
import com.evtavan.xtrip.common.hotels2.model.BaseHotelParameters;
import com.evtavan.xtrip.server.hotels2.ibus.HotelsAggregatorRequestData;
import com.evtavan.xtrip.server.hotels2.ibus.IBusHotelsContextKeys;
import com.evtavan.xtrip.server.hotels2.ibus.helpers.HotelsBaseHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.ArrayList;
import java.util.List;

public class GetHotelRequestBuilder extends BaseProcessor {

    private static final String METHOD = "getHotel";

    @Override
    public void process(MessageContext ctx) throws Exception {
        BaseHotelParameters params = ctx.getMandatoryObject(IBusHotelsContextKeys.HOTELS_BASE_HOTEL_PARAMS);
        ctx.putObject(IBusHotelsContextKeys.HOTELS_AGGREGATOR_REQUEST_DATA, buildRequestData(params));
    }

    private HotelsAggregatorRequestData buildRequestData(BaseHotelParameters params) {
        List<Object> objects = new ArrayList<>();
        InvocationContext context = new InvocationContext();
        objects.add(context);
        objects.add(HotelsBaseHelper.convertProviderToGds(params.getProvider()));
        objects.add(params.getHotelNumber());
        // The same InvocationContext instance heads the argument list and is also passed as the
        // third constructor argument, so both refer to one object.
        return new HotelsAggregatorRequestData(objects, METHOD, context);
    }
}
