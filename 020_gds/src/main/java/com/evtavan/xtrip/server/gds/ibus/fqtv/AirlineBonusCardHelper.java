/*
 * Collects the distinct airlines flown by the segments of a search flight or a booked product.
 * Both methods walk tariffs, then their segments, then each segment's airline, and skip null
 * entries at every level.
 */
package com.evtavan.xtrip.server.gds.ibus.fqtv;

import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.gds.model.FlightSegment;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.booking.air.Segment;
import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;

import java.util.HashSet;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

public final class AirlineBonusCardHelper {

    public static Set<DictionaryReference<Airline>> getFlightSegmentAirline(Flight flight) {
        // A null flight yields an empty mutable set rather than null, so callers can iterate or
        // add without checks.
        if (flight == null) {
            return new HashSet<>();
        }
        return flight.getSegmentTariffs()
                .stream()
                .filter(Objects::nonNull)
                .flatMap(st -> st.getSegments().stream())
                .filter(Objects::nonNull)
                .map(FlightSegment::getAirline)
                .filter(Objects::nonNull)
                .collect(Collectors.toSet());
    }

    public static Set<DictionaryReference<Airline>> getProductSegmentAirlines(Product product) {
        if (product == null) {
            return new HashSet<>();
        }
        // This is the same walk as for flights but over booked Segment objects. A carrier flying
        // several segments appears once, because the set collapses references that are equal by
        // equals.
        return product.getSegmentTariffs()
                .stream()
                .filter(Objects::nonNull)
                .flatMap(st -> st.getSegments().stream())
                .filter(Objects::nonNull)
                .map(Segment::getAirline)
                .filter(Objects::nonNull)
                .collect(Collectors.toSet());
    }
}
