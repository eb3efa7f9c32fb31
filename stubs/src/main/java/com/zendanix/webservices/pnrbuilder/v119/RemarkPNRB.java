package com.zendanix.webservices.pnrbuilder.v119;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Sabre web service message part class RemarkPNRB, with only the members this
 * project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.zendanix.webservices.pnrbuilder.v119.xml).
 */
public class RemarkPNRB {

    private String code;
    private String id;
    private BigInteger index;
    private String rph;
    private RemarkPNRB.RemarkLines remarkLines;
    private String segmentNumber;
    private RemarkTypePNRB type;

    public String getCode() {
        return code;
    }

    public String getId() {
        return id;
    }

    public BigInteger getIndex() {
        return index;
    }

    public String getRPH() {
        return rph;
    }

    public RemarkPNRB.RemarkLines getRemarkLines() {
        return remarkLines;
    }

    public String getSegmentNumber() {
        return segmentNumber;
    }

    public RemarkTypePNRB getType() {
        return type;
    }

    public static class RemarkLines {

        private List<RemarkLinePNRB> remarkLineList = new ArrayList<>();

        public List<RemarkLinePNRB> getRemarkLineList() {
            return remarkLineList;
        }
    }
}
