/*
 * Matches passive segments by a content key, so that segments about to be created can be linked to
 * segments already present. createSegmentsMap groups the existing segments' RPH values under the
 * key from buildSegmentKey, and getSegmentNumber builds the same key for a new segment and returns
 * the first RPH stored under it. Both sides build keys the same way, so any change to
 * buildSegmentKey changes which segments count as the same.
 */
package com.evtavan.xtrip.server.gds.sabre.passivesegments;

import com.evtavan.xtrip.common.model.booking.passive.SabrePassiveSegmentData;
import com.evtavan.xtrip.common.model.booking.passive.SabrePassiveSegmentType;
import com.evtavan.xtrip.common.util.LocaleUtil;
import com.evtavan.xtrip.common.util.TextUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SabrePassiveSegmentsUtil {

    private static Logger log = LoggerFactory.getLogger(SabrePassiveSegmentsUtil.class);
    /**
     * SimpleDateFormat is not thread-safe, so each thread gets its own; "ddMMM" with the English
     * locale turns 5 March into "05Mar".
     */
    private static final ThreadLocal<SimpleDateFormat> sdf = ThreadLocal.withInitial(() -> new SimpleDateFormat("ddMMM", LocaleUtil.LOCALE_EN));

    /**
     * Scans every segment whose id equals segmentId, and the first whose key has a non-empty list
     * wins. Each miss logs its key with all known keys before the scan goes on. Returns null when
     * no id matches or no key is found.
     */
    public static String getSegmentNumber(String segmentId, List<SabrePassiveSegmentData> segmentsToCreate, Map<String, List<String>> existedSegmentsMap) {
        for (SabrePassiveSegmentData seg : segmentsToCreate) {
            if (TextUtil.isSame(seg.getId(), segmentId)) {
                String key = buildSegmentKey(seg);
                if (!TextUtil.isBlank(key) && existedSegmentsMap.containsKey(key) && !existedSegmentsMap.get(key).isEmpty()) {
                    List<String> list = existedSegmentsMap.get(key);
                    return list.get(0);
                } else {
                    StringBuilder sb = new StringBuilder();
                    sb.append("key = ").append(key).append("\n");
                    sb.append("existed keys:\n");
                    existedSegmentsMap.keySet().forEach(k -> sb.append(k).append("\n"));
                    log.warn(sb.toString());
                }
            }
        }
        return null;
    }

    public static String buildSegmentKey(SabrePassiveSegmentData seg) {
        StringBuilder key = new StringBuilder();
        // A null type is keyed like air and rail: departure, arrival, start date and seat count,
        // each skipped when blank or null.
        if (seg.getSegmentType() == null || seg.getSegmentType() == SabrePassiveSegmentType.AIR
                || seg.getSegmentType() == SabrePassiveSegmentType.RAIL) {
            if (!TextUtil.isBlank(seg.getDepartureCode())) {
                key.append(seg.getDepartureCode());
            }
            if (!TextUtil.isBlank(seg.getArrivalCode())) {
                key.append(seg.getArrivalCode());
            }
            if (seg.getStartDate() != null) {
                key.append(sdf.get().format(seg.getStartDate()));
            }
            if (!TextUtil.isBlank(seg.getSeatsAmount())) {
                key.append(seg.getSeatsAmount());
            }
        } else if (seg.getSegmentType() == SabrePassiveSegmentType.HOTEL) {
            if (!TextUtil.isBlank(seg.getHotelCity())) {
                key.append(com.evtavan.xtrip.common.model.gds.sabre.passivesegments.SabrePassiveSegmentsUtil.removeIllegalSymbols(com.evtavan.xtrip.common.model.gds.sabre.passivesegments.SabrePassiveSegmentsUtil.getTranslation(seg.getHotelCity())));
            }
            if (!TextUtil.isBlank(seg.getHotelName())) {
                key.append(com.evtavan.xtrip.common.model.gds.sabre.passivesegments.SabrePassiveSegmentsUtil.removeIllegalSymbols(com.evtavan.xtrip.common.model.gds.sabre.passivesegments.SabrePassiveSegmentsUtil.getTranslation(seg.getHotelName())));
            }
            if (seg.getHotelCheckInDate() != null) {
                key.append(sdf.get().format(seg.getHotelCheckInDate()));
            }
            if (seg.getHotelCheckOutDate() != null) {
                key.append(sdf.get().format(seg.getHotelCheckOutDate()));
            }
        }
        // Whitespace is stripped and the result upper-cased, so "LED", "SVO", 5 March and seats
        // "2" give "LEDSVO05MAR2" whatever the spacing or case of the inputs.
        return key.toString().replaceAll("\\s+", "").toUpperCase();
    }

    /**
     * Segments with a blank key are left out; segments sharing a key keep their input order in the
     * list, and that order decides which RPH getSegmentNumber returns.
     */
    public static Map<String, List<String>> createSegmentsMap(List<SabrePassiveSegmentData> segments) {
        Map<String, List<String>> segMap = new HashMap<>();
        for (SabrePassiveSegmentData seg : segments) {
            String key = buildSegmentKey(seg);
            if (!TextUtil.isBlank(key)) {
                if (!segMap.containsKey(key)) {
                    segMap.put(key, new ArrayList<>());
                }
                List<String> list = segMap.get(key);
                list.add(seg.getRph());
            }
        }
        return segMap;
    }
}
