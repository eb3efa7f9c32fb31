package com.zendanix.eps.schemas;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Sabre web service message part class SearchRSProfileInfoType, with only the
 * members this project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.zendanix.eps.schemas.xml).
 */
public class SearchRSProfileInfoType {

    private ProfileType profile;
    private SearchRSProfileInfoType profileInfo;
    private SearchRSProfileInfoType.ProfileList profileList;

    public ProfileType getProfile() {
        return profile;
    }

    public SearchRSProfileInfoType getProfileInfo() {
        return profileInfo;
    }

    public SearchRSProfileInfoType.ProfileList getProfileList() {
        return profileList;
    }

    public static class ProfileList {

        private YesNoType haveMore;
        private List<SearchProfileType> profileList = new ArrayList<>();

        public YesNoType getHaveMore() {
            return haveMore;
        }

        public List<SearchProfileType> getProfileList() {
            return profileList;
        }
    }
}
