/*
 * XStream fills this response from XML. Each Rule child becomes a Rule with its Category attribute
 * and its Text children, kept in document order.
 */
package com.evtavan.xtrip.server.gds.farelogix.model;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.ArrayList;
import java.util.List;

/**
 * Answer to a FareRulesRQ: the rules of the fare, each a category with its lines of text.
 */
public class FareRulesRS extends BaseFlxResponse {

    @XStreamImplicit(itemFieldName = "Rule")
    private List<Rule> rules;

    public List<Rule> getRules() {
        // There is no setter. When no Rule element was read the field stays null, so the getter
        // stores an empty list, and callers can iterate or add without a null check.
        if (rules == null) {
            rules = new ArrayList<>();
        }
        return rules;
    }

    public static class Rule {
        @XStreamAsAttribute
        @XStreamAlias("Category")
        private String category;

        @XStreamImplicit(itemFieldName = "Text")
        private List<String> texts;

        public String getCategory() {
            return category;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public List<String> getTexts() {
            // This follows the same lazy pattern as getRules, so a Rule without Text children
            // gives an empty list.
            if (texts == null) {
                texts = new ArrayList<>();
            }
            return texts;
        }
    }
}
