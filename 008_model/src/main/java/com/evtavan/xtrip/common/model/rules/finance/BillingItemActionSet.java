/*
 * Collects the results of billing item finance rules: the shipment categories arrive through
 * setShipmentCategory, while the pattern and payer flag have getters only.
 */
package com.evtavan.xtrip.common.model.rules.finance;

import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.ShipmentCategory;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Результаты финансовых правил позиции счёта: категории отгрузки, шаблон наименования, плательщик
 */
public class BillingItemActionSet {

	/**
	 * The linked set drops duplicate categories and keeps them in the order they were first set.
	 */
	private final Set<DictionaryReference<ShipmentCategory>> categories = new LinkedHashSet<>();

	private String pattern;

	private boolean useTravellerAsPayer;

	public void setShipmentCategory(DictionaryReference<ShipmentCategory> value) {
		// A null value is skipped, so the set never holds null.
		if (value != null)
			categories.add(value);
	}

	public Set<DictionaryReference<ShipmentCategory>> getCategories() {
		return categories;
	}

	public String getPattern() {
		return pattern;
	}

	public boolean isUseTravellerAsPayer() {
		return useTravellerAsPayer;
	}
}
