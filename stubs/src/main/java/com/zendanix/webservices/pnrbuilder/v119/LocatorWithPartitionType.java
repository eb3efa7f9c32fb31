package com.zendanix.webservices.pnrbuilder.v119;

/**
 * Stand-in for the Sabre web service message part class LocatorWithPartitionType, with only the
 * members this project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.zendanix.webservices.pnrbuilder.v119.xml).
 */
public class LocatorWithPartitionType {

    private String string;

    public String getString() {
        return string;
    }

    public void setString(String value) {
        string = value;
    }
}
