/*
 * Supplies, as targets, the segments from the mandatory complement booking data that
 * FlightDetailsHelper selects for a flight details lookup. Each call builds a fresh list, so the
 * future-date check runs again at that moment.
 */
package com.evtavan.xtrip.server.gds.sabre.complementBooking.getFlightDetails;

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
        return FlightDetailsHelper.getApplicableSegments(complementData).collect(Collectors.toList());
    }
}
