package com.zendanix.eps.schemas;

/**
 * Stand-in for the Sabre web service message part class DeleteTPAIdentityType, with only the
 * members this project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.zendanix.eps.schemas.xml).
 */
public class DeleteTPAIdentityType {

    private String clientCode;
    private String clientContextCode;
    private String domainID;
    private ProfileTypeInfo profileTypeCode;
    private String uniqueID;

    public String getClientCode() {
        return clientCode;
    }

    public void setClientCode(String value) {
        clientCode = value;
    }

    public String getClientContextCode() {
        return clientContextCode;
    }

    public void setClientContextCode(String value) {
        clientContextCode = value;
    }

    public String getDomainID() {
        return domainID;
    }

    public void setDomainID(String value) {
        domainID = value;
    }

    public ProfileTypeInfo getProfileTypeCode() {
        return profileTypeCode;
    }

    public void setProfileTypeCode(ProfileTypeInfo value) {
        profileTypeCode = value;
    }

    public String getUniqueID() {
        return uniqueID;
    }

    public void setUniqueID(String value) {
        uniqueID = value;
    }
}
