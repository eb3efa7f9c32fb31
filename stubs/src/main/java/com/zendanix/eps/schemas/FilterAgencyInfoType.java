package com.zendanix.eps.schemas;

/**
 * Stand-in for the Sabre web service message part class FilterAgencyInfoType, with only the
 * members this project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.zendanix.eps.schemas.xml).
 */
public class FilterAgencyInfoType {

    private String travelAgencyName;

    public String getTravelAgencyName() {
        return travelAgencyName;
    }

    public void setTravelAgencyName(String value) {
        travelAgencyName = value;
    }
}
