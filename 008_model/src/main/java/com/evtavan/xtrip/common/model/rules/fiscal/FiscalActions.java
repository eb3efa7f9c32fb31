/*
 * Declares the single fiscal rule action, whose setter name matches
 * FiscalReceiptItemActionSet.setFiscalReceiptItemCategory.
 */
package com.evtavan.xtrip.common.model.rules.fiscal;

import com.evtavan.xtrip.common.rules.elements.RuleAction;
import com.evtavan.xtrip.common.rules.elements.RuleProxy;

import java.util.Arrays;

/**
 * Действия фискальных правил
 */
public final class FiscalActions {

	/**
	 * Фискальные категории накапливаются: применяются все различные значения
	 */
	public static final RuleAction FISCAL_RECEIPT_ITEM_CATEGORY = new RuleAction("FISCAL_RECEIPT_ITEM_CATEGORY", "Fiscal receipt item category", "setFiscalReceiptItemCategory") {
		@Override
		public Object getRuleCategoryValue(RuleProxy<?, ?> proxy, Object value) {
			// The id plus the value means rules setting different categories give unequal category
			// values.
			return Arrays.asList(getId(), value);
		}
	};

	private FiscalActions() {
	}
}
