/*
 * Checks a reservation before the create-reservation request is built. Every product must be a
 * hotel product in INTENTION status. Then the same rule evaluation and payer building as the
 * request builder run, so missing payer requisites fail at this step and are audited against the
 * booking file.
 */
package com.evtavan.xtrip.server.hotels2.ibus.createReservation;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.hotels2.rules.HotelsParametersActions;
import com.evtavan.xtrip.common.midoffice.model.SalesContext;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProduct;
import com.evtavan.xtrip.common.model.helpers.CommonReservationGdsNameInfoHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

/**
 * Обработчик, проверяющий данные перед выполнением запроса создания бронирования.
 *
 */
public class CreateReservationRequestValidator extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        EntityContainer<BookingFile> bookingCtr = ctx.getMandatoryObject(IBusMidofficeContextKeys.BOOKING_FILE);
        Reservation reservation = ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
        SalesContext salesContext = ctx.getMandatoryObject(IBusMidofficeContextKeys.SALES_CONTEXT);
        // Each product is cast to HotelProduct. The first one whose status is not INTENTION stops
        // processing with an admin error naming the reservation's displayed record locator.
        for (BaseProduct bp : reservation.getProducts()) {
            HotelProduct product = (HotelProduct) bp;
            if (product.getStatus() != ProductStatus.INTENTION) {
                throw Xeption.forAdmin("В бронировании {0} должны содержаться только отложенные варианты.",
                        CommonReservationGdsNameInfoHelper.getDisplayedRecordLocator(reservation));
            }
        }
        validateRequest(reservation, salesContext, bookingCtr.toReference());
    }

    /**
     * The PayerInfo result is discarded. The call matters only for the audit entry and exception
     * it raises on missing payer fields, and it does nothing when payer sending is off or the
     * payer is retail, foreign or absent.
     */
    private static void validateRequest(Reservation reservation, SalesContext salesContext, EntityReference<BookingFile> bookingRef) throws Exception {
        HotelsParametersActions hotelActionSet = CreateReservationRequestBuilder.getHotelActionSet(salesContext, reservation);
        CreateReservationRequestBuilder.buildPayer(reservation, hotelActionSet, bookingRef);
    }

}
