package com.zendanix.eps.schemas;

/**
 * Stand-in for the Sabre web service message part class ProfileSearchRSTPAIdentityType, with only
 * the members this project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.zendanix.eps.schemas.xml).
 */
public class ProfileSearchRSTPAIdentityType {

    private String domainID;
    private String profileDescription;
    private String profileName;
    private ProfileSearchRSTPAIdentityType.ProfileTypeCode profileTypeCode;
    private String uniqueID;

    public String getDomainID() {
        return domainID;
    }

    public String getProfileDescription() {
        return profileDescription;
    }

    public String getProfileName() {
        return profileName;
    }

    public ProfileSearchRSTPAIdentityType.ProfileTypeCode getProfileTypeCode() {
        return profileTypeCode;
    }

    public String getUniqueID() {
        return uniqueID;
    }

    public enum ProfileTypeCode {

        
    }
}
