/*
 * Holds one rule action whose third argument names the setter setAllowedPaymentTypes;
 * MidofficeRulesEnvironment registers it by reflection.
 */
package com.evtavan.xtrip.common.model.rules.standard;

import com.evtavan.xtrip.common.rules.elements.RuleAction;

/**
 * Действия правил мидофиса
 */
public final class MidofficeActions {

	public static final RuleAction ALLOWED_PAYMENT_TYPES = new RuleAction("ALLOWED_PAYMENT_TYPES", "Allowed payment types", "setAllowedPaymentTypes");

	private MidofficeActions() {
	}
}
