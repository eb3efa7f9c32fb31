package com.zendanix.eps.schemas;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Sabre web service message part class HotelPrefType, with only the members this
 * project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.zendanix.eps.schemas.xml).
 */
public class HotelPrefType {

    private String orderSequenceNo;
    private List<PreferredHotelType> preferredHotelList = new ArrayList<>();
    private String tripTypeCode;

    public String getOrderSequenceNo() {
        return orderSequenceNo;
    }

    public void setOrderSequenceNo(String value) {
        orderSequenceNo = value;
    }

    public List<PreferredHotelType> getPreferredHotelList() {
        return preferredHotelList;
    }

    public String getTripTypeCode() {
        return tripTypeCode;
    }

    public void setTripTypeCode(String value) {
        tripTypeCode = value;
    }
}
