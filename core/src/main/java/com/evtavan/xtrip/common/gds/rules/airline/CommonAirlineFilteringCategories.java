/*
 * Lists the categories by which common airline settings rules are filtered, each shown by its
 * constant name.
 */
package com.evtavan.xtrip.common.gds.rules.airline;

import com.evtavan.xtrip.common.rules.RuleFilteringCategory;

/**
 * Категории фильтрации правил общих настроек авиакомпаний
 */
public enum CommonAirlineFilteringCategories implements RuleFilteringCategory {

	BRANDED_FARES,
	DOCO_DOCA,
	FOID,
	VOID_SETTINGS;

	@Override
	public String getDisplayName() {
		return name();
	}
}
