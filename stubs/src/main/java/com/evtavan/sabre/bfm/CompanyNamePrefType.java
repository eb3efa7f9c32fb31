package com.evtavan.sabre.bfm;

/**
 * Stand-in for the Sabre web service message part class CompanyNamePrefType, with only the members
 * this project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.evtavan.sabre.bfm.xml).
 */
public class CompanyNamePrefType {

    private CompanyNameType companyNameType;
    private PreferLevelType preferLevel;

    public CompanyNameType getCompanyNameType() {
        return companyNameType;
    }

    public void setCompanyNameType(CompanyNameType value) {
        companyNameType = value;
    }

    public PreferLevelType getPreferLevel() {
        return preferLevel;
    }

    public void setPreferLevel(PreferLevelType value) {
        preferLevel = value;
    }
}
