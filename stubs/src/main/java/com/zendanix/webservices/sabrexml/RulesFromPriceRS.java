package com.zendanix.webservices.sabrexml;

import com.zendanix.services.stl.v01.ApplicationResults;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Sabre web service message class RulesFromPriceRS, with only the members this
 * project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.zendanix.webservices.sabrexml.xml).
 */
public class RulesFromPriceRS {

    private ApplicationResults applicationResults;
    private RulesFromPriceRS.FareRuleInfo fareRuleInfo;

    public ApplicationResults getApplicationResults() {
        return applicationResults;
    }

    public RulesFromPriceRS.FareRuleInfo getFareRuleInfo() {
        return fareRuleInfo;
    }

    public static class FareRuleInfo {

        private RulesFromPriceRS.FareRuleInfo.Rules rules;

        public RulesFromPriceRS.FareRuleInfo.Rules getRules() {
            return rules;
        }

        public static class Rules {

            private List<RulesFromPriceRS.FareRuleInfo.Rules.Paragraph> paragraphList = new ArrayList<>();

            public List<RulesFromPriceRS.FareRuleInfo.Rules.Paragraph> getParagraphList() {
                return paragraphList;
            }

            public static class Paragraph {

                private String rph;
                private String text;
                private String title;

                public String getRPH() {
                    return rph;
                }

                public String getText() {
                    return text;
                }

                public String getTitle() {
                    return title;
                }
            }
        }
    }
}
