/*
 * Merges the result contexts of a per-account multicall search back into the parent context. For
 * each result it records the account's pending token, merges hotel cards by card number and
 * collects warning messages. It then stores a new account-to-token map and a new hotel card list.
 * It sets warnings only if at least one result had any.
 */
package com.evtavan.xtrip.server.hotels2.ibus.searchHotelsOffers.byCity;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.hotels2.model.HotelCard;
import com.evtavan.xtrip.common.hotels2.model.HotelsAggregatorGdsAccount;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.server.hotels2.ibus.IBusHotelsContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*агрегирует результат поиска,
кладет в контекст Map<EntityContainer<HotelsAggregatorGdsAccount>,String> searchTokenToGdsAccount (все результаты поиска)
положить в контекст результат поиска HotelCard*/
public class AggregateSearchOffersByCityResult extends BaseProcessor {
    public void process(MessageContext ctx) throws Exception {
        Map<?, MessageContext> multicallResult = ctx.getObject(IBusHotelsContextKeys.HOTELS_SEARCH_OFFERS_MULTICALL_RESULT);
        // A missing multicall result is treated as having no applicable accounts, and the search
        // ends with an admin-facing error.
        if (multicallResult == null) throw Xeption.forAdmin("Cписок применимых аккаунтов систем бронирования пуст, поиск не произведен");
        Map<EntityContainer<HotelsAggregatorGdsAccount>, String> searchTokenToGdsAccount = new HashMap<>();
        Map<String, HotelCard> numberToHotelCard = new HashMap<>();
        Collection<String> warningMessages = null;
        for (MessageContext resultCtx : multicallResult.values()) {
            String searchToken = resultCtx.getObject(IBusHotelsContextKeys.HOTELS_SEARCH_TOKEN);
            // The parsers set a token only when the account's search is not completed. A finished
            // account therefore drops out of the new map and is not polled again.
            if (searchToken != null) {
                EntityContainer<HotelsAggregatorGdsAccount> gdsAccountCtr = resultCtx.getMandatoryObject(IBusMidofficeContextKeys.GDS_ACCOUNT);
                searchTokenToGdsAccount.put(gdsAccountCtr, searchToken);
            }
            List<HotelCard> hcList = resultCtx.getObject(IBusHotelsContextKeys.HOTELS_HOTEL_CARD_LIST);
            // Each result must carry a card list. The parsers put an empty list when a reply has
            // no hotels.
            for (HotelCard hc : hcList) {
                HotelCard hotelCard = numberToHotelCard.get(hc.getNumber());
                if (hotelCard == null) {
                    numberToHotelCard.put(hc.getNumber(), hc);
                } else {
                    // Cards with the same number collapse into the first one seen, which takes the
                    // later card's offers. For example, card "A" with 2 offers from one account
                    // and 3 from another becomes one card with 5 offers.
                    hotelCard.getHotelOffers().addAll(hc.getHotelOffers());
                }
            }
            Collection<String> warns = resultCtx.getObject(IBusHotelsContextKeys.HOTELS_WARNING_MESSAGES);
            if(warns!=null&&!warns.isEmpty()){
                // The list is created lazily, so the warnings key stays unset when no result had
                // warnings.
                if(null == warningMessages){
                    warningMessages =new ArrayList<>();
                }
                warningMessages.addAll(warns);
            }
        }
        // The map is replaced rather than merged, so it holds only the tokens from this round.
        ctx.putObject(IBusHotelsContextKeys.HOTELS_SEARCH_TOKEN_TO_GDS_ACCOUNT, searchTokenToGdsAccount);
        Collection<HotelCard> values = numberToHotelCard.values();
        // Card order follows HashMap iteration, not the order of the responses or accounts.
        List<HotelCard> hotelCardList = new ArrayList<>(values.size());
        hotelCardList.addAll(values);
        ctx.putObject(IBusHotelsContextKeys.HOTELS_HOTEL_CARD_LIST, hotelCardList);
        if(warningMessages!=null){
            ctx.putObject(IBusHotelsContextKeys.HOTELS_WARNING_MESSAGES,warningMessages);
        }
    }
}
