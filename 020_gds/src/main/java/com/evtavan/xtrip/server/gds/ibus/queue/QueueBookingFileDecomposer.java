/*
 * Finds, inside a booking file already placed in the context, the one reservation matching the
 * queue reference. It then publishes that reservation with its uid, a sales context and its
 * resolved GDS account. Unlike QueueReservationReferenceDecomposer, it runs no search and skips
 * reservations whose account differs instead of failing on them.
 */
package com.evtavan.xtrip.server.gds.ibus.queue;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.model.BaseQueueReservationReference;
import com.evtavan.xtrip.common.midoffice.helper.SalesContextHandler;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.helpers.CommonReservationGdsNameInfoHelper;
import com.evtavan.xtrip.common.util.CompositeNumber;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

/**
 * This processor takes {@link BaseQueueReservationReference} as input from
 * {@link IBusGdsQueueContextKeys#QUEUE_RESERVATION_REFERENCE}
 * and using its data initializes next context parameters:
 * {@link IBusMidofficeContextKeys#RESERVATION}.
 * {@link IBusMidofficeContextKeys#RESERVATION_UID}
 * {@link IBusMidofficeContextKeys#SALES_CONTEXT}
 * {@link IBusMidofficeContextKeys#GDS_ACCOUNT}
 */
public class QueueBookingFileDecomposer extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        BaseQueueReservationReference  ref =
                ctx.getMandatoryObject(IBusGdsQueueContextKeys.QUEUE_RESERVATION_REFERENCE);
        EntityContainer<BookingFile> bfCtr = ctx.getMandatoryObject(IBusMidofficeContextKeys.BOOKING_FILE);
        // A draft booking file is rejected with an end-user error naming its full number, before
        // any reservation is examined.
        if (bfCtr.getEntity().isDraftState())
            throw Xeption.forEndUser("Заказ {0} в стадии черновика",
                    TextUtil.buildFullNumber((CompositeNumber) bfCtr.getEntity()));


        Reservation reservation = null;
        for (Reservation res : bfCtr.getEntity().getReservations()) {
            // A reservation matches only when two things hold: its locator for the reference's GDS
            // name and locator type equals the reference locator, and its online GDS account
            // equals the reference account. A mismatch on either one is skipped.
            if (!MiscUtil.equals(CommonReservationGdsNameInfoHelper.getRecordLocator(res,ref.getGdsName(),ref.getRecordLocatorType()), ref.getRecordLocator()))
                continue;
            if (!MiscUtil.equals(res.getGdsNameInfo().getOnlineGdsAccount(), ref.getGdsAccount()))
                continue;
            // A second match raises an admin error instead of picking one of them, and no match at
            // all raises a different admin error after the loop.
            if (reservation != null)
                throw Xeption.forAdmin("Обнаружено несколько бронирований с pnr {0}", ref.getRecordLocator());
            reservation = res;
        }
        if (reservation == null)
            throw Xeption.forAdmin("Не найдено бронирований с pnr {0}", ref.getRecordLocator());


        ctx.putObject(IBusMidofficeContextKeys.RESERVATION, reservation);
        ctx.putObject(IBusMidofficeContextKeys.RESERVATION_UID, reservation.getUid());
        ctx.putObject(IBusMidofficeContextKeys.SALES_CONTEXT, SalesContextHandler.get().createSalesContext(reservation));
        // GDS_ACCOUNT receives the container resolved from the reservation's online account
        // reference, not the reference itself.
        ctx.putObject(IBusMidofficeContextKeys.GDS_ACCOUNT,
                EntityStorage.get().resolve(reservation.getGdsNameInfo().getOnlineGdsAccount()));
    }
}
