/*
 * Builds aggregator request data for the "getLocations" dictionary call from the locations
 * parameters in the message context and stores it for a later step. The argument list holds a
 * fresh invocation context followed by a dictionary request that carries the system code and the
 * paging start and limit.
 */
package com.evtavan.xtrip.server.hotels2.ibus.getLocations;

import com.evtavan.hotels.web.ws.DictionaryRequest;
import com.evtavan.hotels.web.ws.InvocationContext;
import com.evtavan.xtrip.common.hotels2.model.GetLocationsParameters;
import com.evtavan.xtrip.server.hotels2.ibus.HotelsAggregatorRequestData;
import com.evtavan.xtrip.server.hotels2.ibus.IBusHotelsContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.ArrayList;
import java.util.List;

public class GetLocationsRequestBuilder extends BaseProcessor {

    private static final String METHOD = "getLocations";

    @Override
    public void process(MessageContext ctx) throws Exception {
        GetLocationsParameters params = ctx.getMandatoryObject(IBusHotelsContextKeys.HOTELS_GET_LOCATIONS_PARAMS);
        ctx.putObject(IBusHotelsContextKeys.HOTELS_AGGREGATOR_REQUEST_DATA, buildRequestData(params));
    }

    private HotelsAggregatorRequestData buildRequestData(GetLocationsParameters params) {
        List<Object> objects = new ArrayList<>();
        InvocationContext context = new InvocationContext();
        objects.add(context);
        DictionaryRequest req = new DictionaryRequest();
        req.setSystemCode(params.getSystemCode());
        // Start and limit are copied as given, with no default and no range check here.
        req.setStart(params.getStart());
        req.setLimit(params.getLimit());
        objects.add(req);
        return new HotelsAggregatorRequestData(objects, METHOD, context);
    }
}
