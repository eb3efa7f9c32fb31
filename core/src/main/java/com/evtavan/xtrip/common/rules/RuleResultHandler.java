package com.evtavan.xtrip.common.rules;

import com.evtavan.xtrip.common.rules.elements.RuleProxy;

/**
 * Получатель результатов правил, применённых движком к прокси
 */
public interface RuleResultHandler {

	/**
	 * Gets the proxy, the matched rule and the result; for an accepted result the action has
	 * already been applied.
	 */
	void processRuleResult(RuleProxy<?, ?> proxy, RuleSettings ruleSettings, RuleResult ruleResult) throws Exception;

	/**
	 * true - обработчику передаются все результаты подошедшего правила, в том числе не применённые
	 * из-за уже применённой категории
	 */
	default boolean isProcessAllRuleResults() {
		return false;
	}
}
