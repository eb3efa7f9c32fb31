/*
 * Declares the two rule actions that set a product's supplier and its blank owner; each passes, as
 * its third argument, the name of the setter the action targets.
 */
package com.evtavan.xtrip.common.model.rules.standard;

import com.evtavan.xtrip.common.rules.elements.RuleAction;

/**
 * Действия правил, задающие поставщика продукта
 */
public final class SupplierActions {

	public static final RuleAction PRODUCT_BLANK_OWNER = new RuleAction("PRODUCT_BLANK_OWNER", "Product blank owner", "setProductBlankOwner");

	public static final RuleAction SUPPLIER = new RuleAction("SUPPLIER", "Supplier", "setSupplier");

	private SupplierActions() {
	}
}
