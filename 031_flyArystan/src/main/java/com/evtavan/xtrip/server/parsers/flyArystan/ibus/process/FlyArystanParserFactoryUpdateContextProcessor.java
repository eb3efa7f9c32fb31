/*
 * Takes the mandatory booking file container from the context and republishes it as a booking
 * reference and under the midoffice BOOKING_FILE key, so both forms are available to later steps.
 */
package com.evtavan.xtrip.server.parsers.flyArystan.ibus.process;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.IBusBookingContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class FlyArystanParserFactoryUpdateContextProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        EntityContainer<BookingFile> bookingCtr = (EntityContainer<BookingFile>) ctx.getMandatoryObject(IBusBookingContextKeys.BOOKING_FILE_CONTAINER);
        ctx.putObject(IBusBookingContextKeys.BOOKING_REFERENCE, bookingCtr.toReference());
        ctx.putObject(IBusMidofficeContextKeys.BOOKING_FILE, bookingCtr);
    }

}
