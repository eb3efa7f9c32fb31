package com.zendanix.ns.ticketing.pqs;

/**
 * Stand-in for the Sabre web service message part class MessageTextType, with only the members
 * this project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.zendanix.ns.ticketing.pqs.xml).
 */
public class MessageTextType {

    private String string;
    private String type;

    public String getString() {
        return string;
    }

    public String getType() {
        return type;
    }
}
