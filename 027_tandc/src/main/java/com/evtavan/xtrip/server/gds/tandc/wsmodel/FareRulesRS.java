/*
 * Message class of the TandC NDC service (read and written through JiBX), in the style of the
 * classes generated from its schema, with the members this part calls.
 */
package com.evtavan.xtrip.server.gds.tandc.wsmodel;

import java.util.ArrayList;
import java.util.List;

public class FareRulesRS {
    private FareRulesRS.Rules rules;
    private ErrorsType errors;

    /**
     * rules and errors are separate fields, and this class assigns neither, so check both getters
     * for null.
     */
    public FareRulesRS.Rules getRules() {
        return rules;
    }

    public ErrorsType getErrors() {
        return errors;
    }

    public static class Rules {
        private List<FareRulesRS.Rules.Rule> ruleList = new ArrayList<>();

        public List<FareRulesRS.Rules.Rule> getRuleList() {
            return ruleList;
        }

        public static class Rule {
            private FareRulesRS.Rules.Rule.FareRuleCategory fareRuleCategory;
            /**
             * Rule text comes as a list of strings. It starts empty and is never null.
             */
            private List<String> textList = new ArrayList<>();

            public FareRulesRS.Rules.Rule.FareRuleCategory getFareRuleCategory() {
                return fareRuleCategory;
            }

            public List<String> getTextList() {
                return textList;
            }

            /**
             * Wraps the category as a string. getFareRuleCategory returns it unparsed, and it may
             * be null.
             */
            public static class FareRuleCategory {
                private String fareRuleCategory;

                public String getFareRuleCategory() {
                    return fareRuleCategory;
                }
            }
        }
    }
}
