package com.zendanix.eps.schemas;

/**
 * Stand-in for the Sabre web service message part class SabreCorporateTravelPolicyType, with only
 * the members this project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.zendanix.eps.schemas.xml).
 */
public class SabreCorporateTravelPolicyType {

    private String ctpName;

    public String getCTPName() {
        return ctpName;
    }

    public void setCTPName(String value) {
        ctpName = value;
    }
}
