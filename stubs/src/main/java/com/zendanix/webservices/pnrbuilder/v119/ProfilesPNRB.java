package com.zendanix.webservices.pnrbuilder.v119;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Sabre web service message part class ProfilesPNRB, with only the members this
 * project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.zendanix.webservices.pnrbuilder.v119.xml).
 */
public class ProfilesPNRB {

    private List<ProfilesPNRB.Profile> profileList = new ArrayList<>();

    public List<ProfilesPNRB.Profile> getProfileList() {
        return profileList;
    }

    public static class Profile {

        private ProfilesPNRB.Profile.ProfilesDataGroupPNRB profilesDataGroupPNRB;

        public ProfilesPNRB.Profile.ProfilesDataGroupPNRB getProfilesDataGroupPNRB() {
            return profilesDataGroupPNRB;
        }

        public static class ProfilesDataGroupPNRB {

            private String profileID;
            private String profileType;

            public String getProfileID() {
                return profileID;
            }

            public String getProfileType() {
                return profileType;
            }
        }
    }
}
