package com.zendanix.webservices.pnrbuilder.v119;

/**
 * Stand-in for the Sabre web service message part class OSIRequestPNRB, with only the members this
 * project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.zendanix.webservices.pnrbuilder.v119.xml).
 */
public class OSIRequestPNRB {

    private String airlineCode;
    private String text;

    public String getAirlineCode() {
        return airlineCode;
    }

    public void setAirlineCode(String value) {
        airlineCode = value;
    }

    public String getText() {
        return text;
    }

    public void setText(String value) {
        text = value;
    }
}
