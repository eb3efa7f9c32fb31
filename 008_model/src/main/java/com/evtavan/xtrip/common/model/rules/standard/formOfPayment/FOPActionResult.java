/*
 * Collects the results of form of payment checks per rule: actions set pending values, then
 * setRuleUid files them under that rule.
 */
package com.evtavan.xtrip.common.model.rules.standard.formOfPayment;

import com.evtavan.xtrip.common.l10n.model.L10nString;

import java.util.HashMap;
import java.util.Map;

/**
 * Результаты правил проверки форм оплаты по идентификаторам правил: запрет, предупреждение,
 * сообщение
 */
public class FOPActionResult implements FOPActionProvider {

	private L10nString message;

	private Boolean restricted;

	private Boolean warning;

	private final Map<String, L10nString> messages = new HashMap<>();

	private final Map<String, Boolean> restrictions = new HashMap<>();

	private final Map<String, Boolean> warnings = new HashMap<>();

	public void setMessage(L10nString value) {
		message = value;
	}

	public void setRestricted(Boolean value) {
		restricted = value;
	}

	public void setWarning(Boolean value) {
		warning = value;
	}

	/**
	 * Files only the values that were set, then clears all three. For example, setRestricted(true)
	 * followed by setRuleUid(r1) makes isRestricted(r1) true while hasWarning(r1) stays null. A
	 * later call with r1 replaces only the values pending at that time.
	 */
	@Override
	public void setRuleUid(String ruleUid) {
		if (message != null)
			messages.put(ruleUid, message);
		if (restricted != null)
			restrictions.put(ruleUid, restricted);
		if (warning != null)
			warnings.put(ruleUid, warning);
		// Clearing keeps one rule's values from being filed under the next rule.
		message = null;
		restricted = null;
		warning = null;
	}

	public L10nString getMessage(String ruleUid) {
		return messages.get(ruleUid);
	}

	public Boolean isRestricted(String ruleUid) {
		return restrictions.get(ruleUid);
	}

	public Boolean hasWarning(String ruleUid) {
		return warnings.get(ruleUid);
	}
}
