/*
 * Turns the aggregator's hotel search response from the context into a list of HotelSummary
 * objects, one per returned hotel in the same order, using HotelsHelper.convertHotelSummary, and
 * stores the list under HOTELS_HOTEL_SUMMARY_LIST.
 */
package com.evtavan.xtrip.server.hotels2.ibus.autocomplete;

import com.evtavan.hotels.web.ws.HotelSearchResponse;
import com.evtavan.xtrip.common.hotels2.model.HotelSummary;
import com.evtavan.xtrip.server.hotels2.ibus.IBusHotelsContextKeys;
import com.evtavan.xtrip.server.hotels2.ibus.helpers.HotelsHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

public class FindHotelsAutocompleteResponseParser extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        var response = (HotelSearchResponse) ctx.getMandatoryObject(IBusHotelsContextKeys.HOTELS_AGGREGATOR_RESPONSE);
        ctx.putObject(IBusHotelsContextKeys.HOTELS_HOTEL_SUMMARY_LIST,
                buildHotelSummaryList(response.getHotels()));
    }

    private List<HotelSummary> buildHotelSummaryList(HotelSearchResponse.Hotels hotels) {
        // A response without a hotels element yields an empty list instead of null.
        if(hotels == null) return Collections.emptyList();
        return hotels.getHotel().stream()
                .map(HotelsHelper::convertHotelSummary)
                .collect(Collectors.toList());
    }
}
