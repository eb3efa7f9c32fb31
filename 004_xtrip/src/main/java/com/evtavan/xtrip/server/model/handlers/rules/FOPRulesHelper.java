/*
 * Runs the form-of-payment check rules of a rule set against one or more rule proxies, for a
 * single filtering category. Every applyRules overload ends in the variant that takes a list of
 * proxies and a RuleSet. That variant picks out the matching rules and passes them to RuleEngine
 * together with a result handler. For each result, the handler stamps the proxy's action set with
 * the uid of the rule that produced it.
 */
package com.evtavan.xtrip.server.model.handlers.rules;

import com.evtavan.xtrip.common.model.forOfPayment.OrganizationFOPCheckRules;
import com.evtavan.xtrip.common.model.rules.standard.formOfPayment.FOPActionProvider;
import com.evtavan.xtrip.common.model.rules.standard.formOfPayment.FOPActionResult;
import com.evtavan.xtrip.common.model.rules.standard.formOfPayment.FOPPropertiesProvider;
import com.evtavan.xtrip.common.rules.RuleEngine;
import com.evtavan.xtrip.common.rules.RuleFilteringCategory;
import com.evtavan.xtrip.common.rules.RuleResult;
import com.evtavan.xtrip.common.rules.RuleResultHandler;
import com.evtavan.xtrip.common.rules.RuleSet;
import com.evtavan.xtrip.common.rules.RuleSettings;
import com.evtavan.xtrip.common.rules.elements.RuleProxy;

import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FOPRulesHelper {

    private static final Logger log = LoggerFactory.getLogger(FOPRulesHelper.class);

    /**
     * Wraps the one proxy in an immutable one-element list. rules must be non-null, because its
     * rule set is read before delegating.
     */
    public static void applyRules(RuleProxy<? extends FOPPropertiesProvider, FOPActionResult> propertySet,
                                  OrganizationFOPCheckRules rules,
                                  RuleFilteringCategory category) throws Exception {
        applyRules(Collections.singletonList(propertySet), rules.getRuleSet(), category);
    }

    public static void applyRules(List<RuleProxy<? extends FOPPropertiesProvider, FOPActionResult>> proxies,
                                  OrganizationFOPCheckRules rules,
                                  RuleFilteringCategory category) throws Exception {
        applyRules(proxies, rules.getRuleSet(), category);
    }

    public static void applyRules(RuleProxy<? extends FOPPropertiesProvider, FOPActionResult> proxy,
                                  RuleSet ruleSet,
                                  RuleFilteringCategory category) throws Exception {
        applyRules(Collections.singletonList(proxy), ruleSet, category);
    }

    /**
     * A null rule set only logs and returns. Once a rule set exists, the engine is called even
     * when no rule matches.
     */
    public static void applyRules(List<RuleProxy<? extends FOPPropertiesProvider, FOPActionResult>> proxies,
                                  RuleSet ruleSet,
                                  RuleFilteringCategory category) throws Exception {
        if (ruleSet == null) {
            log.info("No rule set to apply");
            return;
        }
        // Keeps only rules whose filtering category is the very same object as category, compared
        // with == rather than equals, in the rule set's own order.
        List<RuleSettings> rs = ruleSet.getRules().stream().filter(r -> r.getFilteringCategory() == category).collect(Collectors.toList());
        // Nothing matched, so this logs and falls through: RuleEngine.applyRules still runs, with
        // an empty rule list.
        if (rs.isEmpty()) {
            log.info("No rules for category " + category);
        }
        RuleEngine.applyRules(
                proxies,
                rs,
                new RuleResultHandler() {
                    // The proxy's action set must implement FOPActionProvider, or this cast throws
                    // ClassCastException. The rule's uid is recorded first, and only then are the
                    // proxy's applied rule categories cleared.
                    @Override
                    public void processRuleResult(RuleProxy<?, ?> proxy, RuleSettings ruleSettings, RuleResult ruleResult) throws Exception {
                        ((FOPActionProvider) proxy.getActionSet()).setRuleUid(ruleSettings.getUid());
                        proxy.getAppliedRuleCategories().clear();
                    }

                    // Always answers true when the engine asks whether every rule result goes to
                    // this handler.
                    @Override
                    public boolean isProcessAllRuleResults() {
                        return true;
                    }
                }
        );
    }


}
