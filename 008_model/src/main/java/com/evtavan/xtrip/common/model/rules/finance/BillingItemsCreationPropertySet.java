/*
 * Gives finance rules the supplier for billing item creation. init stores the supplier and traces
 * it, and the getter named by BILLING_ITEM_CREATION_SUPPLIER returns it.
 */
package com.evtavan.xtrip.common.model.rules.finance;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.rules.elements.RuleProxy;

/**
 * Свойства создания позиций счёта для финансовых правил
 */
public class BillingItemsCreationPropertySet {

	private final RuleProxy<BillingItemsCreationPropertySet, BillingItemsCreationActionSet> proxy;

	private EntityReference<Organization> billingItemCreationSupplier;

	public BillingItemsCreationPropertySet(RuleProxy<BillingItemsCreationPropertySet, BillingItemsCreationActionSet> proxy) {
		this.proxy = proxy;
	}

	/**
	 * A null supplier is stored as it is and traced as "null" by string concatenation.
	 */
	public void init(EntityReference<Organization> supplier) {
		billingItemCreationSupplier = supplier;
		proxy.getTracer().traceLogic("billing item creation supplier: " + supplier);
	}

	public EntityReference<Organization> getBillingItemCreationSupplier() {
		return billingItemCreationSupplier;
	}
}
