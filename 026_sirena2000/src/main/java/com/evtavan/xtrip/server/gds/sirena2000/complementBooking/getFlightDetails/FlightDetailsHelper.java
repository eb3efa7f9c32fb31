/*
 * Picks the air segments of a complement booking that still lack an aircraft type and carry enough
 * data to query Sirena. getApplicableSegments walks from reservations to air products, then to the
 * segments of their segment tariffs, and keeps a segment only if it is valid and its board is
 * null.
 */
package com.evtavan.xtrip.server.gds.sirena2000.complementBooking.getFlightDetails;

import com.evtavan.bof.midoffice.ibus.complementBooking.ComplementBookingData;
import com.evtavan.xtrip.common.gds.sirena2000.SirenaHelper;
import com.evtavan.xtrip.common.model.booking.air.Segment;
import com.evtavan.xtrip.common.model.helpers.AirProductHelper;
import com.evtavan.xtrip.common.util.TextUtil;

import java.util.stream.Stream;

class FlightDetailsHelper {

	static Stream<Segment> getApplicableSegments(ComplementBookingData complementData) {
		return complementData.getReservations()
			.stream()
			.flatMap(AirProductHelper::getAirProductsStream)
			.flatMap(product -> AirProductHelper.getSegments(product.getSegmentTariffs()).stream())
			.filter(FlightDetailsHelper::isApplicable);
	}

	private static boolean isApplicable(Segment segment) {
		if (!isValidSegment(segment)) {
			return false;
		}
		return segment.getBoard() == null;
	}

	/**
	 * Requires the three fields that RaceInfoRequestBuilder and FlightDetailsCache build their
	 * query and key from. A segment missing any of them is never requested or cached.
	 */
	private static boolean isValidSegment(Segment segment) {
		return TextUtil.nonBlank(SirenaHelper.getNativeCode(segment.getAirline()))
			&& TextUtil.nonBlank(segment.getFlightNo())
				&& segment.getStartDate() != null;
	}
}
