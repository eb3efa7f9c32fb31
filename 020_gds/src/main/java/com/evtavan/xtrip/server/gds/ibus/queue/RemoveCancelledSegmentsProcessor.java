/*
 * Removes from the context reservation every air segment whose record number matches a segment
 * flagged cancelled in the current SegmentsCancelledEvent. Segment tariffs left with no segments
 * are dropped, and then AirProductHelper.updateRecordNumbers is applied to each product.
 */
package com.evtavan.xtrip.server.gds.ibus.queue;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.model.SegmentsCancelledEvent;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.booking.air.Segment;
import com.evtavan.xtrip.common.model.booking.air.SegmentTariff;
import com.evtavan.xtrip.common.model.helpers.AirProductHelper;
import com.evtavan.xtrip.server.gds.helper.GDSHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Iterator;
import java.util.Set;
import java.util.stream.Collectors;

public class RemoveCancelledSegmentsProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        SegmentsCancelledEvent event = ctx.getMandatoryObject(IBusGdsQueueContextKeys.QUEUE_WATCH_EVENT);
        // Matching is by record number alone and applies to every product, so cancelled GDS
        // segments 2 and 3 remove the reservation segments numbered 2 and 3 wherever they occur.
        Set<Integer> cancelledRecordNumbers = event.getGdsSegments().stream().filter(s -> s.isCancelled())
                .map(s -> s.getRecordNumber()).collect(Collectors.toSet());
        Reservation reservation = ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
        for (Product prod : GDSHelper.getProducts(reservation)) {
            // Explicit iterators allow removal while traversing, which removing through the list
            // inside a for-each would not allow for standard lists.
            Iterator<SegmentTariff> stIter = prod.getSegmentTariffs().iterator();
            while (stIter.hasNext()) {
                SegmentTariff st = stIter.next();
                Iterator<Segment> sIter = st.getSegments().iterator();
                while (sIter.hasNext()) {
                    Segment s = sIter.next();
                    if (cancelledRecordNumbers.contains(s.getRecordNumber())) {
                        sIter.remove();
                    }
                }
                // This check runs after the inner loop, so a tariff whose segments were all
                // cancelled is removed as a whole.
                if (st.getSegments().isEmpty()) {
                    stIter.remove();
                }
            }
            // Runs for every product, even one where nothing was removed.
            AirProductHelper.updateRecordNumbers(prod);
        }
    }
}
