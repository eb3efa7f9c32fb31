/*
 * Declares the finance rule properties, each with an id, a display name and the name of a getter
 * on one of the finance property sets.
 */
package com.evtavan.xtrip.common.model.rules.finance;

import com.evtavan.xtrip.common.rules.elements.RuleProperty;

/**
 * Свойства объектов финансовых правил
 */
public final class Properties {

	public static final RuleProperty BILLING_ITEM_CREATION_SUPPLIER = new RuleProperty("FINANCE_BILLING_ITEM_CREATION_SUPPLIER", "Billing item creation supplier", "getBillingItemCreationSupplier");

	/**
	 * This names BillingItemPropertySet.getBillingItemProductType.
	 */
	public static final RuleProperty BILLING_ITEM_PRODUCT_TYPE = new RuleProperty("FINANCE_BILLING_ITEM_PRODUCT_TYPE", "Billing item product type", "getBillingItemProductType");

	/**
	 * getShipmentSupplier exists on both ShipmentPropertySet and InvoicePrepaymentPropertySet, so
	 * renaming either getter breaks the match with this constant.
	 */
	public static final RuleProperty SHIPMENT_SUPPLIER = new RuleProperty("FINANCE_SHIPMENT_SUPPLIER", "Shipment supplier", "getShipmentSupplier");

	public static final RuleProperty SHIPMENT_VENDOR_AGREEMENT_TYPE = new RuleProperty("FINANCE_SHIPMENT_VENDOR_AGREEMENT_TYPE", "Shipment vendor agreement type", "getShipmentVendorAgreementType");

	private Properties() {
	}
}
