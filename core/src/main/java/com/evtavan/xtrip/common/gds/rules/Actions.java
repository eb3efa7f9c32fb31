/*
 * Declares GDS rule actions as constants. Each RuleAction carries an id, a display name and a
 * method name. EXCLUDE_FROM_RESULT's method name matches
 * CommonAirlineActionSet.setExcludeFromResult, and TRIPARTITE_DISCOUNT_DOCUMENT's matches
 * GdsAviaTripartiteContractActionsProvider.setTripartiteDiscountDocument.
 */
package com.evtavan.xtrip.common.gds.rules;

import com.evtavan.xtrip.common.rules.elements.RuleAction;

/**
 * Действия правил GDS
 */
public final class Actions {

	public static final RuleAction BLANK_OWNER = new RuleAction("BLANK_OWNER", "Blank owner", "setBlankOwner");

	public static final RuleAction SABRE_PRINTER_TYPE = new RuleAction("SABRE_PRINTER_TYPE", "Sabre printer type", "setSabrePrinterType");

	/**
	 * Исключить перелёт из результатов поиска
	 */
	public static final RuleAction EXCLUDE_FROM_RESULT = new RuleAction("EXCLUDE_FROM_RESULT", "Exclude from result", "setExcludeFromResult");

	public static final RuleAction TRIPARTITE_DISCOUNT_DOCUMENT = new RuleAction("TRIPARTITE_DISCOUNT_DOCUMENT", "Tripartite discount document",
			"setTripartiteDiscountDocument");

	/**
	 * The constructor is private because the class only holds constants, which GDSRulesEnvironment
	 * reads through reflection.
	 */
	private Actions() {
	}
}
