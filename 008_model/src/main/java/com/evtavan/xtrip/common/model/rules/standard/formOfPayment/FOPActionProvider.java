package com.evtavan.xtrip.common.model.rules.standard.formOfPayment;

/**
 * Набор действий правил проверки форм оплаты: результаты действий относятся к правилу,
 * идентификатор которого передаётся после их применения
 */
public interface FOPActionProvider {

	/**
	 * Called after a rule's actions have run, to file their results under that rule.
	 */
	void setRuleUid(String ruleUid);
}
