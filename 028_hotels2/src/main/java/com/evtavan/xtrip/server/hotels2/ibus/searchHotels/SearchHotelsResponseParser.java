/*
 * Converts the aggregator's search response from HOTELS_AGGREGATOR_RESPONSE into HotelSummary
 * objects and stores them under HOTELS_HOTEL_SUMMARY_LIST.
 */
package com.evtavan.xtrip.server.hotels2.ibus.searchHotels;

import com.evtavan.hotels.web.ws.SearchHotelsWebResponse;
import com.evtavan.hotels.web.ws.SearchHotelsWebResponseMessage;
import com.evtavan.xtrip.common.hotels2.model.HotelSummary;
import com.evtavan.xtrip.server.hotels2.ibus.IBusHotelsContextKeys;
import com.evtavan.xtrip.server.hotels2.ibus.helpers.HotelsHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

public class SearchHotelsResponseParser extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        SearchHotelsWebResponseMessage response = ctx.getMandatoryObject(IBusHotelsContextKeys.HOTELS_AGGREGATOR_RESPONSE);
        ctx.putObject(IBusHotelsContextKeys.HOTELS_HOTEL_SUMMARY_LIST, buildHotelSummaryList(response.getResponse()));
    }

    private List<HotelSummary> buildHotelSummaryList(SearchHotelsWebResponse response) {
        // A null hotel list gives the immutable Collections.emptyList, so the stored value is
        // never null, but callers must not add to it. Otherwise each hotel is mapped through
        // HotelsHelper.convertHotelSummary in response order.
        return response.getHotel() != null ? response.getHotel().stream().map(HotelsHelper::convertHotelSummary).collect(Collectors.toList()) : Collections.emptyList();
    }

}
