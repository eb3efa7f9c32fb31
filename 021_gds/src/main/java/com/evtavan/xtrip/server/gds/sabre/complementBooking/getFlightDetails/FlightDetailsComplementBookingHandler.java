/*
 * Applies complement booking only when at least one segment still needs its flight distance;
 * findAny stops the lazy stream at the first such segment.
 */
package com.evtavan.xtrip.server.gds.sabre.complementBooking.getFlightDetails;

import com.evtavan.bof.midoffice.ibus.complementBooking.ComplementBookingData;
import com.evtavan.bof.midoffice.ibus.complementBooking.IComplementBookingHandler;

public class FlightDetailsComplementBookingHandler implements IComplementBookingHandler {

    @Override
    public boolean isApplicable(ComplementBookingData complementData) {
        return FlightDetailsHelper.getApplicableSegments(complementData).findAny().isPresent();
    }
}
