/*
 * Logs a booking request at debug level: the route, the booking class of each segment joined by
 * commas, and the total seat count, all taken from the booking parameters in the context.
 */
package com.evtavan.xtrip.server.gds.sabre.emulator.log;

import com.evtavan.xtrip.common.gds.helper.FlightHelper;
import com.evtavan.xtrip.common.gds.model.FlightSegment;
import com.evtavan.xtrip.common.gds.sabre.core.SabreSession;
import com.evtavan.xtrip.common.gds.sabre.model.AirBookRQParameters;
import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.stream.Collectors;

public class LogBookSegmentsProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        // The session and parameters are looked up only when logging is on, so a missing key
        // throws only at debug level.
        if (EmulatorLog.isEnabled()){
            SabreSession session = ctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_SESSION);
            AirBookRQParameters parameters = ctx.getMandatoryObject(IBusGdsSabreContextKeys.AIR_BOOK_RQ_PARAMETERS);
            StringBuilder sb = new StringBuilder();
            sb.append("book-segments: ");
            sb.append("route=");
            sb.append(FlightHelper.toIdentifiableString(parameters.getSegments()));
            sb.append(", bookingClasses=");
            // A null booking class appears as the text "null" in the joined list, because
            // Collectors.joining uses String.valueOf on each element.
            sb.append(parameters.getSegments().stream().map(FlightSegment::getBookingClass).collect(Collectors.joining(",")));
            sb.append(", totalSeatCount=");
            sb.append(parameters.getTotalSeatCount());
            EmulatorLog.log(sb.toString(), session);
        }
    }
}
