package com.evtavan.xtrip.common.model.helpers;

import com.evtavan.xtrip.common.model.booking.air.Segment;
import com.evtavan.xtrip.common.util.MiscUtil;

import java.util.Collection;

/**
 * Compares flight segments as the same flight of the traveller, whatever product holds them.
 */
public class SegmentHelper {

    /**
     * The same carrier, flight number, departure and arrival location and booking class; with
     * compareDates also the same departure date and time.
     */
    public static boolean equals(Segment s1, Segment s2, boolean compareDates) {
        // Both segments must be non-null. The start date carries the time as well, so the same
        // flight moved by an hour counts as different when dates are compared.
        return MiscUtil.equals(s1.getAirline(), s2.getAirline())
                && MiscUtil.equals(s1.getFlightNo(), s2.getFlightNo())
                && MiscUtil.equals(s1.getDepartureLocation(), s2.getDepartureLocation())
                && MiscUtil.equals(s1.getArriveLocation(), s2.getArriveLocation())
                && MiscUtil.equals(s1.getClassOfSvcCode(), s2.getClassOfSvcCode())
                && (!compareDates || MiscUtil.equals(s1.getStartDate(), s2.getStartDate()));
    }

    /**
     * The first of the segments equal to the segment, dates aside; null where there is none.
     */
    public static Segment findSegment(Collection<Segment> segments, Segment segment) {
        // Dates are ignored, so a flight rebooked to another day still matches. Where several
        // match, the collection's iteration order decides which is returned.
        for (Segment item : segments) {
            if (equals(item, segment, false)) {
                return item;
            }
        }
        return null;
    }
}
