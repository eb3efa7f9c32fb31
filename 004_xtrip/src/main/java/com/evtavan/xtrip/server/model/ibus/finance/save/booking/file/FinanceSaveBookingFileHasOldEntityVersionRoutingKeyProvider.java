/*
 * Routes a booking-file save by returning "YES" when the entity storage's local operation context
 * for the booking reference has an old ctr, and "NO" when it is null.
 */
package com.evtavan.xtrip.server.model.ibus.finance.save.booking.file;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.IBusBookingContextKeys;
import com.evtavan.xtrip.server.db.storage.LogicalStorage;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class FinanceSaveBookingFileHasOldEntityVersionRoutingKeyProvider extends BaseRoutingKeyProvider{

    @Override
    public String getRoutingKey(MessageContext context) throws Exception {
        // The reference is taken from the booking context keys under BOOKING_REFERENCE, not from
        // the finance keys, and it must already be in the context.
        EntityReference<BookingFile> bookingFileReference = context.getMandatoryObject(IBusBookingContextKeys.BOOKING_REFERENCE);
        return LogicalStorage.get().getEntityStorage().getLocalOperationContext(bookingFileReference).getOldCtr()!=null?"YES":"NO";
    }
}
