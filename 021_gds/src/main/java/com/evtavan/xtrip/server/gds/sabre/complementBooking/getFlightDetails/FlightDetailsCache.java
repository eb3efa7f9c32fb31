/*
 * Keeps one map per message context, from a segment's identity to the flight segment taken from a
 * verify flight details response. A flight already looked up is then not requested again.
 * FlightDetailsNeedRequestProvider reads the cache to decide whether a call is needed, and
 * VerifyFlightDetailsProcessor fills it after a response.
 */
package com.evtavan.xtrip.server.gds.sabre.complementBooking.getFlightDetails;

import com.evtavan.xtrip.common.gds.sabre.helpers.SabreHelper;
import com.evtavan.xtrip.common.model.booking.air.Segment;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.zendanix.webservices.sabrexml.VerifyFlightDetailsRS.OriginDestinationOptions.OriginDestinationOption.FlightSegment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.apache.commons.lang.time.FastDateFormat;

/**
 * Cache of VerifyFlightDetailsLLSRS flight segments, stored in the message context
 * 
 */
@SuppressWarnings("javadoc")
class FlightDetailsCache {

    private static final FastDateFormat DF_SEGMENT = FastDateFormat.getInstance("yyyy-MM-dd");
    private final static String IBUS_CONTEXT_KEY = FlightDetailsCache.class.getName();

    /**
     * Creates the cache on first use and stores it under the class name, so later calls with the
     * same context share one instance.
     */
    static FlightDetailsCache get(MessageContext ctx) {
        FlightDetailsCache cache = (FlightDetailsCache) ctx.getObject(IBUS_CONTEXT_KEY);
        if (cache == null) {
            cache = new FlightDetailsCache();
            ctx.putObject(IBUS_CONTEXT_KEY, cache);
        }
        return cache;
    }

    /**
     * The key is the native codes for departure, arrival and airline, then the flight number and
     * the start date at day precision. Segments that differ only in time of day therefore share
     * one entry.
     */
    private static List<String> buildKey(Segment segment) {
        return Stream.concat(Stream.of(segment.getDepartureLocation(), segment.getArriveLocation(), segment.getAirline())
            .map(SabreHelper::getNativeCode), Stream.of(segment.getFlightNo(), DF_SEGMENT.format(segment.getStartDate())))
            .collect(Collectors.toList());
    }

    /**
     * List keys compare by their elements, so two segments built separately but with equal fields
     * find the same entry.
     */
    private final Map<List<String>, FlightSegment> data = new HashMap<>();

    FlightSegment getValue(Segment segment) {
        return data.get(buildKey(segment));
    }

    void setValue(Segment segment, FlightSegment value) {
        data.put(buildKey(segment), value);
    }
}
