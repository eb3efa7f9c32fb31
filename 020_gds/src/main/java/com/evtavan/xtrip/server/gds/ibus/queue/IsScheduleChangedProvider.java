/*
 * Decides whether a schedule change event differs from the stored reservation. It compares the
 * segments of the reservation's first air product with the event's GDS segments, pairing them by
 * position. The key is "true" on the first difference found and "false" when all pairs match.
 */
package com.evtavan.xtrip.server.gds.ibus.queue;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.model.GdsSegment;
import com.evtavan.xtrip.common.gds.model.ScheduleChangeEvent;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.booking.air.Segment;
import com.evtavan.xtrip.common.model.helpers.AirProductHelper;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.List;

public class IsScheduleChangedProvider extends BaseRoutingKeyProvider {

    @Override
    public String getRoutingKey(MessageContext ctx) throws Exception {
        Reservation reservation =
                ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
        // Only the first air product is checked, and a reservation with no air product makes
        // get(0) throw.
        Product prod = AirProductHelper.getAirProductsList(reservation).get(0);
        List<Segment> expectedSegs = AirProductHelper.getSegments(prod.getSegmentTariffs());
        ScheduleChangeEvent event =
                ctx.getMandatoryObject(IBusGdsQueueContextKeys.QUEUE_WATCH_EVENT);
        List<GdsSegment> actualSegs = event.getGdsSegments();
        // A differing segment count counts as a change before any dates are compared: for example,
        // 2 stored segments against 3 reported ones yields "true".
        if (expectedSegs.size() != actualSegs.size())
            return Boolean.toString(true);
        for (int i = 0; i < expectedSegs.size(); i++) {
            Segment expectedSeg = expectedSegs.get(i);
            GdsSegment actualSeg = actualSegs.get(i);
            // Segments are paired by index, so a reordered list reads as changed wherever the
            // paired dates differ. Start date is compared with departure time, and end date with
            // arrival time.
            if (!MiscUtil.equals(expectedSeg.getStartDate(), actualSeg.getDepartureDateTime()))
                return Boolean.toString(true);
            if (!MiscUtil.equals(expectedSeg.getEndDate(), actualSeg.getArrivalDateTime()))
                return Boolean.toString(true);
        }
        return Boolean.toString(false);
    }
}
