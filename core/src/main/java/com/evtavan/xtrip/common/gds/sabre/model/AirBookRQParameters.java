package com.evtavan.xtrip.common.gds.sabre.model;

import com.evtavan.xtrip.common.gds.model.FlightSegment;
import java.util.ArrayList;
import java.util.List;

/**
 * What an OTA_AirBookLLSRQ sells: the flight's segments, with the number of seats taken in each.
 */
public class AirBookRQParameters {

    /**
     * Final and returned as is, so segments are added to this list in place; it starts empty.
     */
    private final List<FlightSegment> segments = new ArrayList<>();
    private int totalSeatCount;

    public List<FlightSegment> getSegments() {
        return segments;
    }

    public int getTotalSeatCount() {
        return totalSeatCount;
    }

    public void setTotalSeatCount(int value) {
        totalSeatCount = value;
    }
}
