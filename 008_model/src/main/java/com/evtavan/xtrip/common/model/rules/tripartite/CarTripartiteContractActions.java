/*
 * Four rule actions for car rental tripartite contracts. Each pairs an id equal to its constant
 * name with a readable label and the name of the setter the action refers to, such as
 * setCarDiscountNumber.
 */
package com.evtavan.xtrip.common.model.rules.tripartite;

import com.evtavan.xtrip.common.rules.elements.RuleAction;

/**
 * Действия правил трёхсторонних договоров аренды автомобилей
 */
public final class CarTripartiteContractActions {

	public static final RuleAction CAR_CALCULATION_INDICATOR = new RuleAction("CAR_CALCULATION_INDICATOR", "Car calculation indicator", "setCarCalculationIndicator");

	public static final RuleAction CAR_DISCOUNT_NUMBER = new RuleAction("CAR_DISCOUNT_NUMBER", "Car discount number", "setCarDiscountNumber");

	public static final RuleAction CAR_FREE_REMARK = new RuleAction("CAR_FREE_REMARK", "Car free remark", "setCarFreeRemark");

	public static final RuleAction CAR_TEMPLATE_REMARK = new RuleAction("CAR_TEMPLATE_REMARK", "Car template remark", "setCarTemplateRemark");

	private CarTripartiteContractActions() {
	}
}
