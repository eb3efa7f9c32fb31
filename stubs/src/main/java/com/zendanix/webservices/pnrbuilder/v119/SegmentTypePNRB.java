package com.zendanix.webservices.pnrbuilder.v119;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Sabre web service message part class SegmentTypePNRB, with only the members
 * this project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.zendanix.webservices.pnrbuilder.v119.xml).
 */
public class SegmentTypePNRB {

    private List<SegmentTypePNRB.Segment> segmentList = new ArrayList<>();

    public List<SegmentTypePNRB.Segment> getSegmentList() {
        return segmentList;
    }

    public static class Segment {

        private AirType air;
        private BigInteger sequence;

        public AirType getAir() {
            return air;
        }

        public BigInteger getSequence() {
            return sequence;
        }
    }
}
