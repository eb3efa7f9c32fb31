/*
 * Turns the aggregator's pricing response into intention reservations. It reads four mandatory
 * context objects: the creation parameters, the response, the GDS account stored by the request
 * builder and the sales context. It rejects the response through the availability check before
 * building anything. Each pricing result item becomes one reservation, whose hotel products are
 * set to INTENTION with an issue date. Each reservation also gets a generated record locator
 * unless the parameters turn that off, plus the caller's comments. The collected result is stored
 * in the context, together with a hotel card converted from the first item of the response.
 */
package com.evtavan.xtrip.server.hotels2.ibus.createIntentionReservations;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.hotels.web.ws.HotelCard;
import com.evtavan.hotels.web.ws.PricingResult;
import com.evtavan.hotels.web.ws.PricingResultItem;
import com.evtavan.hotels.web.ws.ReservationResult;
import com.evtavan.xtrip.common.hotels2.model.CreateIntentionReservationParameters;
import com.evtavan.xtrip.common.hotels2.model.CreateIntentionReservationResult;
import com.evtavan.xtrip.common.hotels2.model.HotelOffer;
import com.evtavan.xtrip.common.hotels2.model.HotelsAggregatorGdsAccount;
import com.evtavan.xtrip.common.midoffice.model.SalesContext;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.RecordLocatorType;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.ReservationType;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProduct;
import com.evtavan.xtrip.common.model.booking.xtriphotels.MainHotelProductIndex;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.helpers.CommonReservationGdsNameInfoHelper;
import com.evtavan.xtrip.common.model.helpers.SearchQueryHelper;
import com.evtavan.xtrip.server.db.storage.model.sn.SequenceNumberHelper;
import com.evtavan.xtrip.server.hotels2.ibus.IBusHotelsContextKeys;
import com.evtavan.xtrip.server.hotels2.ibus.helpers.HotelsHelper;
import com.evtavan.xtrip.server.hotels2.ibus.helpers.HotelsReservationHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Date;
import java.util.List;

public class CreateIntentionReservationsResultParser extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        CreateIntentionReservationParameters params = ctx.getMandatoryObject(IBusHotelsContextKeys.HOTELS_CREATE_INTENTION_RESERVATION_PARAMS);
        PricingResult response = ctx.getMandatoryObject(IBusHotelsContextKeys.HOTELS_AGGREGATOR_RESPONSE);
        EntityContainer<HotelsAggregatorGdsAccount> gdsAccount = ctx.getMandatoryObject(IBusMidofficeContextKeys.GDS_ACCOUNT);
        SalesContext salesContext = ctx.getMandatoryObject(IBusMidofficeContextKeys.SALES_CONTEXT);
        HotelsHelper.checkRoomsAvailability(response.getPricingResultItem());
        CreateIntentionReservationResult result = new CreateIntentionReservationResult();
        EntityReference<HotelsAggregatorGdsAccount> gdsAccountRef = gdsAccount.toReference();
        List<HotelOffer> offers = params.getOffers();
        // The subagency is copied from the first offer only, and only when it is set; an empty
        // offer list leaves the sales context as it was.
        HotelOffer first = offers.stream().findFirst().orElse(null);
        if (first != null && first.getSubagency() != null) {
            salesContext.setSubagency(first.getSubagency());
        }
        // One reservation per pricing result item, added to the result in response order.
        for (PricingResultItem pri : response.getPricingResultItem()) {
            ReservationResult reservationResult = pri.getReservationResult();
            List pricingItem = pri.getPricingItem();
            // The method references let the helper add messages to the context and store objects
            // in it while building the reservation.
            Reservation reservation = HotelsHelper.buildReservation(gdsAccountRef, salesContext, reservationResult,
                    pricingItem, offers, ctx::addMessage, ctx::putObject);
            reservation.setType(ReservationType.IBE);
            HotelsReservationHelper.updateTimeLimit(reservation);
            // One timestamp per reservation, so all its hotel products share the same issue date.
            Date now = new Date();
            // Only HotelProduct instances are changed; other product types keep their status and
            // issue date.
            reservation.getProducts().stream().filter(p -> p instanceof HotelProduct).map(HotelProduct.class::cast).forEach(p -> {
                p.setStatus(ProductStatus.INTENTION);
                p.setIssueDate(now);
            });
            // The flag is negative: a locator is generated unless the parameters explicitly ask
            // not to.
            if (!params.isDontGenerateRecordLocator()) {
                // Called inside the loop, so every reservation draws its own number from the
                // "hotels-reservation" sequence with prefix "H", checked against
                // MainHotelProductIndex through the search criterion.
                String number = SequenceNumberHelper.generateNumber("hotels-reservation", MainHotelProductIndex.class,
                        SearchQueryHelper::getRecordLocatorSearchCriterionForMainHotelProductIndex, "H", null);
                CommonReservationGdsNameInfoHelper.setRecordLocator(reservation, GdsName.IBE, RecordLocatorType.DEFAULT,
                        number);
            }
            // Each reservation receives the same comments from the parameters.
            reservation.setNotes(params.getComments());
            result.getReservations().add(reservation);
        }
        ctx.putObject(IBusHotelsContextKeys.HOTELS_CREATE_INTENTION_RESERVATION_RESULT, result);

        // The hotel card comes only from the first reservation item of the first pricing result
        // item. A response without items produces an empty result above but fails at these get(0)
        // calls.
        HotelCard responseHotelCard = response.getPricingResultItem().get(0).getReservationResult().getReservationItems().getReservationItems().get(0).getHotelCard();
        ctx.putObject(IBusHotelsContextKeys.HOTELS_HOTEL_CARD, HotelsHelper.convertHotelCard(responseHotelCard));
    }
}
