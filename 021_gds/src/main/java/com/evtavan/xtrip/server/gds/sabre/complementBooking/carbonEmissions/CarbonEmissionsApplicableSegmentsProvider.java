/*
 * Supplies the targets for a per-segment step: every pair of a segment and its air product that
 * CarbonEmissionsHelper finds still lacking a CO2 figure. The pairs are drawn from the
 * complement-booking data in the context.
 */
package com.evtavan.xtrip.server.gds.sabre.complementBooking.carbonEmissions;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.bof.midoffice.ibus.complementBooking.ComplementBookingData;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.booking.air.Segment;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.ibus.components.BaseTargetsProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collection;
import java.util.stream.Collectors;

public class CarbonEmissionsApplicableSegmentsProvider extends BaseTargetsProvider<MiscUtil.Pair<Segment, Product>> {
    @Override
    public Collection<MiscUtil.Pair<Segment, Product>> getTargets(MessageContext ctx) {
        var complementData = ctx.<ComplementBookingData>getMandatoryObject(IBusMidofficeContextKeys.COMPLEMENT_BOOKING_DATA);
        // The stream is collected into a new list. The list is empty when the customer's settings
        // exclude CO2 or no segment qualifies.
        return CarbonEmissionsHelper.getApplicableSegments(complementData).collect(Collectors.toList());
    }
}
