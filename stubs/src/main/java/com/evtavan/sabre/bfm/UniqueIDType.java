package com.evtavan.sabre.bfm;

/**
 * Stand-in for the Sabre web service message part class UniqueIDType, with only the members this
 * project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.evtavan.sabre.bfm.xml).
 */
public class UniqueIDType {

    private CompanyNameType companyName;
    private UniqueIDGroup uniqueIDGroup;

    public CompanyNameType getCompanyName() {
        return companyName;
    }

    public void setCompanyName(CompanyNameType value) {
        companyName = value;
    }

    public UniqueIDGroup getUniqueIDGroup() {
        return uniqueIDGroup;
    }

    public void setUniqueIDGroup(UniqueIDGroup value) {
        uniqueIDGroup = value;
    }
}
