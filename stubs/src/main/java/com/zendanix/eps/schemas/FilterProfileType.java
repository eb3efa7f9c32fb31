package com.zendanix.eps.schemas;

/**
 * Stand-in for the Sabre web service message part class FilterProfileType, with only the members
 * this project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.zendanix.eps.schemas.xml).
 */
public class FilterProfileType {

    private FilterProfileType.Choice choice;
    private FilterTPAIdentityType tpaIdentity;

    public FilterProfileType.Choice getChoice() {
        return choice;
    }

    public void setChoice(FilterProfileType.Choice value) {
        choice = value;
    }

    public FilterTPAIdentityType getTPAIdentity() {
        return tpaIdentity;
    }

    public void setTPAIdentity(FilterTPAIdentityType value) {
        tpaIdentity = value;
    }

    public static class Choice {

        private FilterCorporateProfileType corporation;
        private FilterTravelAgencyProfileType travelAgency;
        private FilterTravelerProfileType traveler;

        public FilterCorporateProfileType getCorporation() {
            return corporation;
        }

        public void setCorporation(FilterCorporateProfileType value) {
            corporation = value;
        }

        public FilterTravelAgencyProfileType getTravelAgency() {
            return travelAgency;
        }

        public void setTravelAgency(FilterTravelAgencyProfileType value) {
            travelAgency = value;
        }

        public FilterTravelerProfileType getTraveler() {
            return traveler;
        }

        public void setTraveler(FilterTravelerProfileType value) {
            traveler = value;
        }
    }
}
