/*
 * Holds the results of fiscal receipt item rules. Categories accumulate through
 * setFiscalReceiptItemCategory, while the pattern, VAT flag and sell type have getters only.
 */
package com.evtavan.xtrip.common.model.rules.fiscal;

import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.FiscalCategory;
import com.evtavan.xtrip.common.model.fiscal.ReceiptLineSellType;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Результаты фискальных правил позиции чека: категории, наименование, признак НДС, тип продажи
 */
public class FiscalReceiptItemActionSet {

	/**
	 * The linked set collapses duplicate categories and keeps them in the order they were first
	 * set.
	 */
	private final Set<DictionaryReference<FiscalCategory>> fiscalCategories = new LinkedHashSet<>();

	private String pattern;

	private boolean showVat;

	private ReceiptLineSellType sellType;

	public void setFiscalReceiptItemCategory(DictionaryReference<FiscalCategory> value) {
		// A null value is skipped.
		if (value != null)
			fiscalCategories.add(value);
	}

	public Set<DictionaryReference<FiscalCategory>> getFiscalCategories() {
		return fiscalCategories;
	}

	public String getPattern() {
		return pattern;
	}

	public boolean isShowVat() {
		return showVat;
	}

	public ReceiptLineSellType getSellType() {
		return sellType;
	}
}
