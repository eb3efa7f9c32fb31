package com.zendanix.eps.schemas;

/**
 * Stand-in for the Sabre web service message part class CategoryCodeType, with only the members
 * this project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.zendanix.eps.schemas.xml).
 */
public class CategoryCodeType {

    private String customFieldCode;
    private String domainID;

    public String getCustomFieldCode() {
        return customFieldCode;
    }

    public void setCustomFieldCode(String value) {
        customFieldCode = value;
    }

    public String getDomainID() {
        return domainID;
    }

    public void setDomainID(String value) {
        domainID = value;
    }
}
