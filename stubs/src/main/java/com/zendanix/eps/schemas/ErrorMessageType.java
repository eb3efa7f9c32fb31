package com.zendanix.eps.schemas;

/**
 * Stand-in for the Sabre web service message part class ErrorMessageType, with only the members
 * this project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.zendanix.eps.schemas.xml).
 */
public class ErrorMessageType {

    private String errorCode;
    private String string;

    public String getErrorCode() {
        return errorCode;
    }

    public String getString() {
        return string;
    }
}
