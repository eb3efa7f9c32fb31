/*
 * Merges the per-account sub-contexts of a multicall hotel offer search into the parent context.
 * Each sub-context may carry a search token, a hotel card and warnings, under the keys the init
 * and next-step response parsers write. Tokens are gathered into a map keyed by GDS account
 * container, which the next-step request builder reads. Cards are folded into one, and warnings
 * are concatenated.
 */
package com.evtavan.xtrip.server.hotels2.ibus.searchHotelsOffers.byHotel;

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
import java.util.Map;

public class AggregateSearchOffersByHotelResult extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        @SuppressWarnings("unchecked")
		Map<?, MessageContext> multicallResult = (Map<?, MessageContext>) ctx.getObject(IBusHotelsContextKeys.HOTELS_SEARCH_OFFERS_MULTICALL_RESULT);
        // A missing multicall result stops the search with an admin-facing error. An empty map
        // passes and yields an empty token map and a null card.
        if (multicallResult == null) {
            throw Xeption.forAdmin("Cписок применимых аккаунтов систем бронирования пуст, поиск не произведен");
        }
        Map<EntityContainer<HotelsAggregatorGdsAccount>, String>searchTokenToGdsAccount = new HashMap<>();
        HotelCard hotelCard = null;
        Collection<String> warningMessages = null;
        
        for (MessageContext ictx : multicallResult.values()) {
            String searchToken = (String) ictx.getObject(IBusHotelsContextKeys.HOTELS_SEARCH_TOKEN);
            if (searchToken != null) {
                EntityContainer<HotelsAggregatorGdsAccount> gdsAccountCtr = ictx.getMandatoryObject(IBusMidofficeContextKeys.GDS_ACCOUNT);
                // Despite its name, the map goes from account to token. A repeated account keeps
                // the token of whichever sub-context comes last in iteration.
                searchTokenToGdsAccount.put(gdsAccountCtr, searchToken);
            }
            HotelCard hc = (HotelCard) ictx.getObject(IBusHotelsContextKeys.HOTELS_HOTEL_CARD);
            if (hc != null) {
                // The first card found becomes the base and is mutated in place. Each later card
                // adds only its own provider's info entry and its offers.
                if (hotelCard == null) {
                    hotelCard = hc;
                } else {
                    hotelCard.getProviderInfo().put(hc.getProvider(), hc.getProviderInfo().get(hc.getProvider()));
					hotelCard.getHotelOffers().addAll(hc.getHotelOffers());
                }
            }
			Collection<String> warns = (Collection<String>) ictx.getObject(IBusHotelsContextKeys.HOTELS_WARNING_MESSAGES);
			if (warns != null && !warns.isEmpty()) {
				if (null == warningMessages) {
					// The list is created lazily, so the warnings key is set only when some
					// sub-context had a non-empty list.
					warningMessages = new ArrayList<>();
				}
				warningMessages.addAll(warns);
			}
        }
        ctx.putObject(IBusHotelsContextKeys.HOTELS_SEARCH_TOKEN_TO_GDS_ACCOUNT, searchTokenToGdsAccount);
        ctx.putObject(IBusHotelsContextKeys.HOTELS_HOTEL_CARD, hotelCard);
		if (warningMessages != null) {
			ctx.putObject(IBusHotelsContextKeys.HOTELS_WARNING_MESSAGES, warningMessages);
		}
    }
}
