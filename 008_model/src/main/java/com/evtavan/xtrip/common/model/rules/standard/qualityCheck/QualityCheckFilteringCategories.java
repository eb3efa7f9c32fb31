/*
 * Four filtering categories for quality check rules, splitting end-of-PNR and ticketing checks
 * into mandatory and warning variants. The display name is the constant name.
 */
package com.evtavan.xtrip.common.model.rules.standard.qualityCheck;

import com.evtavan.xtrip.common.rules.RuleFilteringCategory;

/**
 * Категории фильтрации правил контроля качества
 */
public enum QualityCheckFilteringCategories implements RuleFilteringCategory {

	END_PNR_CATEGORY_MANDATORY,
	END_PNR_CATEGORY_WARNING,
	TICKETING_CATEGORY_MANDATORY,
	TICKETING_CATEGORY_WARNING;

	@Override
	public String getDisplayName() {
		return name();
	}
}
