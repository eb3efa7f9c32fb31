/*
 * Applies a hotel aggregator's reservation result to the booking held in the message context. It
 * reads the reservation, the product list and the aggregator response, all of them mandatory. It
 * then walks each returned reservation item, matches the item to a product by its request item id,
 * and updates that product's booked data, system number, PCC and contract data. Finally it flags
 * the reservation when a room asked for immediate confirmation but some hotel product still has
 * REQUEST status.
 */
package com.evtavan.xtrip.server.hotels2.ibus.createReservation;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.hotels.web.ws.ReservationItem;
import com.evtavan.hotels.web.ws.ReservationResult;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProduct;
import com.evtavan.xtrip.common.model.booking.xtriphotels.Room;
import com.evtavan.xtrip.common.model.booking.xtriphotels.service.HotelsServiceAvailability;
import com.evtavan.xtrip.common.model.helpers.BookingStreamHelper;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.rules.standard.hotelProductSettings.HotelProductSettingsActionSet;
import com.evtavan.xtrip.common.rules.elements.RuleProxy;
import com.evtavan.xtrip.server.hotels2.ibus.IBusHotelsContextKeys;
import com.evtavan.xtrip.server.hotels2.ibus.helpers.HotelsHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.handlers.HotelPropertySet;
import com.evtavan.xtrip.server.model.handlers.rules.hotel.HotelRulesHelper;

import java.util.Collection;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.lang.BooleanUtils;

public class CreateReservationResultParser extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        Reservation reservation = (Reservation) ctx.getMandatoryObject(
                IBusMidofficeContextKeys.RESERVATION);
        List<HotelProduct> list =
                (List<HotelProduct>) ctx.getMandatoryObject(IBusHotelsContextKeys.PRODUCT_LIST);

        ReservationResult reservationResult = (ReservationResult) ctx
                .getMandatoryObject(IBusHotelsContextKeys.HOTELS_AGGREGATOR_RESPONSE);
        // True when at least one room of the reservation's hotel products has an availability
        // whose immediate-confirmation flag is TRUE; rooms with no availability are skipped and a
        // null flag counts as false. The value is taken before the response is applied below.
        boolean immediateConfirmation = !BookingStreamHelper.getProductsStream(reservation, HotelProduct.class)
                .map(HotelProduct::getRooms)
                .flatMap(Collection::stream)
                .map(Room::getAvailability)
                .filter(Objects::nonNull)
                .map(HotelsServiceAvailability::getImmediateConfirmation)
                .noneMatch(BooleanUtils::isTrue);
        HotelsHelper.updateReservation(reservation, reservationResult);
        for (ReservationItem item : reservationResult.getReservationItems().getReservationItems()) {
            // The request item id is the product's index in PRODUCT_LIST, so item id "2" updates
            // the third product. An id that is not an integer throws NumberFormatException, and an
            // id past the end of the list throws IndexOutOfBoundsException.
            HotelProduct hp = list.get(Integer.parseInt(item.getRequestItemId()));
            // Check-in and check-out times come from the first room only and are converted before
            // they are passed on, so the product must have at least one room.
            Integer standardCheckInTime = hp.getRooms().get(0).getStandardCheckInTime();
            Integer standardCheckOutTime = hp.getRooms().get(0).getStandardCheckOutTime();
            // Messages that the helper raises are forwarded to the context through
            // ctx::addMessage.
            HotelsHelper.updateReservedHotelProduct(hp,
                    item, reservationResult, null,
                    HotelsHelper.convertTime(standardCheckInTime),
                    HotelsHelper.convertTime(standardCheckOutTime),
                    null, ctx::addMessage);
            HotelsHelper.updateProductSystemNumber(hp);
            // The PCC is copied from the reservation id only when the response carries one;
            // otherwise the product keeps its current value.
            if (null != reservationResult.getReservationId()) {
                hp.setPcc(reservationResult.getReservationId().getPcc());
            }
            // Settings rules run on the product after it has been updated, and their action set
            // drives the contract data filled in next.
            RuleProxy<HotelPropertySet, HotelProductSettingsActionSet> ruleProxy = HotelRulesHelper.applyHotelProductSettingsRules(hp);
            HotelsHelper.fillContractData(hp, ruleProxy.getActionSet());
        }
        // Statuses are gathered from every hotel product of the reservation, not only from those
        // matched to response items.
        Set<ProductStatus> productStatuses = BookingStreamHelper.getProductsStream(reservation, HotelProduct.class)
                .map(GeneralProductHelper::getStatus).collect(Collectors.toSet());
        // For example, if one room requested immediate confirmation and one product is in REQUEST
        // status after the update, the reservation is marked as failed immediate confirmation.
        // This step only sets the flag and never clears it.
        if (immediateConfirmation && productStatuses.contains(ProductStatus.REQUEST)) {
            reservation.setImmediateConfirmationFailed(true);
        }
    }

}
