/*
 * Reduces flight segments to the eight fields that SegmentEssentials compares, and groups them per
 * traveller uid as a set of segment sequences. One entry point reads a reservation's air products
 * and gives each traveller one list per product. The other reads a flight offer and gives every
 * traveller the same set of per-ticket lists. Both return maps of the same shape, so a result
 * built from a booking and one built from an offer compare directly with equals.
 */
package com.evtavan.xtrip.server.gds.helper;

import com.evtavan.xtrip.common.gds.helper.FlightHelper;
import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.gds.model.FlightMultiTicketItem;
import com.evtavan.xtrip.common.gds.model.FlightSegment;
import com.evtavan.xtrip.common.gds.model.FlightSegmentTariff;
import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.booking.air.Segment;
import com.evtavan.xtrip.common.model.dict.Aircraft;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.GeoLocation;
import com.evtavan.xtrip.common.model.helpers.AirProductHelper;

import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

public class SegmentUpdateHelper {

    /**
     * Groups air products by traveller uid, then turns each product into a list of its segments in
     * stream order. Products with identical segment sequences collapse into one set entry, because
     * list equality rests on SegmentEssentials.equals. A traveller without air products gets no
     * key. groupingBy rejects a null uid with a NullPointerException, and its unique keys keep
     * toMap from failing.
     */
    public static Map<String, Set<List<SegmentEssentials>>> getDataToCompare(Reservation reservation) {

        return AirProductHelper.getAirProductsStream(reservation)
                .collect(Collectors.groupingBy(p -> p.getTraveller().getUid())).entrySet().stream()
                .collect(Collectors.toMap(
                        Map.Entry::getKey,
                        e -> e.getValue().stream()
                                .map(p -> AirProductHelper.getProductSegmentsStream(p)
                                        .map(SegmentEssentials::new)
                                        .collect(Collectors.toList())
                                )
                                .collect(Collectors.toSet())
                ));
    }

    /**
     * Every traveller uid maps to the one set built from the flight, so all travellers share the
     * same set instance. Two travellers with the same uid make toMap throw IllegalStateException,
     * and an empty collection gives an empty map.
     */
    public static Map<String, Set<List<SegmentEssentials>>> getDataToCompare(Flight flight, Collection<Traveller> travellers) {
        Set<List<SegmentEssentials>> ticketSegmentData = getTicketSegmentData(flight);
        return travellers.stream().collect(
                Collectors.toMap(
                        BaseIdentity::getUid,
                        t -> ticketSegmentData
                ));
    }

    /**
     * Without a multi-ticket breakdown the whole flight forms a single list. Otherwise each ticket
     * item yields one list that joins the segments of its segment tariffs in tariff order. For
     * example, two items covering identical segments give a set of size one.
     */
    private static Set<List<SegmentEssentials>> getTicketSegmentData(Flight flight) {
        if (flight.getMultiTicketBreakdown().isEmpty()) {
            return Collections.singleton(FlightHelper.getSegments(flight).stream()
                    .map(SegmentEssentials::new)
                    .collect(Collectors.toList()));
        }

        return flight.getMultiTicketBreakdown().stream()
                .map(FlightMultiTicketItem::getSegmentTariffs)
                .map(stl -> stl.stream()
                        .map(FlightSegmentTariff::getSegments).flatMap(Collection::stream)
                        .map(SegmentEssentials::new)
                        .collect(Collectors.toList())
                )
                .collect(Collectors.toSet());
    }


    /**
     * Value object keyed on dates, endpoints, terminals, flight number and aircraft. The two
     * constructors read the differently named getters of a booking Segment and an offer
     * FlightSegment into the same fields, so segments from either source can compare equal.
     */
    public static class SegmentEssentials {
        private final Date startDate;
        private final DictionaryReference<GeoLocation> startLocation;
        private final String startTerminal;
        private final Date endDate;
        private final DictionaryReference<GeoLocation> endLocation;
        private final String endTerminal;
        private final String flightNumber;
        private final DictionaryReference<Aircraft> aircraft;

        SegmentEssentials(Segment segment) {
            this.startDate = segment.getStartDate();
            this.startLocation = segment.getDepartureLocation();
            this.startTerminal = segment.getDepartTerminal();
            this.endDate = segment.getEndDate();
            this.endLocation = segment.getArriveLocation();
            this.endTerminal = segment.getArriveTerminal();
            this.flightNumber = segment.getFlightNo();
            this.aircraft = segment.getBoard();
        }

        SegmentEssentials(FlightSegment segment) {
            this.startDate = segment.getDateBegin();
            this.startLocation = segment.getLocationBegin();
            this.startTerminal = segment.getTerminalBegin();
            this.endDate = segment.getDateEnd();
            this.endLocation = segment.getLocationEnd();
            this.endTerminal = segment.getTerminalEnd();
            this.flightNumber = segment.getFlightNumber();
            this.aircraft = segment.getBoard();
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            // The exact class check means a subclass instance never equals a SegmentEssentials.
            // Each field is compared with Objects.equals, so two nulls match.
            if (o == null || getClass() != o.getClass()) return false;
            SegmentEssentials that = (SegmentEssentials) o;
            return Objects.equals(startDate, that.startDate)
                    && Objects.equals(startLocation, that.startLocation)
                    && Objects.equals(startTerminal, that.startTerminal)
                    && Objects.equals(endDate, that.endDate)
                    && Objects.equals(endLocation, that.endLocation)
                    && Objects.equals(endTerminal, that.endTerminal)
                    && Objects.equals(flightNumber, that.flightNumber)
                    && Objects.equals(aircraft, that.aircraft);
        }

        @Override
        public int hashCode() {
            // Hashes the same eight fields as equals, which set membership and list hashing in the
            // maps above rely on.
            return Objects.hash(startDate, startLocation, startTerminal, endDate, endLocation, endTerminal, flightNumber, aircraft);
        }
    }

}
