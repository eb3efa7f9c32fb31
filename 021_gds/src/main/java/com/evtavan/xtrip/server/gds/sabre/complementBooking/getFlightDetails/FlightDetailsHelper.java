/*
 * Selects, from every air product of every reservation, the segments worth a flight details
 * lookup: those with usable codes, a flight number and a future start, and no distance yet.
 */
package com.evtavan.xtrip.server.gds.sabre.complementBooking.getFlightDetails;

import com.evtavan.bof.midoffice.ibus.complementBooking.ComplementBookingData;
import com.evtavan.xtrip.common.model.booking.air.Segment;
import com.evtavan.xtrip.common.model.helpers.AirProductHelper;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.gds.sabre.SabreServerHelper;

import java.util.Date;
import java.util.stream.Stream;

/**
 * 
 * helper of FlightDetailsLL
 * 
 */
@SuppressWarnings("javadoc")
class FlightDetailsHelper {

    static Stream<Segment> getApplicableSegments(ComplementBookingData complementData) {
        return complementData.getReservations().stream()
            .flatMap(AirProductHelper::getAirProductsStream)
            .flatMap(product -> AirProductHelper.getSegments(product.getSegmentTariffs()).stream())
            .filter(FlightDetailsHelper::isApplicable);
    }

    private static boolean isApplicable(Segment segment) {
        if (!isValidSegment(segment)) {
            return false;
        }
        // A segment that already has a distance needs no lookup.
        return segment.getFlightDistanceMiles() == null;
    }

    /**
     * The location and airline codes must pass hasIataCode, and the start date must lie strictly
     * after the current time. This drops past segments and segments with no start date before any
     * date is formatted for the cache key or the request.
     */
    private static boolean isValidSegment(Segment segment) {
        return SabreServerHelper.hasIataCode(segment.getDepartureLocation()) && SabreServerHelper.hasIataCode(segment.getArriveLocation()) &&
            SabreServerHelper.hasIataCode(segment.getAirline()) && TextUtil.nonBlank(segment.getFlightNo()) && segment.getStartDate() != null &&
            segment.getStartDate().after(new Date());
    }
}
