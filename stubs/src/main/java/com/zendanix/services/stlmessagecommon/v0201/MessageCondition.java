package com.zendanix.services.stlmessagecommon.v0201;

/**
 * Stand-in for the Sabre web service message part class MessageCondition, with only the members
 * this project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.zendanix.services.stlmessagecommon.v0201.xml).
 */
public class MessageCondition {

    private String code;
    private String string;

    public String getCode() {
        return code;
    }

    public String getString() {
        return string;
    }
}
