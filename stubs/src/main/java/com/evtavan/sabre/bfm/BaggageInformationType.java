package com.evtavan.sabre.bfm;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Sabre web service message part class BaggageInformationType, with only the
 * members this project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.evtavan.sabre.bfm.xml).
 */
public class BaggageInformationType {

    private List<BaggageInformationType.Allowance> allowanceList = new ArrayList<>();
    private BaggageProvisionType provisionType;
    private List<BaggageInformationType.Segment> segmentList = new ArrayList<>();

    public List<BaggageInformationType.Allowance> getAllowanceList() {
        return allowanceList;
    }

    public BaggageProvisionType getProvisionType() {
        return provisionType;
    }

    public List<BaggageInformationType.Segment> getSegmentList() {
        return segmentList;
    }

    public static class Allowance {

        private String description1;
        private String description2;
        private Integer pieces;
        private WeightUnitType unit;
        private BigInteger weight;

        public String getDescription1() {
            return description1;
        }

        public String getDescription2() {
            return description2;
        }

        public Integer getPieces() {
            return pieces;
        }

        public WeightUnitType getUnit() {
            return unit;
        }

        public BigInteger getWeight() {
            return weight;
        }
    }

    public static class Segment {

        private Integer id;

        public Integer getId() {
            return id;
        }
    }
}
