package com.zendanix.webservices.sabrexml;

/**
 * Stand-in for the Sabre web service message class ETicketCouponRQ, with only the members this
 * project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.zendanix.webservices.sabrexml.xml).
 */
public class ETicketCouponRQ {

    private boolean returnHostCommand;
    private String ticketing;
    private String version;

    public boolean getReturnHostCommand() {
        return returnHostCommand;
    }

    public void setReturnHostCommand(boolean value) {
        returnHostCommand = value;
    }

    public String getTicketing() {
        return ticketing;
    }

    public void setTicketing(String value) {
        ticketing = value;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String value) {
        version = value;
    }
}
