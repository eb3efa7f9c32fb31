/*
 * Routes a message by whether a booking file container is in the context. It reads the container
 * with getObject rather than the mandatory lookup, so absence is a normal case: a non-null
 * container gives "YES" and null gives "NO".
 */
package com.evtavan.xtrip.server.model.ibus.finance.initialization;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.IBusBookingContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class FinanceInitializationRelevantBookingFileContainerExistsRoutingKeyProvider extends BaseRoutingKeyProvider {

    @Override
    public String getRoutingKey(MessageContext context) throws Exception {
        EntityContainer<BookingFile> bookingFileContainer = context.getObject(IBusBookingContextKeys.BOOKING_FILE_CONTAINER);
        return bookingFileContainer != null ? "YES" : "NO";
    }
}
