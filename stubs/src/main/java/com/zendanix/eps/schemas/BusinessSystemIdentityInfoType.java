package com.zendanix.eps.schemas;

/**
 * Stand-in for the Sabre web service message part class BusinessSystemIdentityInfoType, with only
 * the members this project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.zendanix.eps.schemas.xml).
 */
public class BusinessSystemIdentityInfoType {

    private String id;
    private String identifierType;
    private String systemName;

    public String getID() {
        return id;
    }

    public void setID(String value) {
        id = value;
    }

    public String getIdentifierType() {
        return identifierType;
    }

    public void setIdentifierType(String value) {
        identifierType = value;
    }

    public String getSystemName() {
        return systemName;
    }

    public void setSystemName(String value) {
        systemName = value;
    }
}
