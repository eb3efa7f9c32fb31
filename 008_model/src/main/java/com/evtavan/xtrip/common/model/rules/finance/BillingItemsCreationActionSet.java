/*
 * Holds the results of billing item creation rules as nullable Booleans, where null means no rule
 * set the value. Only the refund merge flag has a setter.
 */
package com.evtavan.xtrip.common.model.rules.finance;

/**
 * Результаты финансовых правил создания позиций счёта: объединение позиций
 */
public class BillingItemsCreationActionSet {

	private Boolean mergeRefundBillingItems;

	private Boolean mergeBillingItemsWithDifferentVat;

	private Boolean separateHiddenFopComponents;

	/**
	 * The name matches the setter given for MERGE_REFUND_BILLING_ITEMS in the finance actions.
	 */
	public void setMergeRefundBillingItems(Boolean value) {
		mergeRefundBillingItems = value;
	}

	public Boolean getMergeRefundBillingItems() {
		return mergeRefundBillingItems;
	}

	public Boolean getMergeBillingItemsWithDifferentVat() {
		return mergeBillingItemsWithDifferentVat;
	}

	public Boolean getSeparateHiddenFopComponents() {
		return separateHiddenFopComponents;
	}
}
