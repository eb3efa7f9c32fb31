/*
 * Declares the single fiscal rule target, for fiscal receipt items.
 */
package com.evtavan.xtrip.common.model.rules.fiscal;

import com.evtavan.xtrip.common.rules.elements.RuleTarget;

/**
 * Цели фискальных правил
 */
public final class FiscalTargets {

	public static final RuleTarget FISCAL_RECEIPT_ITEM = new RuleTarget("FISCAL_RECEIPT_ITEM", "Fiscal receipt item");

	private FiscalTargets() {
	}
}
