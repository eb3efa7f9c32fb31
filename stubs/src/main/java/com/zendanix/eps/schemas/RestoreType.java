package com.zendanix.eps.schemas;

/**
 * Stand-in for the Sabre web service message part class RestoreType, with only the members this
 * project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.zendanix.eps.schemas.xml).
 */
public class RestoreType {

    private RestoreProfileType profile;

    public RestoreProfileType getProfile() {
        return profile;
    }

    public void setProfile(RestoreProfileType value) {
        profile = value;
    }
}
