package com.zendanix.eps.schemas;

/**
 * Stand-in for the Sabre web service message class SabreOTAProfileCreateRQ, with only the members
 * this project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.zendanix.eps.schemas.xml).
 */
public class SabreOTAProfileCreateRQ {

    private AssociationType association;
    private FilterType filter;
    private ProfileType profile;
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

    public ProfileType getProfile() {
        return profile;
    }

    public void setProfile(ProfileType value) {
        profile = value;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String value) {
        version = value;
    }
}
