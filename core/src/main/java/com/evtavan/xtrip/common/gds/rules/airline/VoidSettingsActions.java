package com.evtavan.xtrip.common.gds.rules.airline;

import com.evtavan.xtrip.common.rules.elements.RuleAction;

/**
 * Действия правил аннулирования авиа услуг
 */
public final class VoidSettingsActions {

	/**
	 * Время аннулирования в минутах после выписки
	 */
	public static final RuleAction VOID_TIMELIMIT = new RuleAction("VOID_TIMELIMIT", "Void timelimit", "setVoidTimelimit");

	/**
	 * Only a holder of the actions, and never instantiated.
	 */
	private VoidSettingsActions() {
	}
}
