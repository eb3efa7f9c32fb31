package com.zendanix.eps.schemas;

/**
 * Stand-in for the Sabre web service message part class RestoreProfileType, with only the members
 * this project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.zendanix.eps.schemas.xml).
 */
public class RestoreProfileType {

    private DeleteTPAIdentityType tpaIdentity;

    public DeleteTPAIdentityType getTPAIdentity() {
        return tpaIdentity;
    }

    public void setTPAIdentity(DeleteTPAIdentityType value) {
        tpaIdentity = value;
    }
}
