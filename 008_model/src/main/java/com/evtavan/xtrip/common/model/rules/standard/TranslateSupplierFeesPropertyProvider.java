package com.evtavan.xtrip.common.model.rules.standard;

/**
 * Набор свойств объекта правил с признаком передачи сборов поставщика
 */
public interface TranslateSupplierFeesPropertyProvider {

	/**
	 * The flag can be both read and assigned through this interface.
	 */
	boolean isTranslateSupplierFees();

	void setTranslateSupplierFees(boolean value);
}
