/*
 * Five rule actions for hotel tripartite contracts. Each holds an id equal to its constant name, a
 * readable label and a setter name such as setHotelCorporateId.
 */
package com.evtavan.xtrip.common.model.rules.tripartite;

import com.evtavan.xtrip.common.rules.elements.RuleAction;

/**
 * Действия правил трёхсторонних гостиничных договоров
 */
public final class HotelTripartiteContractActions {

	public static final RuleAction HOTEL_CALCULATION_INDICATOR = new RuleAction("HOTEL_CALCULATION_INDICATOR", "Hotel calculation indicator", "setHotelCalculationIndicator");

	public static final RuleAction HOTEL_CORPORATE_ID = new RuleAction("HOTEL_CORPORATE_ID", "Hotel corporate id", "setHotelCorporateId");

	public static final RuleAction HOTEL_DISCOUNT_NUMBER = new RuleAction("HOTEL_DISCOUNT_NUMBER", "Hotel discount number", "setHotelDiscountNumber");

	public static final RuleAction HOTEL_FREE_REMARK = new RuleAction("HOTEL_FREE_REMARK", "Hotel free remark", "setHotelFreeRemark");

	public static final RuleAction HOTEL_TEMPLATE_REMARK = new RuleAction("HOTEL_TEMPLATE_REMARK", "Hotel template remark", "setHotelTemplateRemark");

	/**
	 * Private constructor keeps the class a holder of constants only.
	 */
	private HotelTripartiteContractActions() {
	}
}
