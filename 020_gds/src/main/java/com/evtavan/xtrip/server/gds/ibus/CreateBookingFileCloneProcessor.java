/*
 * Stores a clone of the booking file container under BOOKING_FILE_CLONE and leaves the original
 * under BOOKING_FILE.
 */
package com.evtavan.xtrip.server.gds.ibus;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.util.XCloneHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

/**
 * creates a clone of BOOKING_FILE
 */
public class CreateBookingFileCloneProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        EntityContainer<BookingFile> bfCtr =ctx.getMandatoryObject(IBusMidofficeContextKeys.BOOKING_FILE);
        // The clone is taken at this point in the flow, so it captures the booking file's state as
        // of this step.
        ctx.putObject(IBusMidofficeContextKeys.BOOKING_FILE_CLONE, XCloneHelper.clone(bfCtr));
    }
}
