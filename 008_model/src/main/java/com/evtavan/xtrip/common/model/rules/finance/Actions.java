/*
 * Declares the finance rule actions as constants. Each one gives an action id, a display name and
 * a setter name that exists on one of the finance action sets, for example setFinanceDocumentData
 * on ShipmentActionSet. Three of the five override the rule category value.
 */
package com.evtavan.xtrip.common.model.rules.finance;

import com.evtavan.xtrip.common.rules.elements.RuleAction;
import com.evtavan.xtrip.common.rules.elements.RuleProxy;

import java.util.Arrays;

/**
 * Действия финансовых правил
 */
public final class Actions {

	/**
	 * Данные финансовых документов накапливаются: применяются все различные значения
	 */
	public static final RuleAction FINANCE_DOCUMENT_DATA = new RuleAction("FINANCE_FINANCE_DOCUMENT_DATA", "Finance document data", "setFinanceDocumentData") {
		@Override
		public Object getRuleCategoryValue(RuleProxy<?, ?> proxy, Object value) {
			// Pairs the action id with the value, so two rules setting different document data
			// give two unequal lists and therefore distinct category values.
			return Arrays.asList(getId(), value);
		}
	};

	/**
	 * There is no override here, unlike the document data, shipments date and shipment category
	 * actions.
	 */
	public static final RuleAction INVOICE_PREPAYMENT_DATA = new RuleAction("FINANCE_INVOICE_PREPAYMENT_DATA", "Invoice prepayment data", "setInvoicePrepaymentData");

	public static final RuleAction MERGE_REFUND_BILLING_ITEMS = new RuleAction("FINANCE_MERGE_REFUND_BILLING_ITEMS", "Merge refund billing items", "setMergeRefundBillingItems");

	public static final RuleAction SHIPMENTS_DATE = new RuleAction("FINANCE_SHIPMENTS_DATE", "Shipments date", "setShipmentsDate") {
		@Override
		public Object getRuleCategoryValue(RuleProxy<?, ?> proxy, Object value) {
			// This is a fixed string, so every shipments date rule yields the same category value
			// whatever date it sets.
			return "rule_category_shipments_date";
		}
	};

	/**
	 * Категории отгрузки накапливаются: применяются все различные значения
	 */
	public static final RuleAction SHIPMENT_CATEGORY = new RuleAction("FINANCE_SHIPMENT_CATEGORY", "Shipment category", "setShipmentCategory") {
		@Override
		public Object getRuleCategoryValue(RuleProxy<?, ?> proxy, Object value) {
			// The list of id and category makes each distinct category a separate category value.
			return Arrays.asList(getId(), value);
		}
	};

	private Actions() {
	}
}
