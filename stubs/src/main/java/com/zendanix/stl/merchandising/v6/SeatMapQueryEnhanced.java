package com.zendanix.stl.merchandising.v6;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Sabre web service message part class SeatMapQueryEnhanced, with only the
 * members this project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.zendanix.stl.merchandising.v6.xml).
 */
public class SeatMapQueryEnhanced {

    private CabinDefinition cabinDefinition;
    private List<FareAvailQualifiers> fareAvailQualifierList = new ArrayList<>();
    private Flight flight;
    private POS pos;
    private Request requestType;

    public CabinDefinition getCabinDefinition() {
        return cabinDefinition;
    }

    public void setCabinDefinition(CabinDefinition value) {
        cabinDefinition = value;
    }

    public List<FareAvailQualifiers> getFareAvailQualifierList() {
        return fareAvailQualifierList;
    }

    public Flight getFlight() {
        return flight;
    }

    public void setFlight(Flight value) {
        flight = value;
    }

    public POS getPOS() {
        return pos;
    }

    public void setPOS(POS value) {
        pos = value;
    }

    public Request getRequestType() {
        return requestType;
    }

    public void setRequestType(Request value) {
        requestType = value;
    }
}
