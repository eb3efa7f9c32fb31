/*
 * Applies "priceFake" results from the hotels aggregator to the reservation and its hotel
 * products. Each ReservationPricing first updates the reservation. Each of its reservation items
 * is then matched by request item id to a product in PRODUCT_LIST and to a pricing item, and the
 * product is refreshed with the same steps used after a reprice. Along the way it collects offer
 * tokens for tidying up and flags products whose provider no longer confirms immediately, leaving
 * both outcomes in the context.
 */
package com.evtavan.xtrip.server.hotels2.ibus.priceFake;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.hotels.web.ws.PricingItem;
import com.evtavan.hotels.web.ws.ReservationItem;
import com.evtavan.hotels.web.ws.ReservationPricing;
import com.evtavan.hotels.web.ws.ReservationResult;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProduct;
import com.evtavan.xtrip.common.model.helpers.CommonReservationGdsNameInfoHelper;
import com.evtavan.xtrip.common.model.rules.standard.hotelProductSettings.HotelProductSettingsActionSet;
import com.evtavan.xtrip.common.model.standard.helpers.MessagesHelper;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.rules.elements.RuleProxy;
import com.evtavan.xtrip.server.hotels2.ibus.IBusHotelsContextKeys;
import com.evtavan.xtrip.server.hotels2.ibus.helpers.HotelsHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.handlers.HotelPropertySet;
import com.evtavan.xtrip.server.model.handlers.rules.hotel.HotelRulesHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.apache.commons.lang.BooleanUtils;

public class PriceFakeResultParser extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        Reservation reservation = ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
        List<HotelProduct> list = ctx.getMandatoryObject(IBusHotelsContextKeys.PRODUCT_LIST);
        List<ReservationPricing> response = ctx.getMandatoryObject(IBusHotelsContextKeys.HOTELS_AGGREGATOR_RESPONSE);

        // This stays null unless some pricing asks for rollback, so HOTELS_TIDY_UP_DATA is written
        // only when there is at least one pricing to tidy.
        List<String> tidyUpList = null;

        for (ReservationPricing pr : response) {
            List<PricingItem> pricingItems = pr.getPricingResult().getPricingItem();
            // Boolean.TRUE.equals treats a null flag as false instead of throwing on unboxing.
            if (Boolean.TRUE.equals(pr.isRollbackOnDisagree())) {
                if (null == tidyUpList) {
                    tidyUpList = new ArrayList<>();
                }
                // Every offer token of this pricing is collected, including tokens of pricing
                // items that no reservation item below matches.
                pricingItems.stream().map(PricingItem::getOfferToken).forEach(tidyUpList::add);
            }
            ReservationResult reservationResult = pr.getReservationResult();
            HotelsHelper.updateReservation(reservation, reservationResult);
            for (ReservationItem item : reservationResult.getReservationItems().getReservationItems()) {
                String requestItemId = item.getRequestItemId();
                PricingItem pricingItem = pricingItems.stream().filter(pl -> Objects.equals(requestItemId, pl.getRequestItemId())).findFirst().orElse(null);
                // The request item id is read as a zero-based index into PRODUCT_LIST, so "0" is
                // the first product. A non-numeric or out-of-range id throws.
                HotelProduct hp = list.get(Integer.parseInt(requestItemId));
                // Only the first room supplies the standard times, so each product needs at least
                // one room.
                Integer standardCheckInTime = hp.getRooms().get(0).getStandardCheckInTime();
                Integer standardCheckOutTime = hp.getRooms().get(0).getStandardCheckOutTime();
                HotelsHelper.updateHotelProduct(hp, item, reservationResult, pricingItem, HotelsHelper.convertTime(standardCheckInTime),
                        HotelsHelper.convertTime(standardCheckOutTime), null, ctx::addMessage);
                HotelsHelper.updateProductSystemNumber(hp);
                RuleProxy<HotelPropertySet, HotelProductSettingsActionSet> ruleProxy = HotelRulesHelper.applyHotelProductSettingsRules(hp);
                HotelsHelper.fillContractData(hp, ruleProxy.getActionSet());
                hp.setContractRulesApplied(false);
                // This fires only when the first room was marked for immediate confirmation and
                // the matched pricing item explicitly says false. A null on either side does not
                // count, so a room marked true and a pricing with null changes nothing. The flag
                // is only ever set to true here, and a warning is added for each affected item.
                if (hp.getRooms().get(0).getAvailability() != null && BooleanUtils.isTrue(hp.getRooms().get(0).getAvailability().getImmediateConfirmation()) && pricingItem != null && pricingItem.getAvailability() != null && BooleanUtils.isFalse(pricingItem.getAvailability().isImmediateConfirmation())) {
                    ctx.putObject(IBusHotelsContextKeys.CONFIRMATION_MODE_CHANGED, true);
                    ctx.addMessage(MessagesHelper.createMessage(MessageType.WARNING, "HOTELS2_HOTEL_PROVIDER_CHANGE_IMMEDIATE_CONFIRMATION", CommonReservationGdsNameInfoHelper.getDisplayedRecordLocator(reservation)));
                }
            }
        }

        if (tidyUpList != null) {
            ctx.putObject(IBusHotelsContextKeys.HOTELS_TIDY_UP_DATA, tidyUpList);
        }

    }

}
