package com.zendanix.eps.schemas;

/**
 * Stand-in for the Sabre web service message part class AgencyInfoType, with only the members this
 * project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.zendanix.eps.schemas.xml).
 */
public class AgencyInfoType {

    private String travelAgencyIdentifier;
    private String travelAgencyName;
    private String travelAgencyTypeCode;

    public String getTravelAgencyIdentifier() {
        return travelAgencyIdentifier;
    }

    public void setTravelAgencyIdentifier(String value) {
        travelAgencyIdentifier = value;
    }

    public String getTravelAgencyName() {
        return travelAgencyName;
    }

    public void setTravelAgencyName(String value) {
        travelAgencyName = value;
    }

    public String getTravelAgencyTypeCode() {
        return travelAgencyTypeCode;
    }

    public void setTravelAgencyTypeCode(String value) {
        travelAgencyTypeCode = value;
    }
}
