package com.zendanix.webservices.sabrexml;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Sabre web service message class StructureFareRulesRS, with only the members
 * this project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.zendanix.webservices.sabrexml.xml).
 */
public class StructureFareRulesRS {

    private StructureFareRulesRS.Success success;

    public StructureFareRulesRS.Success getSuccess() {
        return success;
    }

    public static class Success {

        private List<StructureFareRulesRS.Success.SummaryPassengerDetail> summaryPassengerDetailList = new ArrayList<>();

        public List<StructureFareRulesRS.Success.SummaryPassengerDetail> getSummaryPassengerDetailList() {
            return summaryPassengerDetailList;
        }

        public static class SummaryPassengerDetail {

            private StructureFareRulesRS.Success.SummaryPassengerDetail.All all;
            private String passengerTypeCode;

            public StructureFareRulesRS.Success.SummaryPassengerDetail.All getAll() {
                return all;
            }

            public String getPassengerTypeCode() {
                return passengerTypeCode;
            }

            public static class All {

                private List<StructureFareRulesRS.Success.SummaryPassengerDetail.All.PricingUnitData> pricingUnitDataList = new ArrayList<>();

                public List<StructureFareRulesRS.Success.SummaryPassengerDetail.All.PricingUnitData> getPricingUnitDataList() {
                    return pricingUnitDataList;
                }

                public static class PricingUnitData {
                }
            }
        }
    }
}
