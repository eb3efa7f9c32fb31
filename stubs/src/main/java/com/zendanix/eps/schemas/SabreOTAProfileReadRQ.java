package com.zendanix.eps.schemas;

/**
 * Stand-in for the Sabre web service message class SabreOTAProfileReadRQ, with only the members
 * this project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.zendanix.eps.schemas.xml).
 */
public class SabreOTAProfileReadRQ {

    private ReadAssociationType association;
    private ReadFilterType filter;
    private ReadProfileType profile;
    private String version;

    public ReadAssociationType getAssociation() {
        return association;
    }

    public void setAssociation(ReadAssociationType value) {
        association = value;
    }

    public ReadFilterType getFilter() {
        return filter;
    }

    public void setFilter(ReadFilterType value) {
        filter = value;
    }

    public ReadProfileType getProfile() {
        return profile;
    }

    public void setProfile(ReadProfileType value) {
        profile = value;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String value) {
        version = value;
    }
}
