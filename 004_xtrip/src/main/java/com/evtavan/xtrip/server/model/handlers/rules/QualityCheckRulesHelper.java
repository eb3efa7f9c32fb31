/*
 * Runs quality-check rules from a rule set against one or more rule proxies, keeping only rules
 * whose filtering category is in a given set. The overloads that take
 * OrganizationQualityCheckRules or a single proxy all reach the list-and-RuleSet variant. That
 * variant filters the rules and calls RuleEngine with a handler that records, on each proxy's
 * action set, the uid of the rule that produced a result.
 */
package com.evtavan.xtrip.server.model.handlers.rules;

import com.evtavan.xtrip.common.model.qualityCheck.OrganizationQualityCheckRules;
import com.evtavan.xtrip.common.model.rules.standard.qualityCheck.QualityCheckActionProvider;
import com.evtavan.xtrip.common.model.rules.standard.qualityCheck.QualityCheckActionResult;
import com.evtavan.xtrip.common.model.rules.standard.qualityCheck.QualityCheckPropertiesProvider;
import com.evtavan.xtrip.common.rules.RuleEngine;
import com.evtavan.xtrip.common.rules.RuleFilteringCategory;
import com.evtavan.xtrip.common.rules.RuleResult;
import com.evtavan.xtrip.common.rules.RuleResultHandler;
import com.evtavan.xtrip.common.rules.RuleSet;
import com.evtavan.xtrip.common.rules.RuleSettings;
import com.evtavan.xtrip.common.rules.elements.RuleProxy;

import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class QualityCheckRulesHelper {

    private static final Logger log = LoggerFactory.getLogger(QualityCheckRulesHelper.class);

    /**
     * The proxy is wrapped in an immutable singleton list, and rules must be non-null, because its
     * rule set is fetched here.
     */
    public static void applyRules(RuleProxy<? extends QualityCheckPropertiesProvider, QualityCheckActionResult> propertySet,
                                  OrganizationQualityCheckRules rules,
                                  Set<? extends RuleFilteringCategory> categories) throws Exception {
        applyRules(Collections.singletonList(propertySet), rules.getRuleSet(), categories);
    }

    public static void applyRules(List<RuleProxy<? extends QualityCheckPropertiesProvider, QualityCheckActionResult>> proxies,
                                  OrganizationQualityCheckRules rules,
                                  Set<? extends RuleFilteringCategory> categories) throws Exception {
        applyRules(proxies, rules.getRuleSet(), categories);
    }

    public static void applyRules(RuleProxy<? extends QualityCheckPropertiesProvider, QualityCheckActionResult> proxy,
                               RuleSet ruleSet,
                               Set<? extends RuleFilteringCategory> categories) throws Exception {
        applyRules(Collections.singletonList(proxy), ruleSet, categories);
    }

    /**
     * A null rule set only logs and returns. Otherwise the engine runs once, even when no rule's
     * category is in categories.
     */
    public static void applyRules(List<RuleProxy<? extends QualityCheckPropertiesProvider, QualityCheckActionResult>> proxies,
                               RuleSet ruleSet,
                               Set<? extends RuleFilteringCategory> categories) throws Exception {
        if (ruleSet == null) {
            log.info("No rule set to apply");
            return;
        }
        // A rule is kept when categories contains its filtering category, so containment follows
        // the set's own equality. An empty set keeps no rules.
        List<RuleSettings> rs = ruleSet.getRules().stream().filter(r -> categories.contains(r.getFilteringCategory())).collect(Collectors.toList());
        if (rs.isEmpty()) {
            // Logs the display names joined by commas: two categories shown as X and Y give "No
            // rules for categories X,Y". Execution then continues into the engine with an empty
            // list.
            log.info("No rules for categories " + categories.stream().map(RuleFilteringCategory::getDisplayName).collect(Collectors.joining(",")));
        }
        RuleEngine.applyRules(
                proxies,
                rs,
                new RuleResultHandler() {
                    // The proxy's action set has to implement QualityCheckActionProvider, or the
                    // cast throws ClassCastException. The uid is set before the applied rule
                    // categories are cleared.
                    @Override
                    public void processRuleResult(RuleProxy<?, ?> proxy, RuleSettings ruleSettings, RuleResult ruleResult) throws Exception {
                        ((QualityCheckActionProvider) proxy.getActionSet()).setRuleUid(ruleSettings.getUid());
                        proxy.getAppliedRuleCategories().clear();
                    }

                    // Always answers true when the engine asks whether every rule result is to be
                    // handled here.
                    @Override
                    public boolean isProcessAllRuleResults() {
                        return true;
                    }
                }
        );
    }
}
