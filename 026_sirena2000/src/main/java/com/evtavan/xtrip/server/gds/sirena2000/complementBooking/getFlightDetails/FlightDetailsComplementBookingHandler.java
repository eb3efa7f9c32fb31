/*
 * The handler is applicable when at least one segment passes FlightDetailsHelper's filter; findAny
 * stops at the first match.
 */
package com.evtavan.xtrip.server.gds.sirena2000.complementBooking.getFlightDetails;

import com.evtavan.bof.midoffice.ibus.complementBooking.ComplementBookingData;
import com.evtavan.bof.midoffice.ibus.complementBooking.IComplementBookingHandler;

public class FlightDetailsComplementBookingHandler implements IComplementBookingHandler {
	@Override
	public boolean isApplicable(ComplementBookingData complementData) {
		return FlightDetailsHelper.getApplicableSegments(complementData).findAny().isPresent();
	}
}
