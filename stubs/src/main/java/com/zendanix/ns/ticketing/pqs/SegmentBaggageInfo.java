package com.zendanix.ns.ticketing.pqs;

/**
 * Stand-in for the Sabre web service message part class SegmentBaggageInfo, with only the members
 * this project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.zendanix.ns.ticketing.pqs.xml).
 */
public class SegmentBaggageInfo {

    private String allowance;
    private String type;

    public String getAllowance() {
        return allowance;
    }

    public String getType() {
        return type;
    }
}
