/*
 * Refunds a transfer by passing the reservation's first product and the booking-file container
 * from the message context to a new TransferRefunder and running its process().
 */
package com.evtavan.xtrip.server.transfers.ibus.core;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.transfers.Transfer;
import com.evtavan.xtrip.common.transfers.TransferRefunder;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class RefundTransferProductProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        new TransferRefunder(getTransferProduct(ctx), getBookingFile(ctx)).process();
    }

    private EntityContainer<BookingFile> getBookingFile(MessageContext ctx) {
        return ctx.getMandatoryObject(IBusMidofficeContextKeys.BOOKING_FILE);
    }

    /**
     * Only products.get(0) is used; it must be a Transfer, otherwise the cast throws
     * ClassCastException, and any further products are ignored.
     */
    private Transfer getTransferProduct(MessageContext ctx) {
        Reservation reservation = ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
        return (Transfer) reservation.getProducts().get(0);
    }
}
