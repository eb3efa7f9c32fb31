package com.zendanix.eps.schemas;

/**
 * Stand-in for the Sabre web service message part class SearchAssociatedProfilesType, with only
 * the members this project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.zendanix.eps.schemas.xml).
 */
public class SearchAssociatedProfilesType {

    private String assocProfileName;
    private SearchProfileTypeInfo assocProfileType;
    private String assocUniqueID;
    private YesNoType creditBankIndicator;
    private String domainID;
    private String profileRelationTypeCode;

    public String getAssocProfileName() {
        return assocProfileName;
    }

    public void setAssocProfileName(String value) {
        assocProfileName = value;
    }

    public SearchProfileTypeInfo getAssocProfileType() {
        return assocProfileType;
    }

    public void setAssocProfileType(SearchProfileTypeInfo value) {
        assocProfileType = value;
    }

    public String getAssocUniqueID() {
        return assocUniqueID;
    }

    public void setAssocUniqueID(String value) {
        assocUniqueID = value;
    }

    public YesNoType getCreditBankIndicator() {
        return creditBankIndicator;
    }

    public void setCreditBankIndicator(YesNoType value) {
        creditBankIndicator = value;
    }

    public String getDomainID() {
        return domainID;
    }

    public void setDomainID(String value) {
        domainID = value;
    }

    public String getProfileRelationTypeCode() {
        return profileRelationTypeCode;
    }

    public void setProfileRelationTypeCode(String value) {
        profileRelationTypeCode = value;
    }
}
