/*
 * Numbers the flight's segments in route order with GDS ids. It starts at "1" and adds one per
 * segment, plus one more after each segment whose end differs from the next segment's start. For
 * example, A-B, B-C, D-E get 1, 2 and 4.
 */
package com.evtavan.xtrip.server.gds.sabre.selectFlight;

import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.gds.model.FlightSegment;
import com.evtavan.xtrip.common.gds.model.FlightSegmentTariff;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.ArrayList;
import java.util.List;

public class UpdateGdsIdsInFlightSegmentsProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        Flight flight = (Flight) ctx.getMandatoryObject(IBusGdsContextKeys.FLIGHT);
        List<FlightSegment> flightSegments = new ArrayList<>();
        for (FlightSegmentTariff fst : flight.getSegmentTariffs()) {
            flightSegments.addAll(fst.getSegments());
        }
        int gdsId = 1;
        // The loop stops one short because each step compares with the next segment. The last
        // segment is numbered after the loop.
        for (int i = 0; i < flightSegments.size() - 1; i++) {
            FlightSegment seg1 = flightSegments.get(i);
            FlightSegment seg2 = flightSegments.get(i + 1);
            seg1.setGdsId(Integer.toString(gdsId));
            // a gap in the route (arrival differs from the next departure) takes an extra number
            if (!MiscUtil.equals(seg1.getLocationEnd(), seg2.getLocationBegin())) {
                gdsId++;
            }
            gdsId++;
        }
        // With no segments this index is -1 and get throws, so at least one segment is required.
        flightSegments.get(flightSegments.size() - 1).setGdsId(Integer.toString(gdsId));
    }
}
