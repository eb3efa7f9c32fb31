/*
 * Routing key provider that answers "true" when the flight's itinerary has a gap, that is, when
 * any segment ends at a location other than where the next segment begins. Otherwise it answers
 * "false".
 */
package com.evtavan.xtrip.server.gds.sabre.createReservation;

import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.gds.model.FlightSegment;
import com.evtavan.xtrip.common.gds.model.FlightSegmentTariff;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.ArrayList;
import java.util.List;

public class IsArunkNeededProvider extends BaseRoutingKeyProvider {
    public String getRoutingKey(MessageContext ctx) throws Exception {
        Flight flight = ctx.getMandatoryObject(IBusGdsContextKeys.FLIGHT);

        List<FlightSegment> flightSegments = new ArrayList<>();
        // Segments are flattened across segment tariffs in tariff order, so a gap between the last
        // segment of one tariff and the first of the next is also detected.
        for(FlightSegmentTariff fst : flight.getSegmentTariffs()) {
            flightSegments.addAll(fst.getSegments());
        }

        // The bound of size minus one checks adjacent pairs only. An empty list or a single
        // segment gives "false".
        for(int i = 0; i < flightSegments.size() - 1; i++) {
            FlightSegment seg1 = flightSegments.get(i);
            FlightSegment seg2 = flightSegments.get(i + 1);

            // For example, segments A to B followed by C to D return "true" because B differs from
            // C, while A to B followed by B to C continues the scan.
            if(!MiscUtil.equals(seg1.getLocationEnd(), seg2.getLocationBegin()))
                return Boolean.toString(true);
        }
        return Boolean.toString(false);
    }
}
