package com.evtavan.xtrip.common.model.rules.standard.qualityCheck;

/**
 * Набор действий правил контроля качества: результаты действий относятся к правилу,
 * идентификатор которого передаётся после их применения
 */
public interface QualityCheckActionProvider {

	/**
	 * Called after a rule's actions have run, to store their results under that rule.
	 */
	void setRuleUid(String ruleUid);
}
