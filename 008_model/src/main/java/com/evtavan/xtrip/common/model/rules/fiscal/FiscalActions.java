package com.evtavan.xtrip.common.model.rules.fiscal;

import com.evtavan.xtrip.common.rules.elements.RuleAction;

/**
 * Действия фискальных правил
 */
public final class FiscalActions {

	public static final RuleAction FISCAL_RECEIPT_ITEM_CATEGORY = new RuleAction("FISCAL_RECEIPT_ITEM_CATEGORY", "Fiscal receipt item category", "setFiscalReceiptItemCategory");

	private FiscalActions() {
	}
}
