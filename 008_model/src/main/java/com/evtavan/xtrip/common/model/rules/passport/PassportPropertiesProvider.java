package com.evtavan.xtrip.common.model.rules.passport;

import com.evtavan.xtrip.common.midoffice.model.SalesContext;
import com.evtavan.xtrip.common.model.dict.Country;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.PassportType;

import java.util.Set;

/**
 * Набор свойств объекта правил по паспорту путешественника: тип паспорта и гражданство
 */
public interface PassportPropertiesProvider {

	/**
	 * These are sets, so a traveller with several passports or citizenships offers every value to
	 * collection conditions such as INCLUDE.
	 */
	Set<PassportType> getPassportTypes();

	Set<DictionaryReference<Country>> getCitizenship();

	SalesContext getSalesContext();
}
