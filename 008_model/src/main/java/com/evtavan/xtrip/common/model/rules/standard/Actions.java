/*
 * Declares the standard commission and fee actions by id, display name and setter name; none of
 * them overrides the category value.
 */
package com.evtavan.xtrip.common.model.rules.standard;

import com.evtavan.xtrip.common.rules.elements.RuleAction;

/**
 * Стандартные действия правил (комиссии и сборы)
 */
public final class Actions {

	public static final RuleAction FOP_COMMISSION = new RuleAction("FOP_COMMISSION", "Fop commission", "setFopCommission");

	public static final RuleAction SIMPLE_COMMISSION = new RuleAction("SIMPLE_COMMISSION", "Simple commission", "setSimpleCommission");

	public static final RuleAction SIMPLE_FEE = new RuleAction("SIMPLE_FEE", "Simple fee", "setSimpleFee");

	private Actions() {
	}
}
