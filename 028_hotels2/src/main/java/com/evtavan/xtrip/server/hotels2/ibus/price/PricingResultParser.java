/*
 * Converts a pricing response into the common PricingResult. It checks room availability, builds
 * one hotel card from the first reservation item, and converts every priced item into an offer
 * linked to the requested offer through its request item id. It then rebuilds the card's offer
 * list in request order, putting the original offer wherever no priced offer came back.
 * CONFIRMATION_MODE_CHANGED is set when an offer loses immediate confirmation.
 */
package com.evtavan.xtrip.server.hotels2.ibus.price;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.hotels.web.ws.PricingItem;
import com.evtavan.hotels.web.ws.PricingResult;
import com.evtavan.hotels.web.ws.PricingResultItem;
import com.evtavan.hotels.web.ws.ReservationItem;
import com.evtavan.xtrip.common.hotels2.model.HotelCard;
import com.evtavan.xtrip.common.hotels2.model.HotelOffer;
import com.evtavan.xtrip.common.hotels2.model.HotelsAggregatorGdsAccount;
import com.evtavan.xtrip.common.hotels2.model.PricingParameters;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.server.hotels2.ibus.IBusHotelsContextKeys;
import com.evtavan.xtrip.server.hotels2.ibus.helpers.HotelsHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.BooleanUtils;

public class PricingResultParser extends BaseProcessor {

    @SuppressWarnings("unchecked")
    @Override
    public void process(MessageContext ctx) throws Exception {
        PricingParameters params = (PricingParameters) ctx.getMandatoryObject(IBusHotelsContextKeys.HOTELS_PRICING_PARAMS);
        PricingResult response = (PricingResult) ctx.getMandatoryObject(IBusHotelsContextKeys.HOTELS_AGGREGATOR_RESPONSE);
        EntityContainer<HotelsAggregatorGdsAccount> gdsAccount =
                (EntityContainer<HotelsAggregatorGdsAccount>) ctx.getMandatoryObject(IBusMidofficeContextKeys.GDS_ACCOUNT);
        // The availability check runs before any conversion, so its outcome is known before the
        // card and offers are built.
        HotelsHelper.checkRoomsAvailability(response.getPricingResultItem());
        com.evtavan.xtrip.common.hotels2.model.PricingResult result = new com.evtavan.xtrip.common.hotels2.model.PricingResult();
        // The card is taken only from the first result item's first reservation item, and every
        // offer is then attached to this single card.
        HotelCard hotelCard = HotelsHelper.convertHotelCard((response.getPricingResultItem().get(0)
                .getReservationResult().getReservationItems().getReservationItems().get(0)).getHotelCard());
        result.setCard(hotelCard);

        EntityReference<HotelsAggregatorGdsAccount> gdsAccountRef = gdsAccount.toReference();
        Map<String, HotelOffer> map = new HashMap<>();
        for (PricingResultItem pri : response.getPricingResultItem()) {
            for (PricingItem pi : pri.getPricingItem()) {
                // The request item id is parsed as an index into the requested offers, so ids must
                // be decimal positions. A non-numeric id throws NumberFormatException, and when
                // two items share an id the later one replaces the earlier in the map.
                HotelOffer offer = HotelsHelper.convertHotelOffer(pi, hotelCard, pri, params.getOffers().get(Integer.parseInt(pi.getRequestItemId())), gdsAccountRef);
                map.put(pi.getRequestItemId(), offer);
            }
        }

        List<HotelOffer> offers = hotelCard.getHotelOffers();
        int count = params.getOffers().size();
        // This walks the requested positions in order. For example, with three requested offers
        // and ids "0" and "2" returned, the list becomes converted 0, original 1, converted 2.
        for (int i = 0; i < count; i++) {
            HotelOffer offer = map.get(Integer.toString(i));
            HotelOffer originalOffer = params.getOffers().get(i);
            // The flag is set only when the original offer was true and the new one is explicitly
            // false. A null or missing new value does not count.
            if (originalOffer.getAvailability() != null && BooleanUtils.isTrue(originalOffer.getAvailability().getImmediateConfirmation())
                    && offer != null
                    && offer.getAvailability() != null && BooleanUtils.isFalse(offer.getAvailability().getImmediateConfirmation())) {
                ctx.putObject(IBusHotelsContextKeys.CONFIRMATION_MODE_CHANGED, true);
            }
            if (offer != null) {
                offers.add(offer);
                // The minimum client prices are carried over from the requested offer, replacing
                // whatever the conversion set.
                offer.setMinClientPrice(originalOffer.getMinClientPrice());
                offer.setMinClientPriceByNight(originalOffer.getMinClientPriceByNight());
                List<Traveller> travellers = offer.getRoomInfo().getTravellers();

                // Passengers are copied by index, so the original room needs at least as many
                // travellers as the converted room.
                for (int trInd = 0; trInd < travellers.size(); trInd++) {
                    Traveller traveller = travellers.get(trInd);
                    Traveller originalTraveller = originalOffer.getRoomInfo().getTravellers().get(trInd);
                    traveller.setPassenger(originalTraveller.getPassenger());
                }
                HotelsHelper.addEssentialInfo(originalOffer.getEssentialInfoList(), offer.getEssentialInfoList());
            } else {
                // Keeping the original offer holds the list length equal to the number of
                // requested offers.
                offers.add(originalOffer);
            }
        }
        ctx.putObject(IBusHotelsContextKeys.HOTELS_PRICING_RESULT, result);
    }
}
