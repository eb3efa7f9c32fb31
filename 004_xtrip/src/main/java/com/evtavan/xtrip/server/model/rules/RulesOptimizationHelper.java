/*
 * Runs every registered optimization handler over every rule of a rule set, changing the rules in
 * place.
 */
package com.evtavan.xtrip.server.model.rules;

import com.evtavan.xtrip.common.rules.RuleSet;
import com.evtavan.xtrip.common.rules.RuleSettings;

import java.util.List;

/**
 * Optimization of rules by registered handlers
 *
 */
public class RulesOptimizationHelper {
    /**
     * optimizes ruleSet by registered handlers
     * @param ruleSet ruleSet
     */
    public static void optimize(RuleSet ruleSet) {
        // A null rule set is a no-op.
        if (ruleSet == null) return;
        List<RulesOptimizationHandler> rulesOptimizationHandlers = RulesOptimizationHandlersRegistry.get().getHandlers();
        List<RuleSettings> rules = ruleSet.getRules();
        for (int i = 0; i < rules.size(); i++) {
            RuleSettings r = rules.get(i);
            // Handlers run in registration order on each rule before the loop moves on to the next
            // rule, so a later handler sees an earlier handler's changes.
            for (int j = 0; j < rulesOptimizationHandlers.size(); j++) {
                rulesOptimizationHandlers.get(j).optimize(r);
            }
        }
    }
}
