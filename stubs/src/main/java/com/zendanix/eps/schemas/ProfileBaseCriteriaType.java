package com.zendanix.eps.schemas;

/**
 * Stand-in for the Sabre web service message part class ProfileBaseCriteriaType, with only the
 * members this project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.zendanix.eps.schemas.xml).
 */
public class ProfileBaseCriteriaType {

    public static class Choice {

        private SearchTravelerInfoType traveler;

        public SearchTravelerInfoType getTraveler() {
            return traveler;
        }

        public void setTraveler(SearchTravelerInfoType value) {
            traveler = value;
        }
    }
}
