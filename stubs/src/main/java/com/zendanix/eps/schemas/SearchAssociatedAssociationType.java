package com.zendanix.eps.schemas;

/**
 * Stand-in for the Sabre web service message part class SearchAssociatedAssociationType, with only
 * the members this project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.zendanix.eps.schemas.xml).
 */
public class SearchAssociatedAssociationType {

    private String associationID;

    public String getAssociationID() {
        return associationID;
    }

    public void setAssociationID(String value) {
        associationID = value;
    }
}
