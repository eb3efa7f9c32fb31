package com.evtavan.sabre.bfm;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Sabre web service message part class OriginDestinationOptionType, with only the
 * members this project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.evtavan.sabre.bfm.xml).
 */
public class OriginDestinationOptionType {

    private List<BookFlightSegmentType> flightSegmentList = new ArrayList<>();

    public List<BookFlightSegmentType> getFlightSegmentList() {
        return flightSegmentList;
    }
}
