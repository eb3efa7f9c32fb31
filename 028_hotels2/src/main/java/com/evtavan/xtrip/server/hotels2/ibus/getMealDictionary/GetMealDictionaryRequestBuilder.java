/*
 * Prepares the aggregator call for the meal dictionary: process stores a
 * HotelsAggregatorRequestData under HOTELS_AGGREGATOR_REQUEST_DATA for a later step to use, naming
 * the method getMealDictionary and carrying one new, unfilled InvocationContext.
 */
package com.evtavan.xtrip.server.hotels2.ibus.getMealDictionary;

import com.evtavan.hotels.web.ws.InvocationContext;
import com.evtavan.xtrip.server.hotels2.ibus.HotelsAggregatorRequestData;
import com.evtavan.xtrip.server.hotels2.ibus.IBusHotelsContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collections;

public class GetMealDictionaryRequestBuilder extends BaseProcessor
{
    private static final String METHOD = "getMealDictionary";

    @Override
    public void process(MessageContext ctx) throws Exception
    {
        ctx.putObject(IBusHotelsContextKeys.HOTELS_AGGREGATOR_REQUEST_DATA, buildRequestData());
    }

    private HotelsAggregatorRequestData buildRequestData()
    {
        final InvocationContext context = new InvocationContext();
        // The same context object is both the only list element and the separate context argument,
        // so a change made through one is seen through the other.
        return new HotelsAggregatorRequestData(Collections.singletonList(context), METHOD, context);
    }
}
