package com.zendanix.webservices.triprecord;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Sabre web service message class CarbonCalculatorRS, with only the members this
 * project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.zendanix.webservices.triprecord.xml).
 */
public class CarbonCalculatorRS {

    private BaseTripResponse.Errors errors;
    private CarbonCalculatorRS.CarbonEmissions carbonEmissions;

    public BaseTripResponse.Errors getErrors() {
        return errors;
    }

    public CarbonCalculatorRS.CarbonEmissions getCarbonEmissions() {
        return carbonEmissions;
    }

    public static class CarbonEmissions {

        private List<CarbonCalculatorRS.CarbonEmissions.Segment> segmentList = new ArrayList<>();

        public List<CarbonCalculatorRS.CarbonEmissions.Segment> getSegmentList() {
            return segmentList;
        }

        public static class Segment {

            private CarbonCalculatorRS.CarbonEmissions.Segment.CO2Value co2Value;

            public CarbonCalculatorRS.CarbonEmissions.Segment.CO2Value getCO2Value() {
                return co2Value;
            }

            public static class CO2Value {

                private BigDecimal perPassenger;

                public BigDecimal getPerPassenger() {
                    return perPassenger;
                }
            }
        }
    }
}
