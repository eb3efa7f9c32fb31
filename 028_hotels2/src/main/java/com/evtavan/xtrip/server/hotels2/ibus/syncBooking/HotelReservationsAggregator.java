/*
 * Combines per-reservation results after a multicall. If any sub-context flags its reservation as
 * changed, the parent context is flagged as changed too and the booking file is marked for saving
 * through the mandatory operation parameters. A missing result map adds a warning that the
 * reservation list is empty. An empty map adds no warning and changes nothing.
 */
package com.evtavan.xtrip.server.hotels2.ibus.syncBooking;

import com.evtavan.bof.midoffice.ibus.BookingFileOperationParameters;
import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.helpers.SystemHelper;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.server.hotels2.ibus.IBusHotelsContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Map;

import org.apache.commons.lang.BooleanUtils;

public class HotelReservationsAggregator extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        Map<Reservation, MessageContext> mcres = ctx.getObject(IBusMidofficeContextKeys.RESERVATIONS_MULTICALL_RESULT);
        if (mcres != null) {
            boolean bookingWasChanged = false;
            // One changed reservation is enough to save the booking file, so the scan stops at the
            // first true flag; null flags count as false.
            for (MessageContext subctx : mcres.values()) {
                Boolean changed = subctx.getObject(IBusHotelsContextKeys.HOTELS_RESERVATION_CHANGED);
                if (BooleanUtils.isTrue(changed)) {
                    bookingWasChanged = true;
                    break;
                }
            }
            if (bookingWasChanged) {
                ctx.putObject(IBusHotelsContextKeys.HOTELS_RESERVATION_CHANGED, Boolean.TRUE);
                BookingFileOperationParameters parameters = ctx.getMandatoryObject(IBusMidofficeContextKeys.BOOKING_FILE_OPERATION_PARAMETERS);
                parameters.setSaveBookingFile(true);
            }
        } else {
            ctx.addMessage(SystemHelper.createMessage(MessageType.WARNING,
                    "список бронирований пуст"));
        }
    }

}
