/*
 * Declares the position type property, which names
 * FiscalReceiptItemPropertySet.getFiscalReceiptItemPositionType.
 */
package com.evtavan.xtrip.common.model.rules.fiscal;

import com.evtavan.xtrip.common.rules.elements.RuleProperty;

/**
 * Свойства позиций фискальных чеков
 */
public final class FiscalProperties {

	public static final RuleProperty FISCAL_RECEIPT_ITEM_POSITION_TYPE = new RuleProperty("FISCAL_RECEIPT_ITEM_POSITION_TYPE", "Fiscal receipt item position type", "getFiscalReceiptItemPositionType");

	private FiscalProperties() {
	}
}
