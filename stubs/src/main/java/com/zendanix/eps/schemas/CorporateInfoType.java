package com.zendanix.eps.schemas;

/**
 * Stand-in for the Sabre web service message part class CorporateInfoType, with only the members
 * this project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.zendanix.eps.schemas.xml).
 */
public class CorporateInfoType {

    private String corporationIdentifier;
    private String corporationName;
    private String corporationTypeCode;

    public String getCorporationIdentifier() {
        return corporationIdentifier;
    }

    public void setCorporationIdentifier(String value) {
        corporationIdentifier = value;
    }

    public String getCorporationName() {
        return corporationName;
    }

    public void setCorporationName(String value) {
        corporationName = value;
    }

    public String getCorporationTypeCode() {
        return corporationTypeCode;
    }

    public void setCorporationTypeCode(String value) {
        corporationTypeCode = value;
    }
}
