/*
 * Loads the booking file whose full number is in the context and stores it under the booking file
 * key. It then builds a sales context from the file's first air-product reservation and stores
 * that too, so later SSR steps can use both.
 */
package com.evtavan.xtrip.server.gds.ibus.ssr;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.midoffice.helper.SalesContextHandler;
import com.evtavan.xtrip.common.midoffice.model.SalesContext;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.BookingFileIndex;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.helpers.BookingHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class ExtractBookingFileAndContextProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        String bookingNumber = ctx.getMandatoryObject(IBusMidofficeContextKeys.BOOKING_FILE_NUMBER);
        EntityContainer<BookingFile> bfCtr = EntityStorage.get().find(
                BookingFileIndex.class, BookingFileIndex.Property.fullNumber.name(), bookingNumber);
        // The booking file is put into the context before the sales context is built, so it is
        // already there even if that later step throws.
        ctx.putObject(IBusMidofficeContextKeys.BOOKING_FILE, bfCtr);
        Reservation reservation = BookingHelper.getFirstReservationForProduct(bfCtr.getEntity(), Product.class);
        SalesContext salesContext = SalesContextHandler.get().createSalesContext(reservation);
        ctx.putObject(IBusMidofficeContextKeys.SALES_CONTEXT, salesContext);
    }
}
