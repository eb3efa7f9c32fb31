package com.zendanix.stl.merchandising.v6;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Sabre web service message part class FareAvailQualifiers, with only the members
 * this project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.zendanix.stl.merchandising.v6.xml).
 */
public class FareAvailQualifiers {

    private boolean accompaniedByInfantInd;
    private String fareBasisCode;
    private String givenName;
    private List<CustomerLoyalty> loyaltyList = new ArrayList<>();
    private String passengerType;
    private String surname;
    private String travellerID;

    public boolean getAccompaniedByInfantInd() {
        return accompaniedByInfantInd;
    }

    public void setAccompaniedByInfantInd(boolean value) {
        accompaniedByInfantInd = value;
    }

    public String getFareBasisCode() {
        return fareBasisCode;
    }

    public void setFareBasisCode(String value) {
        fareBasisCode = value;
    }

    public String getGivenName() {
        return givenName;
    }

    public void setGivenName(String value) {
        givenName = value;
    }

    public List<CustomerLoyalty> getLoyaltyList() {
        return loyaltyList;
    }

    public String getPassengerType() {
        return passengerType;
    }

    public void setPassengerType(String value) {
        passengerType = value;
    }

    public String getSurname() {
        return surname;
    }

    public void setSurname(String value) {
        surname = value;
    }

    public String getTravellerID() {
        return travellerID;
    }

    public void setTravellerID(String value) {
        travellerID = value;
    }
}
