/*
 * Loads the booking file named by the mandatory BOOKING_FILE_REFERENCE and derives its sales
 * context. It stores the booking file under BOOKING_FILE and the sales context under
 * SALES_CONTEXT. The MCO routing key provider and the save check read BOOKING_FILE as a mandatory
 * entry, so this processor has to run before them.
 */
package com.evtavan.xtrip.server.gds.ibus.mco;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.midoffice.helper.SalesContextHandler;
import com.evtavan.xtrip.common.midoffice.model.SalesContext;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.helpers.BookingHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

/**
 * Процессор, рассчитывающий SalesContext и кладущий в контекст и БФ
 */
public class ResolveBookingFileAndContextProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        EntityReference<BookingFile> bookingFileRef = ctx.getMandatoryObject(IBusMidofficeContextKeys.BOOKING_FILE_REFERENCE);
        EntityContainer<BookingFile> bookingFileEntityContainer = EntityStorage.get().resolve(bookingFileRef);
        // This replaces any booking file already stored under BOOKING_FILE with the freshly
        // resolved one.
        ctx.putObject(IBusMidofficeContextKeys.BOOKING_FILE, bookingFileEntityContainer);
        // Only the first reservation holding a Product drives the sales context; other
        // reservations do not affect it. If there is no such reservation, SalesContextHandler
        // decides the outcome.
        Reservation reservation = BookingHelper.getFirstReservationForProduct(bookingFileEntityContainer.getEntity(), Product.class);
        SalesContext salesContext = SalesContextHandler.get().createSalesContext(reservation);
        ctx.putObject(IBusMidofficeContextKeys.SALES_CONTEXT, salesContext);
    }
}
