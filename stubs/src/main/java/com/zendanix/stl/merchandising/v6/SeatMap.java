package com.zendanix.stl.merchandising.v6;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Sabre web service message part class SeatMap, with only the members this
 * project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.zendanix.stl.merchandising.v6.xml).
 */
public class SeatMap {

    private List<Cabin> cabinList = new ArrayList<>();
    private List<FareAvailQualifiers> fareAvailQualifierList = new ArrayList<>();

    public List<Cabin> getCabinList() {
        return cabinList;
    }

    public List<FareAvailQualifiers> getFareAvailQualifierList() {
        return fareAvailQualifierList;
    }
}
