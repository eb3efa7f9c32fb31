/*
 * Supplies the segments a flight-details lookup runs for, one target per segment, taken from the
 * complement-booking data in the context.
 */
package com.evtavan.xtrip.server.gds.sirena2000.complementBooking.getFlightDetails;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.bof.midoffice.ibus.complementBooking.ComplementBookingData;
import com.evtavan.xtrip.common.model.booking.air.Segment;
import com.evtavan.xtrip.server.ibus.components.BaseTargetsProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collection;
import java.util.stream.Collectors;

public class FlightDetailsApplicableSegmentsProvider extends BaseTargetsProvider<Segment> {

	@Override
	public Collection<Segment> getTargets(MessageContext ctx) {
		ComplementBookingData complementData = ctx.getMandatoryObject(IBusMidofficeContextKeys.COMPLEMENT_BOOKING_DATA);
		// FlightDetailsComplementBookingHandler uses the same filter, so the check that decides
		// whether the handler applies matches the set of segments actually processed.
		return FlightDetailsHelper.getApplicableSegments(complementData).collect(Collectors.toList());
	}
}
