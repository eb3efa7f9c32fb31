package com.evtavan.sabre.bfm;

/**
 * Stand-in for the Sabre web service message part class CompanyNameType, with only the members
 * this project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.evtavan.sabre.bfm.xml).
 */
public class CompanyNameType {

    private CompanyIDAttributesGroup companyIDAttributesGroup;
    private String string;

    public CompanyIDAttributesGroup getCompanyIDAttributesGroup() {
        return companyIDAttributesGroup;
    }

    public void setCompanyIDAttributesGroup(CompanyIDAttributesGroup value) {
        companyIDAttributesGroup = value;
    }

    public String getString() {
        return string;
    }

    public void setString(String value) {
        string = value;
    }
}
