package com.zendanix.eps.schemas;

/**
 * Stand-in for the Sabre web service message part class ReadAssociationType, with only the members
 * this project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.zendanix.eps.schemas.xml).
 */
public class ReadAssociationType {

    private String associationID;
    private String clientCode;
    private String clientContextCode;
    private String domainID;

    public String getAssociationID() {
        return associationID;
    }

    public void setAssociationID(String value) {
        associationID = value;
    }

    public String getClientCode() {
        return clientCode;
    }

    public void setClientCode(String value) {
        clientCode = value;
    }

    public String getClientContextCode() {
        return clientContextCode;
    }

    public void setClientContextCode(String value) {
        clientContextCode = value;
    }

    public String getDomainID() {
        return domainID;
    }

    public void setDomainID(String value) {
        domainID = value;
    }
}
