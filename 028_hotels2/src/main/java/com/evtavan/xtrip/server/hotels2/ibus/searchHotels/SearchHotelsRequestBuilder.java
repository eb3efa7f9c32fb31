/*
 * Turns the search parameters in the message context into a "searchHotels" request for the hotels
 * aggregator. process reads HOTELS_SEARCH_HOTELS_PARAMS, builds the request and stores it under
 * HOTELS_AGGREGATOR_REQUEST_DATA for the processor that sends it.
 */
package com.evtavan.xtrip.server.hotels2.ibus.searchHotels;

import com.evtavan.hotels.web.ws.SearchHotelsWebRequest;
import com.evtavan.hotels.web.ws.SearchHotelsWebRequestMessage;
import com.evtavan.xtrip.common.hotels2.model.SearchHotelsParameters;
import com.evtavan.xtrip.server.hotels2.ibus.HotelsAggregatorRequestData;
import com.evtavan.xtrip.server.hotels2.ibus.IBusHotelsContextKeys;
import com.evtavan.xtrip.server.hotels2.ibus.helpers.HotelsBaseHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collections;

public class SearchHotelsRequestBuilder extends BaseProcessor {

    private static final String METHOD = "searchHotels";

    @Override
    public void process(MessageContext ctx) throws Exception {
        SearchHotelsParameters params = ctx.getMandatoryObject(IBusHotelsContextKeys.HOTELS_SEARCH_HOTELS_PARAMS);
        ctx.putObject(IBusHotelsContextKeys.HOTELS_AGGREGATOR_REQUEST_DATA, buildRequestData(params));
    }

    private HotelsAggregatorRequestData buildRequestData(SearchHotelsParameters params) {
        SearchHotelsWebRequestMessage request = new SearchHotelsWebRequestMessage();
        SearchHotelsWebRequest innerRequest = new SearchHotelsWebRequest();
        // Provider, location and country are converted through HotelsBaseHelper into aggregator
        // types. Name pattern, limit and offset are passed through exactly as given.
        innerRequest.setProvider(HotelsBaseHelper.convertProviderToGds(params.getProvider()));
        innerRequest.setNamePattern(params.getNamePattern());
        innerRequest.setLocationReference(HotelsBaseHelper.convertToHotelsReference(params.getLocation()));
        innerRequest.setCountryReference(HotelsBaseHelper.convertToHotelsReference(params.getCountry()));
        innerRequest.setLimit(params.getLimit());
        innerRequest.setOffset(params.getOffset());
        request.setRequest(innerRequest);
        // The single call argument is the wrapping message, while the inner request is passed as
        // the third value.
        return new HotelsAggregatorRequestData(Collections.singletonList(request), METHOD, request.getRequest());
    }

}
