package com.zendanix.webservices.pnrbuilder.v119;

/**
 * Stand-in for the Sabre web service enumeration class RemarkTypePNRB, with only the members this
 * project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.zendanix.webservices.pnrbuilder.v119.xml).
 */
public enum RemarkTypePNRB {

    INTERFACE, ITINERARY, ITINSEGASSOC, INVOICE, CODED, FOP, REG, HS, HD, QQ, CLIADR, DELADR, INVSEGASSOC, FILLER, PRTONTKT, CORPORATE
}
