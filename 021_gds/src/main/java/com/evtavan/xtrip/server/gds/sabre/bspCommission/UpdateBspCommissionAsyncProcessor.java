/*
 * Queues the BSP commission update of a reservation as a background command. When it runs, the
 * command calls the "gds:sabre:bsp-commission:bsp-commission" route synchronously with a fresh
 * data map that holds a booking file reference and the reservation uid.
 */
package com.evtavan.xtrip.server.gds.sabre.bspCommission;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.async.AsyncCommand;
import com.evtavan.xtrip.common.async.AsyncCommandOption;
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

public class UpdateBspCommissionAsyncProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        EntityContainer<BookingFile> bfCtr = ctx.getMandatoryObject(IBusMidofficeContextKeys.BOOKING_FILE);
        Reservation reservation = ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
        // Only these two uid strings are captured by the command, so the Serializable lambda
        // carries no context, container or reservation objects.
        String bfUid = bfCtr.getUid();
        String reservationUid = reservation.getUid();
        AsyncExecutor.get().execute("sabre-bsp-commission", (AsyncCommand & Serializable) () -> {
            Map<String, Object> data = new HashMap<>();
            data.put(IBusMidofficeContextKeys.BOOKING_FILE_REFERENCE.name(), new EntityReference(bfUid, BookingFile.class, null));
            data.put(IBusMidofficeContextKeys.RESERVATION_UID.name(), reservationUid);
            // This runs later on the executor, not in the current call; the booking file reference
            // is rebuilt from the uid with a null third argument.
            IntegrationBusFacade.get().processRouteSync("gds:sabre:bsp-commission:bsp-commission", data);
        }, new AsyncCommandOption[0]);
        // Logged once the command has been submitted, not when the route finishes.
        log.debug("async execute of 'sabre-bsp-commission' for reservation {}", SabreHelper.getRecordLocator(reservation));
    }
}
