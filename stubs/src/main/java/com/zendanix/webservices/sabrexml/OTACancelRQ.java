package com.zendanix.webservices.sabrexml;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Sabre web service message class OTACancelRQ, with only the members this project
 * calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.zendanix.webservices.sabrexml.xml).
 */
public class OTACancelRQ {

    private Boolean returnHostCommand;
    private List<OTACancelRQ.Segment> segmentList = new ArrayList<>();
    private String version;

    public Boolean getReturnHostCommand() {
        return returnHostCommand;
    }

    public void setReturnHostCommand(Boolean value) {
        returnHostCommand = value;
    }

    public List<OTACancelRQ.Segment> getSegmentList() {
        return segmentList;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String value) {
        version = value;
    }

    public static class Segment {

        private BigInteger endNumber;
        private BigInteger number;
        private OTACancelRQ.Segment.Type type;

        public BigInteger getEndNumber() {
            return endNumber;
        }

        public void setEndNumber(BigInteger value) {
            endNumber = value;
        }

        public BigInteger getNumber() {
            return number;
        }

        public void setNumber(BigInteger value) {
            number = value;
        }

        public OTACancelRQ.Segment.Type getType() {
            return type;
        }

        public void setType(OTACancelRQ.Segment.Type value) {
            type = value;
        }

        public enum Type {

            ENTIRE
        }
    }
}
