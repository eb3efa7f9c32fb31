/*
 * Reads the aggregator's reply to the initial by-hotel search and stores its converted hotel card.
 * While the search is incomplete, it also stores the offer token used to fetch further chunks.
 */
package com.evtavan.xtrip.server.hotels2.ibus.searchHotelsOffers.byHotel;

import com.evtavan.hotels.web.ws.HotelDetailsResultChunk;
import com.evtavan.xtrip.server.hotels2.ibus.IBusHotelsContextKeys;
import com.evtavan.xtrip.server.hotels2.ibus.helpers.HotelsHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

/**
 * Параметры: HOTELS_AGGREGATOR_RESPONSE
 * Результат: HOTELS_SEARCH_TOKEN(если поиск не завершен), HOTELS_HOTEL_CARD
 */
public class SearchOffersByHotelInitResponseParser extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
		HotelDetailsResultChunk response = ctx.getMandatoryObject(IBusHotelsContextKeys.HOTELS_AGGREGATOR_RESPONSE);
        // No token is stored for a completed search, so a missing token marks this account as
        // finished.
        if (!response.isCompleted()) {
			ctx.putObject(IBusHotelsContextKeys.HOTELS_SEARCH_TOKEN, response.getOfferToken());
        }
        ctx.putObject(IBusHotelsContextKeys.HOTELS_HOTEL_CARD, HotelsHelper.convertHotelCard(response.getHotelCard()));
    }
}
