package com.evtavan.xtrip.common.model.rules.standard;

/**
 * Names of the attributes a rule keeps beside its restrictions and results
 * ({@code RuleSettings.getAttributes()}).
 */
public enum RuleAttributes {

	/** The number of the TCH telex that the rule was imported from. */
	TCH_TELEX_NO
}
