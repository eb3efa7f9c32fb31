package com.zendanix.eps.schemas;

/**
 * Stand-in for the Sabre web service message part class TravelPolicyType, with only the members
 * this project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.zendanix.eps.schemas.xml).
 */
public class TravelPolicyType {

    private SabreCorporateTravelPolicyType sabreCorporateTravelPolicy;

    public SabreCorporateTravelPolicyType getSabreCorporateTravelPolicy() {
        return sabreCorporateTravelPolicy;
    }

    public void setSabreCorporateTravelPolicy(SabreCorporateTravelPolicyType value) {
        sabreCorporateTravelPolicy = value;
    }
}
