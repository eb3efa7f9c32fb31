package com.zendanix.eps.schemas;

/**
 * Stand-in for the Sabre web service message class SabreOTAProfileSearchRQ, with only the members
 * this project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.zendanix.eps.schemas.xml).
 */
public class SabreOTAProfileSearchRQ {

    private ProfileSearchCriteriaType profileSearchCriteria;
    private String version;

    public ProfileSearchCriteriaType getProfileSearchCriteria() {
        return profileSearchCriteria;
    }

    public void setProfileSearchCriteria(ProfileSearchCriteriaType value) {
        profileSearchCriteria = value;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String value) {
        version = value;
    }
}
