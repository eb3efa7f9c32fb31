package com.evtavan.xtrip.common.model.rules.standard;

import java.util.Set;

/**
 * Набор свойств объекта правил (свойства читаются ограничениями по именам геттеров)
 */
public interface InsuranceTouristicPropertiesProvider {

	/**
	 * Same contract as the accident insurance provider: a set of payment type strings.
	 */
	Set<String> getClientPaymentTypes();
}
