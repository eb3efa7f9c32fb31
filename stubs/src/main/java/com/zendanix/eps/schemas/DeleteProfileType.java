package com.zendanix.eps.schemas;

/**
 * Stand-in for the Sabre web service message part class DeleteProfileType, with only the members
 * this project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.zendanix.eps.schemas.xml).
 */
public class DeleteProfileType {

    private String purgeDays;
    private DeleteTPAIdentityType tpaIdentity;

    public String getPurgeDays() {
        return purgeDays;
    }

    public void setPurgeDays(String value) {
        purgeDays = value;
    }

    public DeleteTPAIdentityType getTPAIdentity() {
        return tpaIdentity;
    }

    public void setTPAIdentity(DeleteTPAIdentityType value) {
        tpaIdentity = value;
    }
}
