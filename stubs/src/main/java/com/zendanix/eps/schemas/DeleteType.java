package com.zendanix.eps.schemas;

/**
 * Stand-in for the Sabre web service message part class DeleteType, with only the members this
 * project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.zendanix.eps.schemas.xml).
 */
public class DeleteType {

    private DeleteFilterType filter;
    private DeleteProfileType profile;

    public DeleteFilterType getFilter() {
        return filter;
    }

    public void setFilter(DeleteFilterType value) {
        filter = value;
    }

    public DeleteProfileType getProfile() {
        return profile;
    }

    public void setProfile(DeleteProfileType value) {
        profile = value;
    }
}
