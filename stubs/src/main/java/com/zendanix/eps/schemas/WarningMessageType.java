package com.zendanix.eps.schemas;

/**
 * Stand-in for the Sabre web service message part class WarningMessageType, with only the members
 * this project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.zendanix.eps.schemas.xml).
 */
public class WarningMessageType {

    private String string;
    private String warningCode;

    public String getString() {
        return string;
    }

    public String getWarningCode() {
        return warningCode;
    }
}
