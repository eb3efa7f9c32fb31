package com.evtavan.xtrip.server.model.rules;

import com.evtavan.xtrip.common.rules.RuleSettings;

/**
 * Хендлер оптимизации правил
 * Предназначен для модификации правила
 *
 *
 */
public interface RulesOptimizationHandler {

    /**
     * оптимизирует правило
     * @param ruleSettings оптимизируемое правило
     */
    void optimize(RuleSettings ruleSettings);
}
