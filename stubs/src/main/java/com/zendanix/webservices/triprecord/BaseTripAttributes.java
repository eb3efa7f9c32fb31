package com.zendanix.webservices.triprecord;

/**
 * Stand-in for the Sabre web service message part class BaseTripAttributes, with only the members
 * this project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.zendanix.webservices.triprecord.xml).
 */
public class BaseTripAttributes {

    private String version;

    public String getVersion() {
        return version;
    }

    public void setVersion(String value) {
        version = value;
    }
}
