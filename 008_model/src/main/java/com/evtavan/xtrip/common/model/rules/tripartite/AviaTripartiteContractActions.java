/*
 * Nine rule actions for airline tripartite contracts. Each one has an id equal to its constant
 * name, a readable label and the name of a setter. Six of those names, such as setAccountingCodes
 * and setCorporateIds, match setters declared in AviaTripartiteContractActionsProvider.
 */
package com.evtavan.xtrip.common.model.rules.tripartite;

import com.evtavan.xtrip.common.rules.elements.RuleAction;

/**
 * Действия правил трёхсторонних авиадоговоров
 */
public final class AviaTripartiteContractActions {

	/**
	 * The setter name is plural because the matching provider setter takes a list of codes.
	 */
	public static final RuleAction AVIA_ACCOUNTING_CODE = new RuleAction("AVIA_ACCOUNTING_CODE", "Avia accounting code", "setAccountingCodes");

	public static final RuleAction AVIA_CALCULATION_INDICATOR = new RuleAction("AVIA_CALCULATION_INDICATOR", "Avia calculation indicator", "setCalculationIndicator");

	public static final RuleAction AVIA_CORPORATE_ID = new RuleAction("AVIA_CORPORATE_ID", "Avia corporate id", "setCorporateIds");

	public static final RuleAction AVIA_FREE_REMARK = new RuleAction("AVIA_FREE_REMARK", "Avia free remark", "setAviaFreeRemark");

	public static final RuleAction AVIA_PUBLIC_FARE_DISCOUNT = new RuleAction("AVIA_PUBLIC_FARE_DISCOUNT", "Avia public fare discount", "setPublicFareDiscount");

	public static final RuleAction AVIA_TEMPLATE_REMARK = new RuleAction("AVIA_TEMPLATE_REMARK", "Avia template remark", "setAviaTemplateRemark");

	public static final RuleAction AVIA_TOUR_CODE = new RuleAction("AVIA_TOUR_CODE", "Avia tour code", "setAviaTourCode");

	/**
	 * The matching provider setter takes a dictionary reference to a passenger type.
	 */
	public static final RuleAction SUBSTITUTE_PASSENGER_TYPE = new RuleAction("SUBSTITUTE_PASSENGER_TYPE", "Substitute passenger type", "setSubstitutePassengerType");

	public static final RuleAction TRIPARTITE_CONTRACT_REMARK = new RuleAction("TRIPARTITE_CONTRACT_REMARK", "Tripartite contract remark", "setTripartiteContractRemark");

	private AviaTripartiteContractActions() {
	}
}
