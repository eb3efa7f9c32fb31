package com.evtavan.xtrip.common.model.rules.standard;

/**
 * Значения свойств объектов правил: тип перевозки (внутренняя, международная)
 */
public enum Constants {

	/**
	 * String constraints compare toString, which gives the constant name, so constraint text must
	 * spell these names exactly.
	 */
	TRANSPORTATION_DOMESTIC,

	TRANSPORTATION_INTRENATIONAL
}
