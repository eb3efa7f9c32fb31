/*
 * Parses one chunk of a city search response for a GDS account. It writes the continuation token,
 * the converted hotel cards and any warnings under the keys the aggregator reads. getHotelCards
 * groups the response's offers by hotel card number and attaches each group to its converted card.
 * The init response parser reuses it.
 */
package com.evtavan.xtrip.server.hotels2.ibus.searchHotelsOffers.byCity;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.Multimap;
import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.hotels.web.ws.HotelOffer;
import com.evtavan.hotels.web.ws.HotelsSearchResult;
import com.evtavan.xtrip.common.hotels2.model.HotelCard;
import com.evtavan.xtrip.common.hotels2.model.HotelsAggregatorGdsAccount;
import com.evtavan.xtrip.common.hotels2.model.RoomInfo;
import com.evtavan.xtrip.common.hotels2.model.SearchOffersParameters;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.server.hotels2.ibus.IBusHotelsContextKeys;
import com.evtavan.xtrip.server.hotels2.ibus.helpers.HotelsHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collection;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

/*обработка  ответа. Кладет в контекст  результат поиска HotelCard**/
public class SearchOffersByCityNextStepResponseParser extends BaseProcessor {
    public void process(MessageContext ctx) throws Exception {
        EntityContainer<HotelsAggregatorGdsAccount> gdsAccountCtr =
                ctx.getMandatoryObject(IBusMidofficeContextKeys.GDS_ACCOUNT);
        HotelsSearchResult response = ctx.getMandatoryObject(IBusHotelsContextKeys.HOTELS_AGGREGATOR_RESPONSE);
        SearchOffersParameters sop = ctx.getMandatoryObject(IBusHotelsContextKeys.HOTELS_SEARCH_OFFERS_PARAMS);
        // A completed search leaves no token, so this account is left out of the next polling
        // round.
        if (!response.isCompleted()) {
            ctx.putObject(IBusHotelsContextKeys.HOTELS_SEARCH_TOKEN, response.getOfferToken());
        }
        ctx.putObject(IBusHotelsContextKeys.HOTELS_HOTEL_CARD_LIST, getHotelCards(response, gdsAccountCtr, sop));
        // Warnings are stored only when both the container and its inner list are present.
        if(response.getWarningMessages()!=null&&response.getWarningMessages().getWarning()!=null){
            ctx.putObject(IBusHotelsContextKeys.HOTELS_WARNING_MESSAGES,response.getWarningMessages().getWarning());
        }


    }

    static List<HotelCard> getHotelCards(HotelsSearchResult response, EntityContainer<HotelsAggregatorGdsAccount> gdsAccountCtr, SearchOffersParameters sop) {
        // Both the offer section and the card section must be present; a missing one throws
        // NullPointerException.
        Objects.requireNonNull(response.getOffers());
        Objects.requireNonNull(response.getHotelCards());

        // Key = hotelCardNumber, Value = offers of that hotel card
        Multimap<Object, HotelOffer> hotelOffersMap = ArrayListMultimap.create();
        for (HotelOffer wsOffer : response.getOffers().getOffer()) {
            // Every offer must name its card, and the failure message carries the offer uid.
            Objects.requireNonNull(wsOffer.getHotelCardNumber(),
                    String.format("Hotel offer with uid = %s has no hotelCardNumber", wsOffer.getUid()));
            hotelOffersMap.put(wsOffer.getHotelCardNumber(), wsOffer);
        }

        // Cards for which convertHotelCard returns null are dropped, and their offers are never
        // attached.
        List<HotelCard> hotelCards = response.getHotelCards().getHotelCard().stream()
                .map(HotelsHelper::convertHotelCard).filter(Objects::nonNull).collect(Collectors.toList());

        for (HotelCard hotelCard : hotelCards) {
            // Multimap.get returns an empty collection, not null, for a card without offers.
            // Matching relies on equals between the card number and the offer's card number.
            Collection<HotelOffer> hotelOffers = hotelOffersMap.get(hotelCard.getNumber());
            List<RoomInfo> roomInfo = sop.getRoomsInfo();
            // The requested room infos and the account are passed with the offers to fill the card
            // in place.
            HotelsHelper.convertToHotelCard(roomInfo,hotelOffers, hotelCard, gdsAccountCtr);
        }
        return hotelCards;
    }

}
