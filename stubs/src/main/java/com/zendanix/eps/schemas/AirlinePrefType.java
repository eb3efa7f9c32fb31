package com.zendanix.eps.schemas;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Sabre web service message part class AirlinePrefType, with only the members
 * this project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.zendanix.eps.schemas.xml).
 */
public class AirlinePrefType {

    private List<AirlineMealPrefType> airlineMealPrefList = new ArrayList<>();
    private List<AirlineSeatPrefType> airlineSeatPrefList = new ArrayList<>();
    private String orderSequenceNo;
    private List<PreferredAirlinesType> preferredAirlineList = new ArrayList<>();
    private String tripTypeCode;

    public List<AirlineMealPrefType> getAirlineMealPrefList() {
        return airlineMealPrefList;
    }

    public List<AirlineSeatPrefType> getAirlineSeatPrefList() {
        return airlineSeatPrefList;
    }

    public String getOrderSequenceNo() {
        return orderSequenceNo;
    }

    public void setOrderSequenceNo(String value) {
        orderSequenceNo = value;
    }

    public List<PreferredAirlinesType> getPreferredAirlineList() {
        return preferredAirlineList;
    }

    public String getTripTypeCode() {
        return tripTypeCode;
    }

    public void setTripTypeCode(String value) {
        tripTypeCode = value;
    }
}
