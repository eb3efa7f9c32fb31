/*
 * Reads the aggregator's hotel search response from the message context and converts it into a
 * list of HotelSummary objects, stored under the hotel summary list key. process fetches the
 * mandatory response, and buildHotels maps each hotel through HotelsHelper.
 */
package com.evtavan.xtrip.server.hotels2.ibus.findHotels;

import com.evtavan.hotels.web.ws.HotelSearchResponse;
import com.evtavan.xtrip.common.hotels2.model.HotelSummary;
import com.evtavan.xtrip.server.hotels2.ibus.IBusHotelsContextKeys;
import com.evtavan.xtrip.server.hotels2.ibus.helpers.HotelsHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

public class FindHotelsResponseParser extends BaseProcessor {

	@Override
	public void process(MessageContext ctx) throws Exception {
		HotelSearchResponse response=ctx.getMandatoryObject(IBusHotelsContextKeys.HOTELS_AGGREGATOR_RESPONSE);
		ctx.putObject(IBusHotelsContextKeys.HOTELS_HOTEL_SUMMARY_LIST, buildHotels(response));
	}
	/**
	 * Строит список отелей, полученный от агрегатора отелей
	 */
	private List<HotelSummary> buildHotels(HotelSearchResponse response) {
		// A response without a hotels container gives an empty list instead of failing, so later
		// steps find a list even when nothing matched.
		if(response.getHotels()==null){
			return Collections.emptyList();
		}
		// Each hotel is converted on its own, and the list keeps the response order.
		return response.getHotels().getHotel().stream()
				.map(item->HotelsHelper.convertHotelSummary(item))
				.collect(Collectors.toList());
	}
}
