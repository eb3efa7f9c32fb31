/*
 * Holds the outcome of automatic refund rules: the autoRefundAllowed and notRefundAllTaxes flags,
 * the penalties collected from matching rules, and the fare penalty paired with the tax code it
 * falls on. Both flags are primitive, so they read false until set.
 */
package com.evtavan.xtrip.common.gds.rules;

import com.evtavan.xtrip.common.model.rules.standard.RuleResultValue;
import com.evtavan.xtrip.common.model.system.Money;
import com.evtavan.xtrip.common.util.MiscUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Набор действий правил автоматического возврата: разрешён ли возврат и какие штрафы удерживаются
 */
public class AutoRefundActionsSet implements Serializable {

	private static final long serialVersionUID = 1L;

	private boolean autoRefundAllowed;

	private boolean notRefundAllTaxes;

	/**
	 * The final list is returned live by getPenalties. Entries keep the order in which they were
	 * added, and duplicates are kept.
	 */
	private final List<RuleResultValue> penalties = new ArrayList<>();

	/**
	 * Штраф на тариф и код таксы, на которую он ложится
	 */
	private MiscUtil.Pair<Money, String> farePenaltyData;

	public boolean isAutoRefundAllowed() {
		return autoRefundAllowed;
	}

	public void setAutoRefundAllowed(boolean value) {
		autoRefundAllowed = value;
	}

	public boolean isNotRefundAllTaxes() {
		return notRefundAllTaxes;
	}

	public void setNotRefundAllTaxes(boolean value) {
		notRefundAllTaxes = value;
	}

	public List<RuleResultValue> getPenalties() {
		return penalties;
	}

	/**
	 * AutoRefundActions.PENALTY names this method, so each matching rule appends its value instead
	 * of replacing earlier ones.
	 */
	public void addPenalty(RuleResultValue value) {
		penalties.add(value);
	}

	public MiscUtil.Pair<Money, String> getFarePenaltyData() {
		return farePenaltyData;
	}

	public void setFarePenaltyData(MiscUtil.Pair<Money, String> value) {
		farePenaltyData = value;
	}
}
