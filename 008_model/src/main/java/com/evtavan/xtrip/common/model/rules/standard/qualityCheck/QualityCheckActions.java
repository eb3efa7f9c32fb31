/*
 * Six rule actions for quality checks. Each third argument is the name of a
 * QualityCheckActionResult setter, which holds the value as pending until setRuleUid files it
 * under a rule. Ids equal the constant names, and the labels are readable text.
 */
package com.evtavan.xtrip.common.model.rules.standard.qualityCheck;

import com.evtavan.xtrip.common.rules.elements.RuleAction;

/**
 * Действия правил контроля качества бронирования (QualityCheckActionResult)
 */
public final class QualityCheckActions {

	public static final RuleAction QUALITY_CHECK_MESSAGE = new RuleAction("QUALITY_CHECK_MESSAGE", "Quality check message", "setMessage");

	public static final RuleAction QUALITY_CHECK_WARNING = new RuleAction("QUALITY_CHECK_WARNING", "Quality check warning", "setWarning");

	public static final RuleAction QUALITY_CHECK_TICKETING_PROHIBITED = new RuleAction("QUALITY_CHECK_TICKETING_PROHIBITED",
			"Quality check ticketing prohibited", "setTicketingProhibited");

	public static final RuleAction QUALITY_CHECK_END_PNR_PROHIBITED = new RuleAction("QUALITY_CHECK_END_PNR_PROHIBITED",
			"Quality check end of PNR prohibited", "setEndPnrProhibited");

	public static final RuleAction QUALITY_CHECK_ADD_OSI = new RuleAction("QUALITY_CHECK_ADD_OSI", "Quality check add OSI", "setAddOSI");

	/**
	 * Stored under its own key, confirmAddOSI, separately from the addOSI value.
	 */
	public static final RuleAction QUALITY_CHECK_CONFIRM_ADD_OSI = new RuleAction("QUALITY_CHECK_CONFIRM_ADD_OSI",
			"Quality check confirm add OSI", "setConfirmAddOSI");

	private QualityCheckActions() {
	}
}
