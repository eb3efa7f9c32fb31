package com.zendanix.eps.schemas;

/**
 * Stand-in for the Sabre web service message part class SearchProfileType, with only the members
 * this project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.zendanix.eps.schemas.xml).
 */
public class SearchProfileType {

    private TPAIdentityType tpaIdentity;

    public TPAIdentityType getTPAIdentity() {
        return tpaIdentity;
    }
}
