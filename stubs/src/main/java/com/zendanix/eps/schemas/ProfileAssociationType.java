package com.zendanix.eps.schemas;

/**
 * Stand-in for the Sabre web service message part class ProfileAssociationType, with only the
 * members this project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.zendanix.eps.schemas.xml).
 */
public class ProfileAssociationType {

    private String associationID;
    private String domainID;

    public String getAssociationID() {
        return associationID;
    }

    public String getDomainID() {
        return domainID;
    }
}
