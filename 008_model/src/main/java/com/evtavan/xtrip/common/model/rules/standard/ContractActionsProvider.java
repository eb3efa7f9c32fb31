package com.evtavan.xtrip.common.model.rules.standard;

/**
 * Набор действий правил договора: выбор договора и передача сборов поставщика
 */
public interface ContractActionsProvider {

	/**
	 * TRUE - правилами выбран договор
	 */
	Boolean isContractSelected();

	/**
	 * Передача сборов поставщика, заданная правилами; null - не задана
	 */
	Boolean isTranslateSupplierFee();
}
