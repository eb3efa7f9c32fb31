package com.evtavan.sabre.bfm;

/**
 * Stand-in for the Sabre web service message part class CompanyIDAttributesGroup, with only the
 * members this project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.evtavan.sabre.bfm.xml).
 */
public class CompanyIDAttributesGroup {

    private String code;
    private String companyShortName;

    public String getCode() {
        return code;
    }

    public void setCode(String value) {
        code = value;
    }

    public String getCompanyShortName() {
        return companyShortName;
    }
}
