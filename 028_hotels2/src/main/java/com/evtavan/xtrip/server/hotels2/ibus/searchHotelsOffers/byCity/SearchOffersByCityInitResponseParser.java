package com.evtavan.xtrip.server.hotels2.ibus.searchHotelsOffers.byCity;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.hotels.web.ws.HotelsSearchResult;
import com.evtavan.xtrip.server.hotels2.ibus.IBusHotelsContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.ArrayList;

/*обработка ответа на запрос поиска. Если поиск не завершен, кладет в контекст токен,
по которому в дальнейшем будем получать результат поиска.
Кладет в контекст список HotelCard из ответа (пустой, если отелей в ответе нет)*/
public class SearchOffersByCityInitResponseParser extends BaseProcessor {
    /**
     * A mixed-mode search may answer the initial call with hotels already found, completed or not;
     * they are kept as a next-step chunk's are.
     */
    public void process(MessageContext ctx) throws Exception {
        HotelsSearchResult response = ctx.getMandatoryObject(IBusHotelsContextKeys.HOTELS_AGGREGATOR_RESPONSE);
        // A completed response leaves no token, so the aggregator will not schedule a next-step
        // call for this account.
        if (!response.isCompleted()) {
            ctx.putObject(IBusHotelsContextKeys.HOTELS_SEARCH_TOKEN, response.getOfferToken());
        }
        // A reply without hotels gives an empty list, so the aggregator can iterate every result
        // context without a null check.
        ctx.putObject(IBusHotelsContextKeys.HOTELS_HOTEL_CARD_LIST, response.getHotelCards() != null
                ? SearchOffersByCityNextStepResponseParser.getHotelCards(response, ctx.getMandatoryObject(IBusMidofficeContextKeys.GDS_ACCOUNT),
                        ctx.getMandatoryObject(IBusHotelsContextKeys.HOTELS_SEARCH_OFFERS_PARAMS))
                : new ArrayList<>());
    }
}
