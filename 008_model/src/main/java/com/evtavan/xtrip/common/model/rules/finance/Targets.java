/*
 * Declares the five finance rule targets: billing item, billing items creation, invoice
 * prepayment, shipment and shipments date.
 */
package com.evtavan.xtrip.common.model.rules.finance;

import com.evtavan.xtrip.common.rules.elements.RuleTarget;

/**
 * Цели финансовых правил
 */
public final class Targets {

	/**
	 * The ids use the FINANCE_ prefix, like the finance actions and properties.
	 */
	public static final RuleTarget BILLING_ITEM = new RuleTarget("FINANCE_BILLING_ITEM", "Billing item");

	public static final RuleTarget BILLING_ITEMS_CREATION = new RuleTarget("FINANCE_BILLING_ITEMS_CREATION", "Billing items creation");

	public static final RuleTarget INVOICE_PREPAYMENT = new RuleTarget("FINANCE_INVOICE_PREPAYMENT", "Invoice prepayment");

	public static final RuleTarget SHIPMENT = new RuleTarget("FINANCE_SHIPMENT", "Shipment");

	public static final RuleTarget SHIPMENTS_DATE = new RuleTarget("FINANCE_SHIPMENTS_DATE", "Shipments date");

	private Targets() {
	}
}
