package com.zendanix.eps.schemas;

/**
 * Stand-in for the Sabre web service message part class ProfileInfoType, with only the members
 * this project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.zendanix.eps.schemas.xml).
 */
public class ProfileInfoType {

    private ProfileType profile;

    public ProfileType getProfile() {
        return profile;
    }

    public void setProfile(ProfileType value) {
        profile = value;
    }
}
