/*
 * Copies seat counts from availability data onto the segments of every flight in the context. The
 * availability list holds one map per segment, keyed by booking class, and is matched to each
 * flight's segments by position. Tariffs and their segments are walked in order, and each flight
 * restarts at the first map.
 */
package com.evtavan.xtrip.server.gds.sabre.searchFlightFares;

import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.gds.model.FlightSegment;
import com.evtavan.xtrip.common.gds.model.FlightSegmentTariff;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class PopulateAvailableSeatsProcessor extends BaseProcessor {

    @SuppressWarnings({"unchecked", "ConstantConditions"})
    @Override
    public void process(MessageContext ctx) {
        List<Map<String, Integer>> ad = (List<Map<String, Integer>>) ctx.getMandatoryObject(IBusGdsSabreContextKeys.AVAILABILITY_DATA);
        Collection<Flight> flights = (Collection<Flight>) ctx.getObject(IBusGdsContextKeys.FLIGHTS);
        // An empty flights collection leaves nothing to update.
        if (CollectionUtil.isEmpty(flights)) {
            return;
        }
        for (Flight flight : flights) {
            Iterator<Map<String, Integer>> adIter = ad.iterator();
            for (FlightSegmentTariff fst : flight.getSegmentTariffs()) {
                for (FlightSegment fs : fst.getSegments()) {
                    String bookingClass = fs.getBookingClass();
                    Integer seats = adIter.next().get(bookingClass);
                    // A booking class missing from that segment's map leaves the segment's seat
                    // count as it was, e.g. class Y against a map holding only J and C.
                    if (seats != null) {
                        fs.setAvailableSeats(seats);
                    }
                }
            }
        }
    }
}
