/*
 * Reports whether a flight has at least one transatlantic segment, passing each segment's
 * endpoints, dates and travel duration to the common-model rule of the same name.
 */
package com.evtavan.xtrip.server.gds.helper;

import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.gds.model.FlightSegment;
import com.evtavan.xtrip.common.gds.model.FlightSegmentTariff;

public class TransatlaticRouteHelper {

    public static boolean isTransatlanticFlight(Flight flt) {
        // Stops at the first match; a flight with no tariffs or segments gives false.
        for (FlightSegmentTariff st : flt.getSegmentTariffs()) {
            for (FlightSegment seg : st.getSegments()) {
                if (com.evtavan.xtrip.common.model.rules.standard.TransatlaticRouteHelper.isTransatlanticSegment(seg.getLocationBegin(), seg.getLocationEnd(), seg.getDateBegin(), seg.getDateEnd(), seg.getTravelDuration())) {
                    return true;
                }
            }
        }
        return false;
    }
}
