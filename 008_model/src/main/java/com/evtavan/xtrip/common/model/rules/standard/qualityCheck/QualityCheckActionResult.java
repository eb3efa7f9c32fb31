/*
 * Collects quality check action values per rule. Action setters write into a pending map under
 * fixed keys. setRuleUid then files everything pending under that rule's uid and empties the
 * pending map, so all values of one rule must be set before its uid is passed. Getters look up by
 * uid and key, and they return null when either is absent.
 */
package com.evtavan.xtrip.common.model.rules.standard.qualityCheck;

import com.evtavan.xtrip.common.l10n.model.L10nString;

import java.util.HashMap;
import java.util.Map;

/**
 * Результаты правил контроля качества по идентификаторам правил: сообщение, предупреждение,
 * запреты выписки и завершения PNR, добавление OSI
 */
public class QualityCheckActionResult implements QualityCheckActionProvider {

	private final Map<String, Object> pending = new HashMap<>();

	private final Map<String, Map<String, Object>> results = new HashMap<>();

	public void setMessage(L10nString value) {
		pending.put("message", value);
	}

	public void setWarning(Boolean value) {
		pending.put("warning", value);
	}

	public void setTicketingProhibited(Boolean value) {
		pending.put("ticketingProhibited", value);
	}

	public void setEndPnrProhibited(Boolean value) {
		pending.put("endPnrProhibited", value);
	}

	public void setAddOSI(Boolean value) {
		pending.put("addOSI", value);
	}

	public void setConfirmAddOSI(Boolean value) {
		pending.put("confirmAddOSI", value);
	}

	@Override
	public void setRuleUid(String ruleUid) {
		// Merges into any values already filed for the same uid, with later values overwriting
		// earlier ones. Example: setWarning(true), setMessage(m), then setRuleUid(r1) makes
		// hasWarning(r1) true, while isTicketingProhibited(r1) stays null.
		results.computeIfAbsent(ruleUid, k -> new HashMap<>()).putAll(pending);
		pending.clear();
	}

	private Object get(String ruleUid, String key) {
		Map<String, Object> values = results.get(ruleUid);
		return values == null ? null : values.get(key);
	}

	public L10nString getMessage(String ruleUid) {
		return (L10nString) get(ruleUid, "message");
	}

	public Boolean hasWarning(String ruleUid) {
		return (Boolean) get(ruleUid, "warning");
	}

	public Boolean isTicketingProhibited(String ruleUid) {
		return (Boolean) get(ruleUid, "ticketingProhibited");
	}

	public Boolean isEndPnrProhibited(String ruleUid) {
		return (Boolean) get(ruleUid, "endPnrProhibited");
	}

	public Boolean isAddOSI(String ruleUid) {
		return (Boolean) get(ruleUid, "addOSI");
	}

	public Boolean isConfirmAddOSI(String ruleUid) {
		return (Boolean) get(ruleUid, "confirmAddOSI");
	}
}
