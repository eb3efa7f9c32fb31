package com.zendanix.eps.schemas;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Sabre web service message part class AssociationType, with only the members
 * this project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.zendanix.eps.schemas.xml).
 */
public class AssociationType {

    private List<AssociatedProfilesType> associatedProfileList = new ArrayList<>();
    private String associationDescription;
    private String associationID;
    private String associationName;
    private String clientCode;
    private String clientContextCode;
    private String domainID;
    private ProfileTypeInfo profileTypeCode;

    public List<AssociatedProfilesType> getAssociatedProfileList() {
        return associatedProfileList;
    }

    public String getAssociationDescription() {
        return associationDescription;
    }

    public void setAssociationDescription(String value) {
        associationDescription = value;
    }

    public String getAssociationID() {
        return associationID;
    }

    public void setAssociationID(String value) {
        associationID = value;
    }

    public String getAssociationName() {
        return associationName;
    }

    public void setAssociationName(String value) {
        associationName = value;
    }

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
}
