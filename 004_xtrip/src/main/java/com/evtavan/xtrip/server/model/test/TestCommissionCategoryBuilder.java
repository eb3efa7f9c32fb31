/*
 * Fills one CommissionCategory dictionary entry, saves it through DictionaryStorage and returns a
 * reference to it.
 */
package com.evtavan.xtrip.server.model.test;

import com.evtavan.xtrip.common.model.dict.CommissionCategory;
import com.evtavan.xtrip.common.model.dict.CommissionCategoryReference;
import com.evtavan.xtrip.server.storage.DictionaryStorage;

import java.util.Locale;

public class TestCommissionCategoryBuilder {

	private final CommissionCategory category = new CommissionCategory();

	public TestCommissionCategoryBuilder code(String value) {
		category.setCode(value);
		return this;
	}

	/**
	 * The name of the category in the default locale.
	 */
	public TestCommissionCategoryBuilder translation(String value) {
		// Locale.getDefault() is read at each call, so the key follows the default locale of that
		// moment; a second call with that same locale replaces the earlier name.
		category.getTranslations().put(Locale.getDefault(), value);
		return this;
	}

	public CommissionCategoryReference create() throws Exception {
		// The same category object is saved again on each call of create().
		DictionaryStorage.get().save(category);
		return category.toReference();
	}
}
