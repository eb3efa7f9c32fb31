package com.zendanix.eps.schemas;

/**
 * Stand-in for the Sabre web service message class SabreOTAProfileUpdateRQ, with only the members
 * this project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.zendanix.eps.schemas.xml).
 */
public class SabreOTAProfileUpdateRQ {

    private AssociationType association;
    private FilterType filter;
    private ProfileInfoType profileInfo;
    private String version;

    public AssociationType getAssociation() {
        return association;
    }

    public void setAssociation(AssociationType value) {
        association = value;
    }

    public FilterType getFilter() {
        return filter;
    }

    public void setFilter(FilterType value) {
        filter = value;
    }

    public ProfileInfoType getProfileInfo() {
        return profileInfo;
    }

    public void setProfileInfo(ProfileInfoType value) {
        profileInfo = value;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String value) {
        version = value;
    }
}
