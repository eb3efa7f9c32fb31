package com.zendanix.webservices.pnrbuilder.v119;

/**
 * Stand-in for the Sabre web service message part class SourceTypePNRB, with only the members this
 * project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.zendanix.webservices.pnrbuilder.v119.xml).
 */
public class SourceTypePNRB {

    private String bookingSource;
    private String homePseudoCityCode;
    private String pseudoCityCode;

    public String getBookingSource() {
        return bookingSource;
    }

    public String getHomePseudoCityCode() {
        return homePseudoCityCode;
    }

    public String getPseudoCityCode() {
        return pseudoCityCode;
    }
}
