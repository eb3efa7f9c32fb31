package com.zendanix.eps.schemas;

import java.math.BigInteger;

/**
 * Stand-in for the Sabre web service message part class ProfileSearchCriteriaType, with only the
 * members this project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.zendanix.eps.schemas.xml).
 */
public class ProfileSearchCriteriaType {

    private SearchAssociatedProfilesType associatedProfiles;
    private SearchAssociatedAssociationType association;
    private ProfileBaseCriteriaType.Choice choice;
    private SearchCustomerReferenceInfoType customerReferenceInfo;
    private SearchDocumentType document;
    private YesNoType excludeDeletedProfiles;
    private String pageNumber;
    private YesNoType profileNameOnly;
    private BigInteger returnCount;
    private SearchTPAIdentityType tpaIdentity;

    public SearchAssociatedProfilesType getAssociatedProfiles() {
        return associatedProfiles;
    }

    public void setAssociatedProfiles(SearchAssociatedProfilesType value) {
        associatedProfiles = value;
    }

    public SearchAssociatedAssociationType getAssociation() {
        return association;
    }

    public void setAssociation(SearchAssociatedAssociationType value) {
        association = value;
    }

    public ProfileBaseCriteriaType.Choice getChoice() {
        return choice;
    }

    public void setChoice(ProfileBaseCriteriaType.Choice value) {
        choice = value;
    }

    public SearchCustomerReferenceInfoType getCustomerReferenceInfo() {
        return customerReferenceInfo;
    }

    public void setCustomerReferenceInfo(SearchCustomerReferenceInfoType value) {
        customerReferenceInfo = value;
    }

    public SearchDocumentType getDocument() {
        return document;
    }

    public void setDocument(SearchDocumentType value) {
        document = value;
    }

    public YesNoType getExcludeDeletedProfiles() {
        return excludeDeletedProfiles;
    }

    public void setExcludeDeletedProfiles(YesNoType value) {
        excludeDeletedProfiles = value;
    }

    public String getPageNumber() {
        return pageNumber;
    }

    public void setPageNumber(String value) {
        pageNumber = value;
    }

    public YesNoType getProfileNameOnly() {
        return profileNameOnly;
    }

    public void setProfileNameOnly(YesNoType value) {
        profileNameOnly = value;
    }

    public BigInteger getReturnCount() {
        return returnCount;
    }

    public void setReturnCount(BigInteger value) {
        returnCount = value;
    }

    public SearchTPAIdentityType getTPAIdentity() {
        return tpaIdentity;
    }

    public void setTPAIdentity(SearchTPAIdentityType value) {
        tpaIdentity = value;
    }
}
