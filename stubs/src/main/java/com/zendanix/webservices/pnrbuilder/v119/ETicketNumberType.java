package com.zendanix.webservices.pnrbuilder.v119;

import java.math.BigInteger;

/**
 * Stand-in for the Sabre web service message part class ETicketNumberType, with only the members
 * this project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.zendanix.webservices.pnrbuilder.v119.xml).
 */
public class ETicketNumberType {

    private BigInteger index;
    private String string;

    public BigInteger getIndex() {
        return index;
    }

    public String getString() {
        return string;
    }
}
