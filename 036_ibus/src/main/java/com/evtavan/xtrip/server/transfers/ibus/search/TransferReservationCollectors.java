/*
 * Adds the built reservation to the booking file held in the context, after giving it the uid of
 * the selected GDS search response. The reservation and the offer it was made from then share a
 * uid. The booking file, reservation and response are all mandatory context objects, so a missing
 * one fails the step.
 */
package com.evtavan.xtrip.server.transfers.ibus.search;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.helpers.BookingHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.transfers.SearchGdsResponse;
import com.evtavan.xtrip.server.transfers.ibus.IBusTransfersContextKeys;

public class TransferReservationCollectors extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        EntityContainer<BookingFile> bookingFileCtr = (EntityContainer<BookingFile>) ctx.getMandatoryObject(IBusMidofficeContextKeys.BOOKING_FILE);
        Reservation reservation = (Reservation)ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
        SearchGdsResponse searchResponse = (SearchGdsResponse) ctx.getMandatoryObject(IBusTransfersContextKeys.TRANSFERS_SEARCH_GDS_RESPONSE);

        // The uid is set before addReservation, so the booking file receives the reservation
        // already carrying the offer's uid.
        reservation.setUid(searchResponse.getUid());

        BookingHelper.addReservation(bookingFileCtr.getEntity(), reservation);
    }
}
