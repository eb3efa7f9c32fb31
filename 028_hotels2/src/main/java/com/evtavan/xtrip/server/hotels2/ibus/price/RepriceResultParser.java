/*
 * Applies a hotel aggregator pricing result to the hotel products that an earlier step placed in
 * the message context. For each reservation item of each result item, the processor looks up the
 * product and the pricing item with the same request item id. It writes the priced data into the
 * product through HotelsHelper and updates its system number. It then reruns the product settings
 * rules and refills contract data. PRODUCT_LIST and HOTELS_AGGREGATOR_RESPONSE must both be in the
 * context before process runs, because getMandatoryObject is used for each.
 */
package com.evtavan.xtrip.server.hotels2.ibus.price;

import com.evtavan.hotels.web.ws.PricingItem;
import com.evtavan.hotels.web.ws.PricingResult;
import com.evtavan.hotels.web.ws.PricingResultItem;
import com.evtavan.hotels.web.ws.ReservationItem;
import com.evtavan.hotels.web.ws.ReservationResult;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProduct;
import com.evtavan.xtrip.common.model.rules.standard.hotelProductSettings.HotelProductSettingsActionSet;
import com.evtavan.xtrip.common.rules.elements.RuleProxy;
import com.evtavan.xtrip.server.hotels2.ibus.IBusHotelsContextKeys;
import com.evtavan.xtrip.server.hotels2.ibus.helpers.HotelsHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.handlers.HotelPropertySet;
import com.evtavan.xtrip.server.model.handlers.rules.hotel.HotelRulesHelper;

import java.util.List;
import java.util.Objects;

public class RepriceResultParser extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        List<HotelProduct> list = ctx.getMandatoryObject(IBusHotelsContextKeys.PRODUCT_LIST);
        PricingResult response = ctx.getMandatoryObject(IBusHotelsContextKeys.HOTELS_AGGREGATOR_RESPONSE);
        for (PricingResultItem pri : response.getPricingResultItem()) {
            ReservationResult reservationResult = pri.getReservationResult();
            List<PricingItem> pricingItems = pri.getPricingItem();
            for (ReservationItem item : reservationResult.getReservationItems().getReservationItems()) {
                String requestItemId = item.getRequestItemId();
                // This is null when no pricing item carries the same request item id, and that
                // null is passed on to updateHotelProduct unchanged.
                PricingItem pricingItem = pricingItems.stream().filter(pl -> Objects.equals(requestItemId, pl.getRequestItemId())).findFirst().orElse(null);
                // The request item id is read as a zero-based position in PRODUCT_LIST, so "2"
                // selects the third product. A non-numeric id throws NumberFormatException, and an
                // id past the end throws IndexOutOfBoundsException.
                HotelProduct hp = list.get(Integer.parseInt(requestItemId));
                // Only the first room's standard check-in and check-out times are used, so
                // getRooms must hold at least one room.
                Integer standardCheckInTime = hp.getRooms().get(0).getStandardCheckInTime();
                Integer standardCheckOutTime = hp.getRooms().get(0).getStandardCheckOutTime();
                HotelsHelper.updateHotelProduct(hp, item, reservationResult, pricingItem, HotelsHelper.convertTime(standardCheckInTime),
                        HotelsHelper.convertTime(standardCheckOutTime), null, ctx::addMessage);
                HotelsHelper.updateProductSystemNumber(hp);
                RuleProxy<HotelPropertySet, HotelProductSettingsActionSet> ruleProxy = HotelRulesHelper.applyHotelProductSettingsRules(hp);
                HotelsHelper.fillContractData(hp, ruleProxy.getActionSet());
                hp.setContractRulesApplied(false);
            }
        }
    }

}
