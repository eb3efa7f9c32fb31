/*
 * Schedules the fare-rules save as an async command instead of running it in the current message.
 * It captures the booking file uid and the reservation uid, and submits a command that feeds them
 * into the gds:save-fare-rules route synchronously. It then writes an audit entry on the booking
 * file and a debug log line.
 */
package com.evtavan.xtrip.server.gds.ibus.getFareRules;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.async.AsyncCommand;
import com.evtavan.xtrip.common.async.AsyncCommandOption;
import com.evtavan.xtrip.common.async.AsyncExecutor;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.helpers.CommonReservationGdsNameInfoHelper;
import com.evtavan.xtrip.common.model.helpers.SystemHelper;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.server.ibus.IntegrationBusFacade;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.helpers.SysLogHelper;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class SaveFareRulesAsyncProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        EntityContainer<BookingFile> bfCtr = (EntityContainer<BookingFile>) ctx.getMandatoryObject(IBusMidofficeContextKeys.BOOKING_FILE);
        Reservation reservation=(Reservation)ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
        // Only these two uid strings are captured by the lambda, keeping the command free of the
        // message context and the loaded entities.
        String bfUid = bfCtr.getUid();
        String reservationUid=reservation.getUid();
        // The intersection cast makes the compiler generate a serializable lambda, so the command
        // and its captured strings can be serialized.
        AsyncExecutor.get().execute("gds-save-fare-rules", (AsyncCommand & Serializable) () -> {
            Map<String, Object> data = new HashMap<>();
            // The route gets an EntityReference and a plain uid, keyed by the names of the context
            // key enums, not the booking file and reservation objects themselves.
            data.put(IBusMidofficeContextKeys.BOOKING_FILE_REFERENCE.name(), new EntityReference(bfUid, BookingFile.class, null));
            data.put(IBusMidofficeContextKeys.RESERVATION_UID.name(), reservationUid);
            IntegrationBusFacade.get().processRouteSync("gds:save-fare-rules", data);
        }, new AsyncCommandOption[0]);
        // The audit entry records that the save was scheduled, not that it succeeded. It is
        // written after execute returns.
        SysLogHelper.audit(bfCtr.toReference(), "gds-save-fare-rules",
                new Message[]{SystemHelper.createMessage(MessageType.MESSAGE, "scheduled async execute of gds-save-fare-rules", new Object[0])});
        // The record locator is used only for the log text.
        log.debug(String.format("async execute of 'gds-save-fare-rules' for reservation %s",
                CommonReservationGdsNameInfoHelper.getDisplayedRecordLocator(reservation)));
    }
}
