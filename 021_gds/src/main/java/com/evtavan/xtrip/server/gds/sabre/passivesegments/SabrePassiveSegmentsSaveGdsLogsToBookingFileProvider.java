/*
 * Chooses a route by whether a booking file is present: returns the string "true" when the context
 * holds an object under the mid-office BOOKING_FILE key, otherwise "false".
 */
package com.evtavan.xtrip.server.gds.sabre.passivesegments;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class SabrePassiveSegmentsSaveGdsLogsToBookingFileProvider extends BaseRoutingKeyProvider {

    @Override
    public String getRoutingKey(MessageContext ctx) throws Exception {
        // Only presence is tested; the container's content is never read, only whether the
        // reference is null.
        EntityContainer<BookingFile> bfCtr = (EntityContainer<BookingFile>) ctx.getObject(IBusMidofficeContextKeys.BOOKING_FILE);
		if (bfCtr != null) {
			return String.valueOf(true);
		}
		return String.valueOf(false);
    }
}
