/*
 * Hands a penalties update for one reservation over to background execution. The processor reads
 * the booking file container and the reservation from the message context and keeps only their
 * uids. It then submits a named async command. When that command runs, it builds a fresh input map
 * from those uids and executes the Sabre fare-info update-penalties route synchronously on the
 * async side. The debug log is written after submission, so it does not mean the update has
 * finished.
 */
package com.evtavan.xtrip.server.gds.sabre.fareInfo;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.async.AsyncCommand;
import com.evtavan.xtrip.common.async.AsyncExecutor;
import com.evtavan.xtrip.common.gds.sabre.helpers.SabreHelper;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.server.ibus.IntegrationBusFacade;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class UpdatePenaltiesAsyncProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        EntityContainer<BookingFile> bfCtr = ctx.getMandatoryObject(IBusMidofficeContextKeys.BOOKING_FILE);
        Reservation reservation = ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
        String bfUid = bfCtr.getUid();
        String reservationUid = reservation.getUid();
        // The intersection cast makes the lambda Serializable, and it captures only the two uid
        // strings, not the context objects.
        AsyncExecutor.get().execute("sabre-update-penalties", (AsyncCommand & Serializable) () -> {
            Map<String, Object> data = new HashMap<>();
            data.put(IBusMidofficeContextKeys.BOOKING_FILE_REFERENCE.name(),
                    new EntityReference(bfUid, BookingFile.class, null));
            data.put(IBusMidofficeContextKeys.RESERVATION_UID.name(),
                    reservationUid);
            IntegrationBusFacade.get().processRouteSync("gds:sabre:fare-info:update-penalties", data);
        });
        log.debug("async execute of 'sabre-update-penalties' for reservation {}", SabreHelper.getRecordLocator(reservation));
    }
}
