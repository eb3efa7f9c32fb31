package com.evtavan.xtrip.common.gds.exceptions;

import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.gds.model.FlightSegment;
import com.evtavan.xtrip.common.gds.model.FlightSegmentTariff;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.dict.AirlineReference;
import com.evtavan.xtrip.common.util.MiscUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * A flight found by the search names a code that the dictionaries do not know; the flight is
 * given by the airline codes and flight numbers of its segments.
 */
public class SearchFlightsDictException extends Xeption {

    private static final long serialVersionUID = 1L;

    private final List<MiscUtil.Pair<String, String>> segments;

    public SearchFlightsDictException(String message, List<MiscUtil.Pair<String, String>> segments) {
        // The message goes in the second position rather than through createL10nMessage, as the
        // other GDS exceptions do.
        super(null, message, null, null);
        // Copied, so later changes to the caller's list do not alter the flight built. A null list
        // throws here.
        this.segments = new ArrayList<>(segments);
    }

    /**
     * The flight of the offer, holding one segment per airline code and flight number.
     */
    public Flight getFlight() {
        // Builds a new Flight on each call with a single tariff. Its segments follow the list
        // order and get only an airline code (first of each pair) and a flight number (second).
        FlightSegmentTariff tariff = new FlightSegmentTariff();
        for (MiscUtil.Pair<String, String> pair : segments) {
            FlightSegment segment = new FlightSegment();
            segment.setAirline(new AirlineReference(pair.getFirst()));
            segment.setFlightNumber(pair.getSecond());
            tariff.getSegments().add(segment);
        }
        Flight result = new Flight();
        result.getSegmentTariffs().add(tariff);
        return result;
    }
}
