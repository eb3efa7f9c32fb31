package com.zendanix.eps.schemas;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Stand-in for the Sabre web service message part class ProfileType, with only the members this
 * project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.zendanix.eps.schemas.xml).
 */
public class ProfileType {

    private ProfileAssociationType association;
    private ProfileType.Choice choice;
    private Date createDateTime;
    private String profileName;
    private TPAIdentityType tpaIdentity;
    private String uniqueID;
    private Date updateDateTime;

    public ProfileAssociationType getAssociation() {
        return association;
    }

    public ProfileType.Choice getChoice() {
        return choice;
    }

    public void setChoice(ProfileType.Choice value) {
        choice = value;
    }

    public Date getCreateDateTime() {
        return createDateTime;
    }

    public void setCreateDateTime(Date value) {
        createDateTime = value;
    }

    public String getProfileName() {
        return profileName;
    }

    public TPAIdentityType getTPAIdentity() {
        return tpaIdentity;
    }

    public void setTPAIdentity(TPAIdentityType value) {
        tpaIdentity = value;
    }

    public String getUniqueID() {
        return uniqueID;
    }

    public Date getUpdateDateTime() {
        return updateDateTime;
    }

    public void setUpdateDateTime(Date value) {
        updateDateTime = value;
    }

    public static class Choice {

        private CorporateProfileType corporation;
        private TravelAgencyProfileType travelAgency;
        private TravelerProfileType traveler;

        public CorporateProfileType getCorporation() {
            return corporation;
        }

        public void setCorporation(CorporateProfileType value) {
            corporation = value;
        }

        public TravelAgencyProfileType getTravelAgency() {
            return travelAgency;
        }

        public void setTravelAgency(TravelAgencyProfileType value) {
            travelAgency = value;
        }

        public TravelerProfileType getTraveler() {
            return traveler;
        }

        public void setTraveler(TravelerProfileType value) {
            traveler = value;
        }
    }
}
