package com.evtavan.xtrip.common.model.rules.standard;

import com.evtavan.xtrip.common.rules.elements.RuleTarget;

/**
 * Rule targets beside the standard ones that the synchronization of profiles with Sabre files
 * general remarks of a category under (transfers for CAR, documents and invoices for DOC).
 */
public final class SabreSynchronizationAdditionalTargets {

	/**
	 * Transfer targets, domestic and foreign, are filed under the CAR remark category.
	 */
	public static final RuleTarget TRANSFER_DOMESTIC = new RuleTarget("TRANSFER_DOMESTIC", "Transfer domestic");

	public static final RuleTarget TRANSFER_FOREIGN = new RuleTarget("TRANSFER_FOREIGN", "Transfer foreign");

	/**
	 * Passport, visa and invoice duplicate targets are filed under the DOC category.
	 */
	public static final RuleTarget INTERNATIONAL_PASSPORT = new RuleTarget("INTERNATIONAL_PASSPORT", "International passport");

	public static final RuleTarget VISUM = new RuleTarget("VISUM", "Visum");

	public static final RuleTarget INVOICE_DUPLICATE = new RuleTarget("INVOICE_DUPLICATE", "Invoice duplicate");

	/**
	 * Constants holder only.
	 */
	private SabreSynchronizationAdditionalTargets() {
	}
}
