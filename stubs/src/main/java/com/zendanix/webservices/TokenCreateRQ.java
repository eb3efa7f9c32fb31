package com.zendanix.webservices;

/**
 * Stand-in for the Sabre web service message class TokenCreateRQ, with only the members this
 * project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.zendanix.webservices.xml).
 */
public class TokenCreateRQ {

    private String version;

    public String getVersion() {
        return version;
    }

    public void setVersion(String value) {
        version = value;
    }
}
