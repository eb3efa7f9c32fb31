package com.evtavan.xtrip.common.model.rules.subsidized;

/**
 * Набор действий правил субсидированных договоров для авиа
 */
public interface AviaSubsidizedContractActionsProvider {

	/**
	 * Flag set by subsidized-contract rule actions.
	 */
	void setSubsidizedTariff(boolean value);

	boolean isSubsidized();
}
