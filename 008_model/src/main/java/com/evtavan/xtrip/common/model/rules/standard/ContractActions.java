/*
 * Holds the single rule action that picks a contract; its third argument names the setter
 * setContract.
 */
package com.evtavan.xtrip.common.model.rules.standard;

import com.evtavan.xtrip.common.rules.elements.RuleAction;

/**
 * Действие правил, выбирающее договор
 */
public final class ContractActions {

	public static final RuleAction CONTRACT = new RuleAction("CONTRACT", "Contract", "setContract");

	private ContractActions() {
	}
}
