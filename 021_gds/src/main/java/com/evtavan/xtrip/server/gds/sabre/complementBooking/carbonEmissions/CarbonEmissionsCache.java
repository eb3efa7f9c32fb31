/*
 * Stores CO2 values per flight, one cache object per message context, so segments that share
 * departure, arrival, airline and equipment codes need only one calculator call. The cache is
 * created on the first get and kept in the context under a key made from the class name.
 */
package com.evtavan.xtrip.server.gds.sabre.complementBooking.carbonEmissions;

import com.evtavan.xtrip.common.gds.sabre.helpers.SabreHelper;
import com.evtavan.xtrip.common.model.booking.air.Segment;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/* This class is NOT thread-safe */
class CarbonEmissionsCache {
    private static final String IBUS_CONTEXT_KEY = CarbonEmissionsCache.class.getName();

    static CarbonEmissionsCache get(MessageContext ctx) {
        var cache = ctx.<CarbonEmissionsCache>getObject(IBUS_CONTEXT_KEY);
        if (cache == null) {
            cache = new CarbonEmissionsCache();
            ctx.putObject(IBUS_CONTEXT_KEY, cache);
        }
        return cache;
    }

    /**
     * Each key is a list of four native codes in a fixed order. List equality compares elements,
     * so different segments with equal codes map to the same entry.
     */
    private final Map<List<String>, Integer> data = new HashMap<>();

    private static List<String> buildKey(Segment segment) {
        return Stream.of(
                        segment.getDepartureLocation(),
                        segment.getArriveLocation(),
                        segment.getAirline(),
                        segment.getBoard())
                .map(SabreHelper::getNativeCode)
                .collect(Collectors.toList());
    }

    Integer getValue(Segment segment) {
        return data.get(buildKey(segment));
    }

    void setValue(Segment segment, Integer value) {
        data.put(buildKey(segment), value);
    }
}
