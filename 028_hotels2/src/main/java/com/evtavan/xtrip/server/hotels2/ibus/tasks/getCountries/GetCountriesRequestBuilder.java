/*
 * Prepares the hotels aggregator's getCountries call. process builds a HotelsAggregatorRequestData
 * and puts it into the message context under HOTELS_AGGREGATOR_REQUEST_DATA. The request carries
 * the method name, its argument list and the invocation context.
 */
package com.evtavan.xtrip.server.hotels2.ibus.tasks.getCountries;

import com.evtavan.hotels.web.ws.DictionaryRequest;
import com.evtavan.hotels.web.ws.InvocationContext;
import com.evtavan.xtrip.server.hotels2.ibus.HotelsAggregatorRequestData;
import com.evtavan.xtrip.server.hotels2.ibus.IBusHotelsContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.ArrayList;
import java.util.List;

public class GetCountriesRequestBuilder extends BaseProcessor {

    private static final String METHOD = "getCountries";

    /**
     * Builds request to Hotels Aggregator
     * @param ctx processing context
     * @throws Exception on any failure
     */
    @Override
    public void process(MessageContext ctx) throws Exception {
        ctx.putObject(IBusHotelsContextKeys.HOTELS_AGGREGATOR_REQUEST_DATA,
                buildRequestData());
    }

    private HotelsAggregatorRequestData buildRequestData() {
        DictionaryRequest parameters = new DictionaryRequest();
        // Start 0 with a limit of Integer.MAX_VALUE asks for the whole country dictionary in one
        // page instead of paging through it.
        parameters.setStart(0);
        parameters.setLimit(Integer.MAX_VALUE);
        InvocationContext context = new InvocationContext();
        // The argument list holds the invocation context first and the dictionary request second.
        // The same context object is also passed to HotelsAggregatorRequestData on its own.
        List<Object> objects = new ArrayList<>();
        objects.add(context);
        objects.add(parameters);
        return new HotelsAggregatorRequestData(objects, METHOD, context);
    }

}
