/*
 * Two categories for filtering form-of-payment check rules. Each one uses its enum constant name
 * as its display name.
 */
package com.evtavan.xtrip.common.model.rules.standard.formOfPayment;

import com.evtavan.xtrip.common.rules.RuleFilteringCategory;

/**
 * Категории фильтрации правил проверки форм оплаты
 */
public enum FOPFilteringCategories implements RuleFilteringCategory {

	END_PNR_CATEGORY,
	TICKETING_CATEGORY;

	@Override
	public String getDisplayName() {
		return name();
	}
}
