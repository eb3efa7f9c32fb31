/*
 * Copies the travellers from every hotel product of the booking file in the context onto the
 * booking file itself. A traveller shared by several products is added once, because distinct
 * removes repeats using equals. That deduplication covers only the streamed travellers, not those
 * the booking file already holds.
 */
package com.evtavan.xtrip.server.hotels2.ibus.importBooking;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProduct;
import com.evtavan.xtrip.common.model.helpers.BookingHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class UpdateBookingFileTravellersProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        @SuppressWarnings("unchecked")
        EntityContainer<BookingFile> bookingFileCtr = ctx.getMandatoryObject(IBusMidofficeContextKeys.BOOKING_FILE);
        updateTravellersFromHotelProducts(bookingFileCtr.getEntity());
    }

    private void updateTravellersFromHotelProducts(BookingFile booking) {
        BookingHelper.getProductsStream(booking, HotelProduct.class).flatMap(hp -> hp.getTravellers().stream()).distinct()
            .forEach(booking.getTravellers()::add);
    }
}
