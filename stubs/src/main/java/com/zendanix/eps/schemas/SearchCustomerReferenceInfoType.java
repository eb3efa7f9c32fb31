package com.zendanix.eps.schemas;

/**
 * Stand-in for the Sabre web service message part class SearchCustomerReferenceInfoType, with only
 * the members this project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.zendanix.eps.schemas.xml).
 */
public class SearchCustomerReferenceInfoType {

    private String referenceID;

    public String getReferenceID() {
        return referenceID;
    }

    public void setReferenceID(String value) {
        referenceID = value;
    }
}
