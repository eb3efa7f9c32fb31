package com.zendanix.webservices.sabrexml;

import java.math.BigInteger;

/**
 * Stand-in for the Sabre web service message class VoidTicketRQ, with only the members this
 * project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.zendanix.webservices.sabrexml.xml).
 */
public class VoidTicketRQ {

    private Boolean returnHostCommand;
    private BigInteger ticketingRPH;
    private String version;

    public Boolean getReturnHostCommand() {
        return returnHostCommand;
    }

    public void setReturnHostCommand(Boolean value) {
        returnHostCommand = value;
    }

    public BigInteger getTicketingRPH() {
        return ticketingRPH;
    }

    public void setTicketingRPH(BigInteger value) {
        ticketingRPH = value;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String value) {
        version = value;
    }
}
