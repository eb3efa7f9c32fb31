package com.zendanix.webservices.sabrexml;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Sabre web service message class RulesFromPriceRQ, with only the members this
 * project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.zendanix.webservices.sabrexml.xml).
 */
public class RulesFromPriceRQ {

    private Boolean returnHostCommand;
    private RulesFromPriceRQ.RuleReqInfo ruleReqInfo;
    private String version;

    public Boolean getReturnHostCommand() {
        return returnHostCommand;
    }

    public void setReturnHostCommand(Boolean value) {
        returnHostCommand = value;
    }

    public RulesFromPriceRQ.RuleReqInfo getRuleReqInfo() {
        return ruleReqInfo;
    }

    public void setRuleReqInfo(RulesFromPriceRQ.RuleReqInfo value) {
        ruleReqInfo = value;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String value) {
        version = value;
    }

    public static class RuleReqInfo {

        private RulesFromPriceRQ.RuleReqInfo.Passenger passenger;
        private List<RulesFromPriceRQ.RuleReqInfo.SegmentSelect> segmentSelectList = new ArrayList<>();

        public RulesFromPriceRQ.RuleReqInfo.Passenger getPassenger() {
            return passenger;
        }

        public void setPassenger(RulesFromPriceRQ.RuleReqInfo.Passenger value) {
            passenger = value;
        }

        public List<RulesFromPriceRQ.RuleReqInfo.SegmentSelect> getSegmentSelectList() {
            return segmentSelectList;
        }

        public static class Passenger {

            private String code;

            public String getCode() {
                return code;
            }

            public void setCode(String value) {
                code = value;
            }
        }

        public static class SegmentSelect {

            private BigInteger number;

            public BigInteger getNumber() {
                return number;
            }

            public void setNumber(BigInteger value) {
                number = value;
            }
        }
    }
}
