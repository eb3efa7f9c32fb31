/*
 * Turns one next-step aggregator reply into a hotel card that holds only that chunk's offers for
 * the current GDS account. It copies the card from the context, empties the copy's offers and
 * converts the reply's offers into it using the requested rooms. It then stores the copy under the
 * same key. The next offer token is stored while the search is incomplete, and warnings are stored
 * when present. These are the keys the aggregation step collects.
 */
package com.evtavan.xtrip.server.hotels2.ibus.searchHotelsOffers.byHotel;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.hotels.web.ws.HotelDetailsResultChunk;
import com.evtavan.hotels.web.ws.HotelOffer;
import com.evtavan.xtrip.common.hotels2.model.HotelCard;
import com.evtavan.xtrip.common.hotels2.model.HotelsAggregatorGdsAccount;
import com.evtavan.xtrip.common.hotels2.model.RoomInfo;
import com.evtavan.xtrip.common.hotels2.model.SearchOffersParameters;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.util.XCloneHelper;
import com.evtavan.xtrip.server.hotels2.ibus.IBusHotelsContextKeys;
import com.evtavan.xtrip.server.hotels2.ibus.helpers.HotelsHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.List;

/**
 * Параметры: HOTELS_AGGREGATOR_RESPONSE, GDS_ACCOUNT, HOTELS_SEARCH_OFFERS_PARAMS, HOTELS_HOTEL_CARD
 * Результат: HOTELS_SEARCH_TOKEN(если поиск не завершен), HOTELS_HOTEL_CARD(копия только с предложениями из ответа),
 *            HOTELS_WARNING_MESSAGES(если есть)
 */
public class SearchOffersByHotelNextStepResponseParser extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        HotelDetailsResultChunk response = ctx.getMandatoryObject(IBusHotelsContextKeys.HOTELS_AGGREGATOR_RESPONSE);
        SearchOffersParameters sop = ctx.getMandatoryObject(IBusHotelsContextKeys.HOTELS_SEARCH_OFFERS_PARAMS);
        EntityContainer<HotelsAggregatorGdsAccount> gdsAccountCtr = ctx.getMandatoryObject(IBusMidofficeContextKeys.GDS_ACCOUNT);
		HotelCard hotelCard = ctx.getMandatoryObject(IBusHotelsContextKeys.HOTELS_HOTEL_CARD);
		// Cloning leaves the card read from the context unchanged. Clearing the offers drops any
		// offers already on it, so the copy carries only this reply's offers.
		HotelCard hotelCardClone = XCloneHelper.clone(hotelCard);
		hotelCardClone.getHotelOffers().clear();
		if (!response.isCompleted()) {
			ctx.putObject(IBusHotelsContextKeys.HOTELS_SEARCH_TOKEN, response.getOfferToken());
		}
        // When the reply has no offers, the copy is still stored, with an empty offer list.
        if (response.getOffers() != null) {
            List<RoomInfo> roomInfos = sop.getRoomsInfo();
            List<HotelOffer> responseOffers = response.getOffers();
			HotelsHelper.convertToHotelCard(roomInfos, responseOffers, hotelCardClone, gdsAccountCtr);
        }
		ctx.putObject(IBusHotelsContextKeys.HOTELS_HOTEL_CARD, hotelCardClone);
		// Warnings are stored whenever the list object exists, even if it is empty.
		if (response.getWarningMessages() != null && response.getWarningMessages().getWarning() != null) {
			ctx.putObject(IBusHotelsContextKeys.HOTELS_WARNING_MESSAGES, response.getWarningMessages().getWarning());
		}
    }
}
