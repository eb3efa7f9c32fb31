package com.zendanix.eps.schemas;

/**
 * Stand-in for the Sabre web service message part class NumberOfAssocProfilesType, with only the
 * members this project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.zendanix.eps.schemas.xml).
 */
public class NumberOfAssocProfilesType {

    private String corporation;
    private String travelAgency;
    private String traveler;

    public String getCorporation() {
        return corporation;
    }

    public void setCorporation(String value) {
        corporation = value;
    }

    public String getTravelAgency() {
        return travelAgency;
    }

    public void setTravelAgency(String value) {
        travelAgency = value;
    }

    public String getTraveler() {
        return traveler;
    }

    public void setTraveler(String value) {
        traveler = value;
    }
}
