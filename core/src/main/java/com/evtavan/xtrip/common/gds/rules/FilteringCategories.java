/*
 * Offers one filtering category for GDS parameter rules, displayed under its constant name.
 */
package com.evtavan.xtrip.common.gds.rules;

import com.evtavan.xtrip.common.rules.RuleFilteringCategory;

/**
 * Категории фильтрации правил параметров GDS
 */
public enum FilteringCategories implements RuleFilteringCategory {

	TICKETING_SETTINGS;

	@Override
	public String getDisplayName() {
		return name();
	}
}
