/*
 * Exposes a billing item's product type to finance rules. init copies it from a BillingItemHolder
 * and traces it through the proxy, so init must run before the getter is read.
 */
package com.evtavan.xtrip.common.model.rules.finance;

import com.evtavan.xtrip.common.model.booking.ExtendedProductType;
import com.evtavan.xtrip.common.model.finance.BillingItemHolder;
import com.evtavan.xtrip.common.rules.elements.RuleProxy;

/**
 * Свойства позиции счёта для финансовых правил
 */
public class BillingItemPropertySet {

	private final RuleProxy<BillingItemPropertySet, BillingItemActionSet> proxy;

	private ExtendedProductType billingItemProductType;

	public BillingItemPropertySet(RuleProxy<BillingItemPropertySet, BillingItemActionSet> proxy) {
		this.proxy = proxy;
	}

	public void init(BillingItemHolder holder) {
		// The holder must not be null, because getProductType is called on it without a check.
		billingItemProductType = holder.getProductType();
		proxy.getTracer().traceLogic("billing item product type: " + billingItemProductType);
	}

	public ExtendedProductType getBillingItemProductType() {
		return billingItemProductType;
	}
}
